/*
 * Dialog button listener that only dismisses its dialog; the shared DISMISS instance holds no
 * state, so any dialog can use it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener DISMISS = new DismissClickListener();

    @Override //android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener() {
    }
}
