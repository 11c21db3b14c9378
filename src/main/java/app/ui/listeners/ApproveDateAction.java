/*
 * Each invoke takes a new Calendar for the starting date and hands that same Calendar to
 * ReasonDateListener along with this action.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import org.bridato.manager.mvvm.view.activity.ApproveActivity;

/**
 * Builds the date dialog of the approval form (ApproveActivity's lazy datePicker), opening on
 * today; ReasonDateListener takes the picked day.
 */
public final class ApproveDateAction implements Function0<DatePickerDialog> {
    public final ApproveActivity activity;

    public ApproveDateAction(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public DatePickerDialog invoke() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog takes, so no adjustment is
        // made.
        return app.util.Helpers.datePicker(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new ReasonDateListener(this, calendar));
    }
}
