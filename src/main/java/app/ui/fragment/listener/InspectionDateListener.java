/*
 * Applies a date picked in a dialog to an inspection record list. The chosen year, month and day
 * go into the calendar passed in at construction, so the caller sees the change in that same
 * object. The fragment then shows the date with its weekday. If the fragment has a view model, its
 * data reloads with a "date" parameter set to the calendar's epoch milliseconds.
 */
package app.ui.fragment.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.view.fragment.InspectionRecordFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionViewModel;
import kotlin.collections.MapsKt;

public final class InspectionDateListener implements DatePickerDialog.OnDateSetListener {
    public final InspectionRecordFragment fragment;
    public final Calendar calendar;

    public InspectionDateListener(InspectionRecordFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DATE; the month stays zero-based, as the
        // picker supplies it.
        this.calendar.set(1, year);
        this.calendar.set(2, month);
        this.calendar.set(5, dayOfMonth);

        // Field 7 is DAY_OF_WEEK; adding one shows the month as 1 to 12, so 0 displays as 1.
        this.fragment.showDateText(this.calendar.get(7), year, month + 1, dayOfMonth);

        WorkAreaInspectionViewModel viewModel = (WorkAreaInspectionViewModel) this.fragment.viewModel;
        if (viewModel != null) {
            Calendar calendar = this.calendar;
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            // Only the date fields were set, so the milliseconds keep whatever time of day the
            // calendar already held.
            String date = String.valueOf(calendar.getTimeInMillis());
            // 掩码 1：第一个参数取默认值
            BaseListViewModel.loadData$default(viewModel, false, true, MapsKt.mapOf(new Pair[]{new Pair<>("date", date)}), 1, null);
        }
    }

}
