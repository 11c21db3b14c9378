/*
 * Callback contract that receives a TemperatureInputActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.TemperatureInputActivity;

public interface TemperatureInputCallback {

    void onTemperatureInput(TemperatureInputActivity activity);
}
