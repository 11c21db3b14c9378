/*
 * Callback contract that receives an ApproveProcessActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ApproveProcessActivity;

public interface ApproveProcessCallback {

    void onApproveProcess(ApproveProcessActivity activity);
}
