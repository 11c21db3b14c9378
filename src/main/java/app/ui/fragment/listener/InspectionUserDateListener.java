/*
 * Applies a date picked in a dialog to an inspection user list. It reaches the
 * InspectionRecordUserInfoFragment through the owner's this$0 field and updates the calendar that
 * fragment owns. The fragment then shows the date with its weekday, and its view model, if
 * present, reloads with a "date" parameter holding the calendar's epoch milliseconds.
 */
package app.ui.fragment.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.view.fragment.InspectionRecordUserInfoFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionUserViewModel;
import kotlin.collections.MapsKt;

public final class InspectionUserDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Each access goes through this$0, so the calendar and view model read here belong to that
     * fragment.
     */
    public final InspectionUserInfoCallback owner;

    public InspectionUserDateListener(InspectionUserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is stored zero-based, just as the picker supplies it; day of month is set
        // through Calendar.DATE.
        this.owner.this$0.calendar.set(Calendar.YEAR, year);
        this.owner.this$0.calendar.set(Calendar.MONTH, month);
        this.owner.this$0.calendar.set(Calendar.DATE, dayOfMonth);

        InspectionRecordUserInfoFragment fragment = this.owner.this$0;
        // Weekday is read after the three fields are set, so it matches the new date; month + 1
        // turns 11 into 12 for December.
        fragment.showDate(fragment.calendar.get(7), year, month + 1, dayOfMonth);

        InspectionRecordUserInfoFragment currentFragment = this.owner.this$0;
        WorkAreaInspectionUserViewModel wrappedViewModel = (WorkAreaInspectionUserViewModel) currentFragment.viewModel;
        // With no view model attached yet, the date is shown but no reload is issued.
        if (wrappedViewModel != null) {
            Calendar calendar = currentFragment.calendar;
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            // Time of day is left as the calendar held it, so the milliseconds carry that hour as
            // well.
            String date = String.valueOf(calendar.getTimeInMillis());
            // 掩码 1：第一个参数取默认值
            BaseListViewModel.loadData$default(wrappedViewModel, false, true, MapsKt.mapOf(new Pair[]{new Pair<>("date", date)}), 1, null);
        }
    }

}
