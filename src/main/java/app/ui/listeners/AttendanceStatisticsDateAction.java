/*
 * Each click shows a fresh DatePickerDialog over the activity, seeded from activity.calendar at
 * that moment; AttendanceStatisticsDateListener gets the pick through this action.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;

/**
 * Date click of the attendance statistics screen: picks the day, starting from the one shown.
 */
public final class AttendanceStatisticsDateAction implements View.OnClickListener {
    public final AttendanceStatisticsActivity activity;

    public AttendanceStatisticsDateAction(AttendanceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The month comes straight from Calendar, zero-based as DatePickerDialog expects.
        new DatePickerDialog(activity, new AttendanceStatisticsDateListener(this), activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
