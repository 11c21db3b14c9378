/*
 * Shows the temperature records of one chosen day and lets the user pick another day. The calendar
 * field holds the chosen date. loadData and the date picker's callback both pass that date to
 * setDate, which writes the on-screen label and the "theDay" request parameter, and then ask the
 * view model to reload with the params map. onPreCreate must have filled params first, because
 * setDate throws when params is null. The Epoxy controller turns the returned records into rows
 * separated by dividers, and findView caches looked-up views in viewCache4 until the view is
 * destroyed.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;


import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.attendance.ui.DividerEpoxyModel;
import app.attendance.ui.TemperatureRecordEpoxyModel;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

import org.bridato.manager.R.id;
import org.bridato.manager.data.TemperatureRecordItem;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

import org.bridato.manager.R;
import kotlin.LazyKt;

public final class TemperatureRecordFragment extends Hilt_TemperatureRecordFragment {

    /**
     * The chosen day, starting at the current time; the date picker and loadData both read it, and
     * the picker writes the user's choice back into it.
     */
    public final Calendar calendar;
    /**
     * Read from the "type" argument in onPreCreate (1 when there are no arguments) and sent as the
     * "isNormal" parameter.
     */
    public int type;
    public final Lazy datePickerDialog;
    /**
     * Views found by findView, keyed by view id; releaseViews clears it when the view is
     * destroyed.
     */
    public HashMap viewCache4;

    public TemperatureRecordFragment() {
        Calendar calendar = Calendar.getInstance();
        this.calendar = calendar;
        this.type = 1;
        // the date picker is created on first use, starting at the calendar's date
        datePickerDialog = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                final Context context = requireContext();
                // calendar.get(1), get(2) and get(5) are Calendar.YEAR, MONTH and DAY_OF_MONTH, so
                // the dialog opens on the stored date.
                return Helpers.datePicker(context, calendar.get(1), calendar.get(2), calendar.get(5), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        // The picker's month is zero-based like Calendar's, so it is raised by one
                        // before display; the third month arrives as 2 and is shown and sent as 3.
                        setDate(calendar.get(Calendar.DAY_OF_WEEK), year, month + 1, dayOfMonth);
                        TemperatureRecordViewModel recordViewModel = (TemperatureRecordViewModel) viewModel;
                        if (recordViewModel != null) {
                            // Reloads with params, which setDate has just updated with the new
                            // theDay.
                            BaseListViewModel.loadData$default(recordViewModel, false, false, params, 3, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache4;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onPreCreate() {
        Bundle arguments = TemperatureRecordFragment.this.getArguments();
        // A bundle without "type" gives 0 from getInt, while having no bundle at all gives 1.
        type = arguments != null ? arguments.getInt("type") : 1;
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("isNormal", String.valueOf(type));
        Intrinsics.checkParameterIsNotNull(pairs, "pairs");
        HashMap hashMap = new HashMap(MapsKt.mapCapacity(pairs.length));
        MapsKt.putAll(hashMap, pairs);
        // Replaces params with a map holding only "isNormal"; setDate later adds "theDay" to this
        // same map.
        setParams(hashMap);
    }

    @Override
    public TypedEpoxyController<List<TemperatureRecordItem>> createController() {
        return new TypedEpoxyController<List<TemperatureRecordItem>>() {
            @Override
            public void buildModels(List<TemperatureRecordItem> list) {
                // itemCount is used only to find the last record for the divider rule.
                int itemCount = list != null ? list.size() : 0;
                if (list != null) {
                    int index = 0;
                    Iterator<TemperatureRecordItem> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Guards against the index wrapping past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        TemperatureRecordItem recordData = (TemperatureRecordItem) next;
                        TemperatureRecordEpoxyModel recordModel = new TemperatureRecordEpoxyModel();
                        // The list position is the model id, so a given position keeps its row
                        // across rebuilds.
                        recordModel.id(index);
                        recordModel.recordData = recordData;
                        recordModel.addTo(this);
                        // a divider between items, none after the last one
                        boolean showDivider = itemCount > 1 && index != itemCount - 1;
                        if (showDivider) {
                            DividerEpoxyModel divider = new DividerEpoxyModel();
                            // The " divider" suffix keeps divider ids apart from the numeric
                            // record ids; with three records the dividers get "0 divider" and "1
                            // divider".
                            divider.id(index + " divider");
                            divider.addTo(this);
                        }

                        ++index;
                    }
                }

            }
        };
    }

    @Override
    public void loadData() {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 before the value reaches setDate.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        setDate(calendar.get(Calendar.DAY_OF_WEEK), year, month, dayOfMonth);
        TemperatureRecordViewModel recordViewModel = (TemperatureRecordViewModel) this.viewModel;
        if (recordViewModel != null) {
            BaseListViewModel.loadData$default(recordViewModel, false, false, params, 3, null);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshMode(true, true);
        ((ConstraintLayout) findView(id.cl_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((DatePickerDialog) datePickerDialog.getValue()).show();
            }
        });
    }

    /**
     * Takes a Calendar DAY_OF_WEEK value (1 is Sunday through 7, Saturday) and a one-based month;
     * a day value outside 1 to 7 falls back to Sunday.
     */
    public final void setDate(int day, int year, int month, int dayOfMonth) {
        int strResId = R.string.sunday;
        switch (day) {
            case 1:
                strResId = R.string.sunday;
                break;
            case 2:
                strResId = R.string.monday;
                break;
            case 3:
                strResId = R.string.tuesday;
                break;
            case 4:
                strResId = R.string.wednesday;
                break;
            case 5:
                strResId = R.string.thursday;
                break;
            case 6:
                strResId = R.string.friday;
                break;
            case 7:
                strResId = R.string.saturday;
                break;
        }

        TextView tvTime = (TextView) findView(id.tv_time);
        Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
        // The label leaves the numbers unpadded: month 3 and day 7 give "-3-7", then three spaces
        // and the weekday name.
        CharSequence de = (CharSequence) (year + "-" + month + "-" + dayOfMonth + "   " + getString(strResId));
        tvTime.setText(de);
        String m = String.valueOf(month);
        // The request value pads the month and day to two digits: month 3 and day 7 become "03"
        // and "07", giving year-03-07.
        if (month < 10) {
            m = "0" + month;
        }

        String d = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10) {
            d = "0" + dayOfMonth;
        }

        Map params = this.params;
        // Throws NullPointerException if params has not been set yet.
        if (params == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            params.put("theDay", (Object) (year + "-" + m + "-" + d));
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Supplies no item decoration; the divider models separate the rows.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_temperature_record;
    }

    @Override
    public Class<TemperatureRecordViewModel> getViewModelClass() {
        return TemperatureRecordViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public View findView(int viewId) {
        if (viewCache4 == null) {
            viewCache4 = new HashMap();
        }
        // Returns the cached view, or null on the first lookup of this id.
        View view = (View) viewCache4.get(viewId);
        if (view == null) {
            View rootView = getView();
            // With no root view nothing is cached, so a later call looks the view up again.
            if (rootView == null)
                return null;
            view = rootView.findViewById(viewId);
            // A null from findViewById is stored too, but it reads back as a miss, so the search
            // repeats on the next call.
            viewCache4.put(viewId, view);
        }
        return view;
    }
}
