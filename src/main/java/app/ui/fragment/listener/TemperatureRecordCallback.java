/*
 * Each invoke creates a new DatePickerDialog over the fragment's context, starting on the date in
 * the fragment's calendar; the listener gets this callback and so reaches the fragment through
 * this$0.
 */
package app.ui.fragment.listener;

import android.app.DatePickerDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

import org.bridato.manager.mvvm.view.fragment.TemperatureRecordFragment;

/**
 * Builds the temperature record date picker on first use; the pick goes to TemperatureDateListener.
 */
public final class TemperatureRecordCallback extends Lambda<DatePickerDialog> implements Function0<DatePickerDialog> {
    public final TemperatureRecordFragment this$0;

    public TemperatureRecordCallback(TemperatureRecordFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public DatePickerDialog invoke() {
        // Needs an attached fragment, since requireContext throws otherwise.
        return Helpers.datePicker(this$0.requireContext(), this$0.calendar.get(1), this$0.calendar.get(2),
                this$0.calendar.get(5), new TemperatureDateListener(this));
    }
}
