/*
 * Applies a picked date to the attendance statistics screen and reloads statistics for the visible
 * page. It sets the activity's calendar to that day and updates the date label. It then truncates
 * the calendar to midnight and stores the result as a millisecond string in timeMillis. Finally it
 * loads statistics for the project, that time and the fragment code of the ViewPager's current
 * item.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import org.bridato.manager.R;
import org.bridato.manager.adapter.AttendanceStatisticsAdapter;
import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;
import org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceStatisticsDateListener implements DatePickerDialog.OnDateSetListener {

    public final AttendanceStatisticsDateAction owner;

    @Override //android.app.DatePickerDialog$OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.owner.activity.calendar.set(1, year);
        this.owner.activity.calendar.set(2, month);
        this.owner.activity.calendar.set(5, dayOfMonth);
        AttendanceStatisticsActivity activity = this.owner.activity;
        // The label gets DAY_OF_WEEK (field 7) and the one-based month, so picker month 0 is shown
        // as 1.
        activity.updateDateLabel(activity.calendar.get(7), year, month + 1, dayOfMonth);
        // Clearing fields 11 to 14 (hour of day, minute, second, millisecond) makes timeMillis the
        // start of the chosen day, whatever time the calendar held before.
        this.owner.activity.calendar.set(11, 0);
        this.owner.activity.calendar.set(12, 0);
        this.owner.activity.calendar.set(13, 0);
        this.owner.activity.calendar.set(14, 0);
        AttendanceStatisticsActivity timeOwner = this.owner.activity;
        Calendar calendar = timeOwner.calendar;
        timeOwner.timeMillis = String.valueOf(calendar.getTimeInMillis());
        AttendanceStatisticsActivity current = this.owner.activity;
        String projectCode = current.projectCode;
        // Without a project code or a view model, the new date is still stored but nothing is
        // loaded.
        if (projectCode == null) {
            return;
        }

        AttendanceStatisticsViewModel viewModel = (AttendanceStatisticsViewModel) current.viewModel;
        if (viewModel == null) {
            return;
        }

        String timeMillis = current.timeMillis;
        AttendanceStatisticsAdapter adapter = current.adapter;
        if (adapter == null) {
            // A missing adapter throws, reported under the property name mAdapter.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        } else {
            // The fragment code comes from the pager's current item, so only the page being shown
            // is reloaded.
            ViewPager pager = (ViewPager) current.findCachedView(R.id.vp_content_attendance_statistics);
            viewModel.loadStatistics(projectCode, timeMillis, adapter.getFragmentCode(pager.getCurrentItem()));
        }
    }

    public AttendanceStatisticsDateListener(AttendanceStatisticsDateAction owner) {
        this.owner = owner;
    }
}
