/*
 * Callback contract that receives a PrivacyActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PrivacyActivity;

public interface PrivacyCallback {

    void onPrivacy(PrivacyActivity activity);
}
