/*
 * Callback contract that receives a CheckDetailActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.CheckDetailActivity;

public interface CheckDetailCallback {

    void onCheckDetail(CheckDetailActivity activity);
}
