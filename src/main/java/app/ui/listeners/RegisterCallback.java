/*
 * Declares one method, bindRegister, which receives a RegisterActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.RegisterActivity;

/**
 * Register callback.
 */
public interface RegisterCallback {
    public void bindRegister(RegisterActivity activity);
}
