/*
 * Declares one method, bindResetPwd, which receives a ResetPwdActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ResetPwdActivity;

/**
 * Reset password callback.
 */
public interface ResetPwdCallback {
    public void bindResetPwd(ResetPwdActivity activity);
}
