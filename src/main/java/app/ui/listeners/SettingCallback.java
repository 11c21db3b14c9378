/*
 * Callback contract that receives a SettingActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.SettingActivity;

public interface SettingCallback {

    void onSetting(SettingActivity activity);
}
