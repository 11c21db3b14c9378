/*
 * Callback contract that receives an AttendanceRateActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;

public interface AttendanceRateCallback {

    void onAttendanceRate(AttendanceRateActivity activity);
}
