/*
 * Callback contract that receives a PersonSelectActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PersonSelectActivity;

public interface PersonSelectCallback {

    void onPersonSelect(PersonSelectActivity activity);
}
