/*
 * Single-method contract that receives a ProblemFollowUpFragment for injection.
 */
package app.ui.fragment.listener.upcoming;

import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpFragment;

public interface ProblemFollowUpInjector {
    void injectProblemFollowUp(ProblemFollowUpFragment fragment);
}
