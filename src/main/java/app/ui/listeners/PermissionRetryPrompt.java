/*
 * Holds only the LoginActivity given to its constructor, in the final field this$0, for the
 * dialog's button handling.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.LoginActivity;

/**
 * The login screen's "permission denied, ask again?" dialog; its buttons reach the screen through
 * this$0.
 */
public final class PermissionRetryPrompt {
    public final LoginActivity this$0;

    public PermissionRetryPrompt(LoginActivity activity) {
        this.this$0 = activity;
    }
}
