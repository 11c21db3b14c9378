/*
 * Declares one method, bindProgressView, which receives a ProgressViewActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ProgressViewActivity;

/**
 * Progress callback.
 */
public interface ProgressViewCallback {
    public void bindProgressView(ProgressViewActivity activity);
}
