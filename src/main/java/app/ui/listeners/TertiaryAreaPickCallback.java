/*
 * Callback contract that receives a TertiaryAreaPickActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity;

public interface TertiaryAreaPickCallback {

    void onTertiaryAreaPick(TertiaryAreaPickActivity activity);
}
