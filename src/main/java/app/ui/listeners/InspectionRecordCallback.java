/*
 * Declares one method, bindInspectionRecord, which receives an InspectionRecordActivity instance
 * to work on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.InspectionRecordActivity;

/**
 * Inspection record callback.
 */
public interface InspectionRecordCallback {
    public void bindInspectionRecord(InspectionRecordActivity activity);
}
