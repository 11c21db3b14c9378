/*
 * Single-method contract that receives an InspectionRecordFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.InspectionRecordFragment;

public interface InspectionRecordInjector {
    void injectInspectionRecord(InspectionRecordFragment fragment);
}
