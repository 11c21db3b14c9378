/*
 * Single-method contract that receives a WorkAreaFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.WorkAreaFragment;

public interface WorkAreaInjector {
    void injectWorkArea(WorkAreaFragment fragment);
}
