/*
 * Single-method contract that receives a WorkCompanyFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.WorkCompanyFragment;

public interface WorkCompanyInjector {
    void injectWorkCompany(WorkCompanyFragment fragment);
}
