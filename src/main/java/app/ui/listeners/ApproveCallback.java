/*
 * Callback contract that receives an ApproveActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ApproveActivity;

public interface ApproveCallback {

    void onApprove(ApproveActivity activity);
}
