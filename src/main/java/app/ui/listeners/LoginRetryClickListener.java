/*
 * Answers the two buttons of a login permission-retry dialog owned by a PermissionRetryPrompt,
 * whose this$0 is the LoginActivity. Code 1 closes that activity and code 0 asks for the
 * permissions again.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import org.bridato.manager.mvvm.view.activity.LoginActivity;

public final class LoginRetryClickListener implements DialogInterface.OnClickListener {
    public final int need;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.need) {
            case 1: {
                ((PermissionRetryPrompt) this.owner).this$0.finish();
                return;
            }
            case 0: {
                LoginActivity activity = ((PermissionRetryPrompt) this.owner).this$0;
                int requestCode = LoginActivity.PERMISSION_REQUEST_CODE;
                activity.requestPermissions();
                return;
            }
        }
        // Any other need value throws a NullPointerException.
        throw null;
    }

    public LoginRetryClickListener(int need, Object owner) {
        this.need = need;
        this.owner = owner;
    }
}
