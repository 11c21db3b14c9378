/*
 * Each invoke builds a new, unshown DatePickerDialog over the fragment's context, starting on the
 * fragment's calendar, with a listener that reaches the fragment through this callback's this$0.
 */
package app.ui.fragment.listener;

import android.app.DatePickerDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

import org.bridato.manager.mvvm.view.fragment.InspectionRecordUserInfoFragment;

/**
 * Builds the fragment's date picker on first use, opening on the calendar's date; the pick goes to
 * InspectionUserDateListener.
 */
public final class InspectionUserInfoCallback extends Lambda<DatePickerDialog> implements Function0<DatePickerDialog> {
    public final InspectionRecordUserInfoFragment this$0;

    public InspectionUserInfoCallback(InspectionRecordUserInfoFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public DatePickerDialog invoke() {
        // requireContext throws IllegalStateException unless the fragment is attached, so this
        // must run while it is.
        return Helpers.datePicker(this$0.requireContext(), this$0.calendar.get(1), this$0.calendar.get(2),
                this$0.calendar.get(5), new InspectionUserDateListener(this));
    }
}
