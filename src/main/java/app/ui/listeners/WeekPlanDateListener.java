/*
 * Moves the week plan screen's calendar to a picked date and refreshes it: it sets year, month and
 * day, updates the time text, then reloads the list.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class WeekPlanDateListener implements DatePickerDialog.OnDateSetListener {

    public final WeekPlanDateAction owner;

    @Override //android.app.DatePickerDialog$OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the time-of-day fields keep their
        // earlier values.
        this.owner.activity.calendar.set(1, year);
        this.owner.activity.calendar.set(2, month);
        this.owner.activity.calendar.set(5, dayOfMonth);
        this.owner.activity.updateTimeText();
        this.owner.activity.refreshList();
    }

    public WeekPlanDateListener(WeekPlanDateAction owner) {
        this.owner = owner;
    }
}
