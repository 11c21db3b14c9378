/*
 * Single-method contract that receives a ProcessViewFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.ProcessViewFragment;

public interface ProcessViewInjector {
    void injectProcessView(ProcessViewFragment fragment);
}
