/*
 * Stand-in for Android-PickerView's view.TimePickerView (the library is not served): a
 * DatePickerDialog opened on the options' date (or today), limited to startDate..endDate; the set
 * date goes to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected Dialog createDialog() {
        final Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(mPickerOptions.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day are set, keeping the opening date's time and ignoring
                // type; the library's wheels set whichever fields type enables.
                date.set(year, month, dayOfMonth);
                mPickerOptions.date = date;
                if (mPickerOptions.timeSelectListener != null) {
                    mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mPickerOptions.startDate != null) {
            picker.getDatePicker().setMinDate(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null) {
            picker.getDatePicker().setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        }
        return picker;
    }
}
