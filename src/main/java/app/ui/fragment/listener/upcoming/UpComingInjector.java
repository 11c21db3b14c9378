/*
 * Single-method contract that receives an UpCommingFragment for injection.
 */
package app.ui.fragment.listener.upcoming;

import org.bridato.manager.mvvm.view.fragment.upcomming.UpCommingFragment;

public interface UpComingInjector {
    void injectUpComing(UpCommingFragment fragment);
}
