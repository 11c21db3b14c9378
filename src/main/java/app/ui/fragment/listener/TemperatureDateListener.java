/*
 * Applies a date picked in a dialog to a temperature record list. It updates the calendar of the
 * TemperatureRecordFragment reached through the owner's this$0 field. It asks the fragment to show
 * the date with its weekday, then reloads the view model, if present, with the fragment's own
 * params map.
 */
package app.ui.fragment.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import org.bridato.manager.mvvm.view.fragment.TemperatureRecordFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

public final class TemperatureDateListener implements DatePickerDialog.OnDateSetListener {
    public final TemperatureRecordCallback owner;

    public TemperatureDateListener(TemperatureRecordCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Year, zero-based month and day are written before setDate reads the weekday, so the two
        // agree.
        this.owner.this$0.calendar.set(Calendar.YEAR, year);
        this.owner.this$0.calendar.set(Calendar.MONTH, month);
        this.owner.this$0.calendar.set(Calendar.DATE, dayOfMonth);

        TemperatureRecordFragment fragment = this.owner.this$0;
        // Field 7 is DAY_OF_WEEK; month + 1 shows zero-based month 4 as 5.
        fragment.setDate(fragment.calendar.get(7), year, month + 1, dayOfMonth);

        TemperatureRecordFragment currentFragment = this.owner.this$0;
        TemperatureRecordViewModel vm = (TemperatureRecordViewModel) currentFragment.viewModel;
        if (vm != null) {
            // 掩码 1：第一个参数取默认值
            BaseListViewModel.loadData$default(vm, false, true, currentFragment.params, 1, null);
        }
    }

}
