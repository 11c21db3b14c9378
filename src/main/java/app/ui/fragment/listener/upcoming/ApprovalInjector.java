/*
 * Single-method contract that receives an ApprovalFragment for injection.
 */
package app.ui.fragment.listener.upcoming;

import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalFragment;

public interface ApprovalInjector {
    void injectApproval(ApprovalFragment fragment);
}
