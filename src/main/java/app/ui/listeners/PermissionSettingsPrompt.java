/*
 * Stores the LoginActivity from its constructor in the final field this$0; nothing else is held or
 * set.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.LoginActivity;

/**
 * The login screen's "permission denied for good, open settings?" dialog; its buttons reach the
 * screen through this$0.
 */
public final class PermissionSettingsPrompt {
    public final LoginActivity this$0;

    public PermissionSettingsPrompt(LoginActivity activity) {
        this.this$0 = activity;
    }
}
