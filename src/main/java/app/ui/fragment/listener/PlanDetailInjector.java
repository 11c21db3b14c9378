/*
 * Single-method contract that receives a PlanDetailFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.PlanDetailFragment;

public interface PlanDetailInjector {
    void injectPlanDetail(PlanDetailFragment fragment);
}
