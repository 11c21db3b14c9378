/*
 * Applies a date chosen in a date picker to the attendance rate screen and reloads its data. It
 * writes the date into the activity's calendar, refreshes the shown date and the time range, then
 * asks the view model for the rate between startTime and endTime.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;
import org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceRateDateListener implements DatePickerDialog.OnDateSetListener {

    public final AttendanceRateDateAction owner;

    @Override //android.app.DatePickerDialog$OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        owner.activity.calendar.set(1, year);
        owner.activity.calendar.set(2, month);
        owner.activity.calendar.set(5, dayOfMonth);
        AttendanceRateActivity activity = owner.activity;
        // Field 7 is DAY_OF_WEEK. The picker's month is zero-based, so month 2 is shown as 3.
        activity.updateTimeText(activity.calendar.get(7), year, month + 1, dayOfMonth);
        // Runs before the load, which reads startTime and endTime afterwards.
        owner.activity.updateTimeRange();
        AttendanceRateActivity current = owner.activity;
        AttendanceStatisticsViewModel viewModel = (AttendanceStatisticsViewModel) current.viewModel;
        if (viewModel != null) {
            String projectCode = current.projectCode;
            // A missing project code throws NullPointerException rather than skipping the load.
            if (projectCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            viewModel.loadAttendanceRate(projectCode, current.startTime, current.endTime);
        }

    }

    public AttendanceRateDateListener(AttendanceRateDateAction owner) {
        this.owner = owner;
    }
}
