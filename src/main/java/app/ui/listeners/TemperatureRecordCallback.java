/*
 * Callback contract that receives a TemperatureRecordActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.TemperatureRecordActivity;

public interface TemperatureRecordCallback {

    void onTemperatureRecord(TemperatureRecordActivity activity);
}
