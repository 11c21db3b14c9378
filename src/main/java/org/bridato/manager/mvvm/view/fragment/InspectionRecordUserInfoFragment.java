/*
 * Shows a day's inspection records grouped by user, loaded through a
 * WorkAreaInspectionUserViewModel with the calendar's time in millis sent as the "date" parameter.
 * loadData prints the calendar day into tv_time and requests the list, and the search box's search
 * action requests it again with a "userName" entry added. createController turns the list into
 * Epoxy models: a row for each user, that user's point rows only when its company-plus-region
 * string is in selectedNames, dividers between users, and the total record count in tv_times. A
 * name passed back from a user row toggles it in selectedNames and rebuilds the models. Views are
 * looked up through a per-fragment cache that is emptied in onDestroyView.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;

import app.attendance.ui.DividerEpoxyModel;
import app.attendance.ui.InspectionPointEpoxyModel;
import app.attendance.ui.InspectionUserModel;
import app.attendance.ui.StringCallback;
import app.ui.fragment.listener.InspectionUserInfoCallback;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.util.Helpers;

import org.bridato.manager.R;
import org.bridato.manager.data.InspectionUserInfo;
import org.bridato.manager.data.RecordsItem;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionUserViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;

public final class InspectionRecordUserInfoFragment extends Hilt_InspectionRecordUserInfoFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps view ids to views found under getView(); it is created on the first findView call and
     * emptied by releaseViews.
     */
    public HashMap viewCache;
    /**
     * Holds the selected day; both loadData and the search action send its getTimeInMillis() as
     * the date parameter.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * Strings whose users currently show their point rows; buildModels compares each user's
     * company-plus-region string against this list.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * The dialog is created by InspectionUserInfoCallback on the first getValue() call and reused
     * afterwards; FragmentClickListener kind 1 shows it.
     */
    public final Lazy datePickerDialog$delegate = LazyKt.lazy(new InspectionUserInfoCallback(this));

    /**
     * week uses Calendar's DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday; any other
     * value falls back to Sunday.
     */
    public final void showDate(int week, int year, int month, int day) {
        int weekRes = R.string.sunday;
        switch(week) {
            case 1:
                weekRes = R.string.sunday;
                break;
            case 2:
                weekRes = R.string.monday;
                break;
            case 3:
                weekRes = R.string.tuesday;
                break;
            case 4:
                weekRes = R.string.wednesday;
                break;
            case 5:
                weekRes = R.string.thursday;
                break;
            case 6:
                weekRes = R.string.friday;
                break;
            case 7:
                weekRes = R.string.saturday;
        }

        TextView timeView = (TextView)this.findView(R.id.tv_time);
        // Month and day are not zero-padded, so month 3 prints as "3", and three spaces separate
        // the date from the weekday name.
        timeView.setText((new StringBuilder()).append(year).append("-").append(month).append("-").append(day).append("   ").append(this.getString(weekRes)).toString());
    }

    @Override
    public void releaseViews() {
        // Emptying the cache stops views of a destroyed hierarchy from being handed out after the
        // view is rebuilt.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Each search sends the typed user name with the selected day.
        this.setRefreshMode(true, false);
        ((TextView)this.findView(R.id.tv_back_top)).setOnClickListener(new FragmentClickListener(0, this));
        ((ConstraintLayout)this.findView(R.id.cl_time)).setOnClickListener(new FragmentClickListener(1, this));
        ((AppCompatEditText)this.findView(R.id.et_search_content)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 3 is the search action of the keyboard
                if (actionId == 3) {
                    // If the view model is not set yet, no request is made, but the action is
                    // still consumed.
                    WorkAreaInspectionUserViewModel listViewModel = (WorkAreaInspectionUserViewModel) InspectionRecordUserInfoFragment.this.viewModel;
                    if (listViewModel != null) {
                        // Unlike loadData, this map carries userName, so the name filter applies
                        // to this request only; a later loadData sends the date alone.
                        BaseListViewModel.loadData$default(listViewModel, false, true, MapsKt.mapOf(new Pair<>("userName", view.getText().toString()),
                                new Pair<>("date", String.valueOf(InspectionRecordUserInfoFragment.this.calendar.getTimeInMillis()))), 1, null);
                    }
                    // Returning true consumes the search action; every other action returns false
                    // and keeps its default keyboard handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_record;
    }

    @Override
    public Class<WorkAreaInspectionUserViewModel> getViewModelClass() {
        return WorkAreaInspectionUserViewModel.class;
    }

    @Override
    public void loadData() {
        // Calendar field numbers: 1 is YEAR, 2 is MONTH, which is zero-based so January 0 becomes
        // 1, 5 is DAY_OF_MONTH and 7 is DAY_OF_WEEK.
        int year = this.calendar.get(1);
        int month = this.calendar.get(2) + 1;
        int day = this.calendar.get(5);
        this.showDate(this.calendar.get(7), year, month, day);
        long timeInMillis = this.calendar.getTimeInMillis();
        WorkAreaInspectionUserViewModel listViewModel = (WorkAreaInspectionUserViewModel) this.viewModel;
        if (listViewModel != null) {
            // Only the date is sent here, so a name typed in the search box is not part of this
            // request.
            BaseListViewModel.loadData$default(listViewModel, false, false, MapsKt.mapOf(new Pair<>("date", String.valueOf(timeInMillis))), 3, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base teardown so that a recreated view fills it again
        // from the new hierarchy.
        this.releaseViews();
    }

    /**
     * Returns the cached view or finds it under getView() and caches it; before the view exists or
     * after it is gone it returns null, and callers cast and use the result directly, so they must
     * run while the view exists.
     */
    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public TypedEpoxyController<List<InspectionUserInfo>> createController() {
        return new TypedEpoxyController<List<InspectionUserInfo>>() {
            @Override
            public void buildModels(List<InspectionUserInfo> data) {
                // Running total of records across all users, written into tv_times once every user
                // has been visited.
                int count = 0;
                int size = data != null ? data.size() : 0;

                if (data != null) {
                    Iterator<InspectionUserInfo> iterator = data.iterator();
                    int i = 0;

                    while(iterator.hasNext()) {
                        InspectionUserInfo user = iterator.next();
                        // i only turns negative if the int index overflows; this guard stops the
                        // loop in that case.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        int previous = count;
                        List<RecordsItem> records = user.getRecords();
                        Integer recordCount;
                        if (records != null) {
                            recordCount = records.size();
                        } else {
                            recordCount = null;
                        }

                        // A user whose records list is null makes the whole build throw, so every
                        // user needs a records list, even an empty one.
                        if (recordCount == null) {
                            throw new NullPointerException();
                        }

                        // Records are counted whether or not the user's points are shown, so users
                        // with 2 and 3 records give 5 even when both are collapsed.
                        count = previous + recordCount;
                        InspectionUserModel parent = new InspectionUserModel(user, new StringCallback() {
                            @Override
                            public void onSelected(String name) {
                                // Toggles the name: if it is present it is removed, if absent it
                                // is added; rebuildController then rebuilds the models so the
                                // expanded set re-renders.
                                boolean select = InspectionRecordUserInfoFragment.this.selectedNames.contains(name);
                                if (select) {
                                    InspectionRecordUserInfoFragment.this.selectedNames.remove(name);
                                }

                                if (!select) {
                                    InspectionRecordUserInfoFragment.this.selectedNames.add(name);
                                }

                                InspectionRecordUserInfoFragment.this.rebuildController();
                            }
                        });
                        // Appending the list index keeps ids distinct when two users share a name,
                        // for example "name" at index 2 gives "name2".
                        parent.id(user.getUserName() + i);
                        parent.addTo(this);
                        // Company name and region full name are joined with no separator to form
                        // the string checked against selectedNames.
                        String keyPath = user.getCompanyName() + user.getRegionFullName();
                        if (InspectionRecordUserInfoFragment.this.selectedNames.contains(keyPath)) {
                            int index = 0;
                            // Records are known to be non-null here, because a null list has
                            // already thrown above.
                            Iterator<RecordsItem> pointIterator = user.getRecords().iterator();

                            while(pointIterator.hasNext()) {
                                RecordsItem record = pointIterator.next();
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }

                                InspectionPointEpoxyModel model = new InspectionPointEpoxyModel(record);
                                // Point ids carry the user index, so points of different users
                                // stay distinct.
                                model.id(i + " " + index + " point");
                                model.addTo(this);
                                ++index;
                            }
                        }

                        boolean showDivider = true;
                        // A divider goes only between users: with 3 users, dividers follow indexes
                        // 0 and 1 but not 2, and a list of 0 or 1 users gets none.
                        if (size <= 1 || i == size - 1) {
                            showDivider = false;
                        }

                        if (showDivider) {
                            DividerEpoxyModel model = new DividerEpoxyModel();
                            model.id((new StringBuilder()).append(i).append(" divider").toString());
                            model.addTo(this);
                        }

                        ++i;
                    }
                }

                TextView timesView = (TextView)InspectionRecordUserInfoFragment.this.findView(R.id.tv_times);
                // Reads "共 N 次", N times in total, and is rewritten on every build, so an empty or
                // null list shows 0.
                timesView.setText(new StringBuilder().append("共 ").append(count).append(" 次").toString());
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is supplied; separation between users comes from the divider models
        // built in buildModels.
        return null;
    }
}
