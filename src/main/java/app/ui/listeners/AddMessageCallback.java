/*
 * Callback contract that receives an AddMessageActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.AddMessageActivity;

public interface AddMessageCallback {

    void onAddMessage(AddMessageActivity activity);
}
