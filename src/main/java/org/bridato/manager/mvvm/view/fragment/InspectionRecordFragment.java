/*
 * Shows one day's inspection records for work-area lines. The chosen day is held in calendar:
 * loadData writes it out as text and asks WorkAreaInspectionViewModel for that day, and the search
 * action sends the same day with a line name. createController turns a LineRecord list into Epoxy
 * rows: one name row per line, one time row per point, and a divider between lines. It also writes
 * the sum of the point totals into tv_times. findView caches views until onDestroyView clears the
 * cache.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ui.DividerEpoxyModel;
import app.attendance.ui.LineRecordTimeEpoxyModel;
import app.attendance.ui.NameItemModel;

import com.airbnb.epoxy.TypedEpoxyController;

import com.airbnb.epoxy.EpoxyModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.R;
import org.bridato.manager.data.LineRecord;
import org.bridato.manager.data.PointHisItem;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionViewModel;
import kotlin.collections.MapsKt;

public final class InspectionRecordFragment extends Hilt_InspectionRecordFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Maps view ids to views found by findView; created on the first lookup and emptied by
     * releaseViews.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the selected day. loadData reads it, so it must be updated before that call.
     */
    public final Calendar calendar = Calendar.getInstance();

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void loadData() {
        // Calendar fields: 1 = YEAR, 2 = MONTH (zero-based), 5 = DAY_OF_MONTH, 7 = DAY_OF_WEEK
        int year = this.calendar.get(1);
        // Calendar months start at 0, so a stored 0 is shown as 1.
        int month = this.calendar.get(2) + 1;
        int dayOfMonth = this.calendar.get(5);
        showDateText(this.calendar.get(7), year, month, dayOfMonth);
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        long timeInMillis = calendar.getTimeInMillis();
        WorkAreaInspectionViewModel workAreaInspectionViewModel = (WorkAreaInspectionViewModel) this.viewModel;
        // With no viewModel, only the date text changes and no data is requested.
        if (workAreaInspectionViewModel != null) {
            // 3 is the Kotlin default-argument mask: its two low bits make both boolean flags take
            // their declared defaults, so the false values here are ignored. The map carries the
            // calendar's epoch milliseconds as a string.
            BaseListViewModel.loadData$default(workAreaInspectionViewModel, false, false, MapsKt.mapOf(new Pair("date", String.valueOf(timeInMillis))), 3, null);
        }
    }

    @Override
    public void bindViewModel() {
        super.bindViewModel();
        WorkAreaInspectionViewModel workAreaInspectionViewModel = (WorkAreaInspectionViewModel) this.viewModel;
        if (workAreaInspectionViewModel != null) {
            ((MutableLiveData) workAreaInspectionViewModel.lineRecordsLiveData.getValue()).observe(this, InspectionRecordObserver.INSTANCE);
        }
    }

    /**
     * typeTime uses Calendar.DAY_OF_WEEK numbering, 1 for Sunday to 7 for Saturday. Values 2 to 7
     * pick their own day; every other value, 1 included, falls through to Sunday.
     */
    public final void showDateText(int typeTime, int year, int month, int day) {
        int i;
        if (typeTime == 2) {
            i = R.string.monday;
        } else if (typeTime == 3) {
            i = R.string.tuesday;
        } else if (typeTime == 4) {
            i = R.string.wednesday;
        } else if (typeTime == 5) {
            i = R.string.thursday;
        } else if (typeTime == 6) {
            i = R.string.friday;
        } else if (typeTime != 7) {
            i = R.string.sunday;
        } else {
            i = R.string.saturday;
        }
        // findView gives null when no view exists, so this check throws; call it only while the
        // layout is alive.
        TextView textView = (TextView) findView(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_time");
        // Month and day are not zero-padded, and three spaces separate the date from the weekday
        // name.
        textView.setText(year + "-" + month + "-" + day + "   " + getString(i));
    }

    @Override
    public void releaseViews() {
        // Emptying the cache stops findView from returning views of a destroyed layout.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Searches by line name when the keyboard's search action is pressed. */
    public final class SearchActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // 3 is EditorInfo.IME_ACTION_SEARCH
            if (i != 3) {
                // Returning false leaves other editor actions to default handling.
                return false;
            }
            WorkAreaInspectionViewModel workAreaInspectionViewModel = (WorkAreaInspectionViewModel) InspectionRecordFragment.this.viewModel;
            // Mask 1 below defaults only the first flag, so the true passed second takes effect,
            // unlike the mask 3 in loadData.
            if (workAreaInspectionViewModel != null) {
                Intrinsics.checkNotNullExpressionValue(textView, "v");
                // The search sends "lineName" with the selected date. An empty text is still sent.
                BaseListViewModel.loadData$default(workAreaInspectionViewModel, false, true, MapsKt.mapOf(new Pair("lineName", textView.getText().toString()),
                        new Pair("date", String.valueOf(InspectionRecordFragment.this.calendar.getTimeInMillis()))), 1, null);
            }
            return true;
        }
    }

    /**
     * Type 0 of InspectionRecordClickListener scrolls the list to the top and type 1 opens the
     * date picker.
     */
    @Override
    public void initView() {
        super.initView();
        setRefreshMode(true, false);
        ((TextView) findView(R.id.tv_back_top)).setOnClickListener(new InspectionRecordClickListener(0, this));
        ((ConstraintLayout) findView(R.id.cl_time)).setOnClickListener(new InspectionRecordClickListener(1, this));
        ((AppCompatEditText) findView(R.id.et_search_content)).setOnEditorActionListener(new SearchActionListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_record;
    }

    @Override
    public Class<WorkAreaInspectionViewModel> getViewModelClass() {
        // The casts of viewModel to WorkAreaInspectionViewModel in this class depend on this
        // return value.
        return WorkAreaInspectionViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public View findView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Nothing is cached without a root view, so a later call can still find the real view.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result is stored too, but get returns null again, so a missing id is looked
            // up anew on each call.
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public TypedEpoxyController<List<LineRecord>> createController() {
        return new TypedEpoxyController<List<LineRecord>>() {
            @Override
            public void buildModels(List<LineRecord> list) {
                // Sums getTotal over every point of every line: lines whose points hold 3 and 4,
                // and 5, give 12. A null list leaves it at 0.
                int total = 0;
                if (list != null) {
                    int lineIndex = 0;
                    for (LineRecord record : list) {
                        EpoxyModel lineModel = new NameItemModel(record.getLineName());
                        // The id joins the line's position and lineId, so position 0 with lineId 7
                        // gives "0 7"; the position keeps ids distinct even if a lineId repeats.
                        lineModel.id(lineIndex + " " + record.getLineId());
                        lineModel.addTo(this);
                        Iterable pointHis = record.getPointHis();
                        if (pointHis != null) {
                            int pointIndex = 0;
                            for (Object element : pointHis) {
                                PointHisItem item = (PointHisItem) element;
                                total += item.getTotal();
                                // Only a line's last point gets false: with three points, indexes
                                // 0 and 1 get true and 2 gets false.
                                boolean notLast = pointIndex != record.getPointHis().size() - 1;
                                EpoxyModel pointModel = new LineRecordTimeEpoxyModel(item.getPointName(), item.getTotal(), notLast,
                                        InspectionPointClickListener.INSTANCE);
                                // The "p" prefix and both positions keep point ids apart from line
                                // ids. The third point of the first line, with pointId 15, gets
                                // "p0 2 15".
                                pointModel.id("p" + lineIndex + " " + pointIndex + " " + item.getPointId());
                                pointModel.addTo(this);
                                pointIndex++;
                            }
                        }
                        // Divider between lines, none after the last one
                        if (lineIndex != list.size() - 1) {
                            EpoxyModel divider = new DividerEpoxyModel();
                            // The "d" prefix keeps divider ids separate from the ids of lines
                            // and points.
                            divider.id("d" + lineIndex);
                            divider.addTo(this);
                        }
                        lineIndex++;
                    }
                }
                // This runs on every model build, so tv_times must exist whenever data arrives, or
                // the check below throws.
                TextView textView = (TextView) InspectionRecordFragment.this.findView(R.id.tv_times);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_times");
                textView.setText("\u5171 " + total + " \u6b21");
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is given; the divider models from createController separate the
        // lines.
        return null;
    }
}
