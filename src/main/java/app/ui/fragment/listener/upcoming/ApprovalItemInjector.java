/*
 * Single-method contract that receives an ApprovalItemFragment for injection.
 */
package app.ui.fragment.listener.upcoming;

import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalItemFragment;

public interface ApprovalItemInjector {
    void injectApprovalItem(ApprovalItemFragment fragment);
}
