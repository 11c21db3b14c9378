/*
 * Single-method contract that receives a WorkBenchFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.WorkBenchFragment;

public interface WorkBenchInjector {
    void injectWorkBench(WorkBenchFragment fragment);
}
