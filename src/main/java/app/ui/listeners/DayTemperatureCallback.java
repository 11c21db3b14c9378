/*
 * Declares one method, bindDayTemperature, which receives a DayTemperatureActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.DayTemperatureActivity;

/**
 * Day temperature callback.
 */
public interface DayTemperatureCallback {
    public void bindDayTemperature(DayTemperatureActivity activity);
}
