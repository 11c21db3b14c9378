/*
 * Callback contract that receives a PersonalInfoActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PersonalInfoActivity;

public interface PersonalInfoCallback {

    void onPersonalInfo(PersonalInfoActivity activity);
}
