/*
 * Every click builds and shows a new DatePickerDialog, seeded from the activity's calendar as it
 * is at click time, with AttendanceRateDateListener receiving the pick.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;

/**
 * Date click of the attendance rate screen: picks the day the range ends on.
 */
public final class AttendanceRateDateAction implements View.OnClickListener {
    public final AttendanceRateActivity activity;

    public AttendanceRateDateAction(AttendanceRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's own calendar, so the dialog opens on whatever date it last held.
        Calendar calendar = activity.calendar;
        new DatePickerDialog(activity, new AttendanceRateDateListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
