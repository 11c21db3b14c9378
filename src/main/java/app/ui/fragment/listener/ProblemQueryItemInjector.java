/*
 * Single-method contract that receives a ProblemQueryItemFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.ProblemQueryItemFragment;

public interface ProblemQueryItemInjector {
    void injectProblemQueryItem(ProblemQueryItemFragment fragment);
}
