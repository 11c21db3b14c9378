/*
 * Declares one method, bindInputText, which receives an InputTextActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.InputTextActivity;

/**
 * Input text callback.
 */
public interface InputTextCallback {
    public void bindInputText(InputTextActivity activity);
}
