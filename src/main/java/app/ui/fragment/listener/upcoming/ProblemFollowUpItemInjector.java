/*
 * Single-method contract that receives a ProblemFollowUpItemFragment for injection.
 */
package app.ui.fragment.listener.upcoming;

import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpItemFragment;

public interface ProblemFollowUpItemInjector {
    void injectProblemFollowUpItem(ProblemFollowUpItemFragment fragment);
}
