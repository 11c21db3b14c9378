/*
 * Answers the buttons of a permission dialog owned by a PermissionSettingsPrompt, whose this$0 is
 * the activity. Option 0 sends the user to this app's details page in system settings. Option 1
 * finishes the activity. Any other option throws a NullPointerException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import org.bridato.manager.mvvm.view.activity.LoginActivity;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.option) {
            case 0: {
                // The dialog is dismissed before leaving, so it is not still showing when the user
                // returns.
                dialogInterface.dismiss();
                Activity activity = ((PermissionSettingsPrompt) this.owner).this$0;
                int requestCode = LoginActivity.PERMISSION_REQUEST_CODE;
                String uri = null;
                Objects.requireNonNull(activity);
                // 打开本应用的系统设置页
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                String scheme = "package";
                String packageName = activity.getPackageName();
                // A null fragment gives a URI of the form package:<packageName>, which names this
                // app to the settings screen.
                intent.setData(Uri.fromParts(scheme, packageName, uri));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                ((PermissionSettingsPrompt) this.owner).this$0.finish();
                return;
            }
        }
        throw null;
    }

    public PermissionSettingsClickListener(int option, Object owner) {
        this.option = option;
        this.owner = owner;
    }
}
