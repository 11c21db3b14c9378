/*
 * Single-method contract that receives a TemperatureRecordFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.TemperatureRecordFragment;

public interface TemperatureRecordInjector {
    void injectTemperatureRecord(TemperatureRecordFragment fragment);
}
