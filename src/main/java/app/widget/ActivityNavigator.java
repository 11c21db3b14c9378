/*
 * The dialog is built on the first show and reused after; dismiss does nothing when it was never
 * built or is already hidden.
 */
package app.widget;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A screen's request dialog (injected as requestDialog): a modal progress dialog over its activity,
 * shown while a request runs.
 */
public final class ActivityNavigator {
    public final Activity activity;
    private AlertDialog dialog;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            // Not cancelable, so back presses and outside touches cannot close it; only dismiss
            // does.
            dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
