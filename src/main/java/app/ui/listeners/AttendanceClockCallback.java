/*
 * Callback contract that receives an AttendanceClockActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.AttendanceClockActivity;

public interface AttendanceClockCallback {

    void onAttendanceClock(AttendanceClockActivity activity);
}
