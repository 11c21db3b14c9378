/*
 * Declares one method, bindLogin, which receives a LoginActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.LoginActivity;

/**
 * Login callback.
 */
public interface LoginCallback {
    public void bindLogin(LoginActivity activity);
}
