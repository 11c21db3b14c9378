/*
 * Declares one method, bindMain, which receives a MainActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.MainActivity;

/**
 * Main callback.
 */
public interface MainCallback {
    public void bindMain(MainActivity activity);
}
