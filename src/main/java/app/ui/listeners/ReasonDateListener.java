/*
 * Writes a date chosen in a date picker into an approval reason form. It sets the captured
 * calendar to midnight of that day and formats it as yyyy-MM-dd. It then shows the result in the
 * activity's dateText and stores it as the selected form's value.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import org.bridato.manager.data.ReasonForm;

public final class ReasonDateListener implements DatePickerDialog.OnDateSetListener {

    public final ApproveDateAction owner;

    public final Calendar calendar;

    @Override //android.app.DatePickerDialog$OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        // The calendar passed to the constructor is changed in place, so after the callback it
        // still holds the picked day.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // The zero-based picker month 2 with day 5 formats as -03-05 in the text.
        String date = app.util.Helpers.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
        TextView dateText = this.owner.activity.dateText;
        // Each target is skipped on its own when absent, so the form can be updated without the
        // text view and vice versa.
        if (dateText != null) {
            dateText.setText(date);
        }

        ReasonForm form = this.owner.activity.selectedForm;
        if (form != null) {
            form.setSelectValue(date);
        }

    }

    public ReasonDateListener(ApproveDateAction owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }
}
