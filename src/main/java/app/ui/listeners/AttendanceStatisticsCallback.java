/*
 * Callback contract that receives an AttendanceStatisticsActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;

public interface AttendanceStatisticsCallback {

    void onAttendanceStatistics(AttendanceStatisticsActivity activity);
}
