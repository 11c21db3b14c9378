/*
 * Single-method contract that receives a MeFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.MeFragment;

public interface MeInjector {
    void injectMe(MeFragment fragment);
}
