package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.AttendanceRecordActivity;

/**
 * Callback that receives an AttendanceRecordActivity instance through onAttendanceRecord.
 */
public interface AttendanceRecordCallback {

    void onAttendanceRecord(AttendanceRecordActivity activity);
}
