/*
 * Callback contract that receives a PreventionInfoActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PreventionInfoActivity;

public interface PreventionInfoCallback {

    void onPreventionInfo(PreventionInfoActivity activity);
}
