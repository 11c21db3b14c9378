/*
 * Shows one user's attendance for a month: a year-month header, three totals, and an expandable
 * list of three groups whose children come from the view model's lists. initViews builds the month
 * picker and wires the animated group clicks. It also binds AttendanceAdapter to groupItems and
 * asks the view model for the current month. Picking another month rewrites the header and asks
 * again. observeViewModel rebuilds groupItems in place on each MyAttendance result, so the
 * adapter, which holds that same list, only needs a refresh.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.AttendanceAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import app.util.Helpers;

import org.bridato.manager.data.MyAttendance;
import org.bridato.manager.data.MyAttendanceGroupItem;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;
import org.bridato.manager.widget.AnimatedExpandableListView;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class MyAttendanceActivity extends Hilt_MyAttendanceActivity {
    /**
     * Created in initViews over groupItems and refreshed by the observer in observeViewModel, so
     * it must be assigned before the first result arrives.
     */
    public AttendanceAdapter myAttendanceAdapter;

    /**
     * Never reassigned, only cleared and refilled, so the adapter built over it keeps seeing the
     * current groups.
     */
    public final ArrayList<MyAttendanceGroupItem> groupItems = new ArrayList<>();


    /**
     * Built once in initViews and shown again on every tap of the time selector.
     */
    public TimePickerView timePicker;

    /**
     * Maps view ids to the views found by findCachedView; created lazily on the first lookup.
     */
    public HashMap viewCache;

    public MyAttendanceActivity() {
        super(R.layout.activity_my_attendance);
    }

    @Override
    public void initViews() {
        // The header starts as year-month of the current time in GMT+8. Calendar months count from
        // 0, hence the + 1, and the month is not zero-padded: month index 2 shows as "3". The
        // picker callback instead writes a zero-padded yyyy-MM.
        TextView tvTime = (TextView) findCachedView(R.id.tv_time_my_attendance);
        Calendar time = Calendar.getInstance();
        time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        tvTime.setText(String.valueOf(time.get(Calendar.YEAR)) + "-" + (time.get(Calendar.MONTH)
                + 1));
        // Runs when the picker confirms a date: it rewrites the header and reloads attendance for
        // the chosen month from the two values Helpers.yearOf and Helpers.monthOf derive from that date.
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public final void onTimeSelect(Date date, View view) {
                TextView tvTime = (TextView) MyAttendanceActivity.this.findCachedView(R.id.tv_time_my_attendance);
                tvTime.setText(Helpers.formatTime(date.getTime(), "yyyy-MM"));
                AttendanceClockViewModel viewModel = (AttendanceClockViewModel) MyAttendanceActivity.this.viewModel;
                if (viewModel != null) {
                    viewModel.loadMyAttendance(String.valueOf(Helpers.yearOf(date)),
                            String.valueOf(Helpers.monthOf(date)));
                }
            }
        };

        PickerOptions builder = new PickerOptions(2);
        builder
                .context = this;
        builder
                .timeSelectListener = timeSelectListener;

        // The selectable range runs from the fixed start calendar to one month after today.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2019, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        // Adding 1 to the month moves the end one month ahead. Calendar is lenient by default, so
        // in December month 12 rolls over into January of the next year.
        endCalendar.set(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DATE));

        builder
                .startDate = startCalendar;
        builder
                .endDate = endCalendar;
        // Only the first two picker columns, year and month, are shown, matching the month-level
        // query.
        builder
                .type = new boolean[]{true, true, false, false, false, false};
        builder
                .itemsVisibleCount = 6;
        builder
                .textSizeContent = 20;
        // The picker opens on the current time and is attached to the activity's root
        // ConstraintLayout.
        builder
                .date = Calendar.getInstance();
        builder
                .decorView = (ConstraintLayout) findCachedView(R.id.cst_parent_my_attendance);

        TimePickerView pvTime = new TimePickerView(builder);
        this.timePicker = pvTime;

        findCachedView(R.id.view_select_time_my_attendance).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BasePickerView pvTime = MyAttendanceActivity.this.timePicker;
                pvTime.show();
            }
        });
        ((AnimatedExpandableListView) findCachedView(R.id.nelv_my_attendance))
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    // The click is handled here instead of by ExpandableListView's default toggle
                    // so collapse and expand can be animated. The method returns true on every
                    // path, consuming the click.
                    @Override
                    public final boolean onGroupClick(ExpandableListView parent, View view, int
                            groupPosition, long id) {
                        if (((AnimatedExpandableListView) findCachedView(R.id.nelv_my_attendance)).isGroupExpanded(groupPosition)) {
                            AnimatedExpandableListView listView = (AnimatedExpandableListView) findCachedView(R.id.nelv_my_attendance);
                            // flatListPosition is the group header's row in the flat list, or -1
                            // when it has none. Subtracting the first visible position gives its
                            // index among on-screen children: header row 7 with row 4 at the top
                            // is child 3.
                            int flatListPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                            if (flatListPosition != -1) {
                                int childIndex = flatListPosition - listView.getFirstVisiblePosition();
                                // Collapse at once when the group header is off screen or at the bottom edge
                                if (childIndex < 0 || childIndex >= listView.getChildCount()
                                        || listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
                                    listView.collapseGroup(groupPosition);
                                    return true;
                                }
                            }
                            // The collapse starts from the child shown at the top. If the first
                            // visible row is child 3 of this group, startChild is 3. If that row
                            // is a group header (child -1) or belongs to another group, startChild
                            // is 0.
                            long expandableListPosition = listView.getExpandableListPosition(listView.getFirstVisiblePosition());
                            int packedPositionChild = ExpandableListView.getPackedPositionChild(expandableListPosition);
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(expandableListPosition);
                            int startChild = packedPositionChild == -1 || packedPositionGroup != groupPosition ? 0 : packedPositionChild;
                            AnimatedExpandableListView.GroupInfo groupInfo = listView.adapter.getGroupInfo(groupPosition);
                            // On this path only the GroupInfo flags are set and the adapter
                            // refreshed; collapseGroup is not called.
                            groupInfo.animating = true;
                            groupInfo.firstChildPosition = startChild;
                            groupInfo.expanding = false;
                            listView.adapter.notifyDataSetChanged();
                            listView.isGroupExpanded(groupPosition);
                        } else {
                            AnimatedExpandableListView listView = (AnimatedExpandableListView) findCachedView(R.id.nelv_my_attendance);
                            // The last group expands through expandGroup's own animate flag rather
                            // than the GroupInfo flags.
                            if (groupPosition == listView.adapter.getGroupCount() - 1) {
                                listView.expandGroup(groupPosition, true);
                            } else {
                                int flatListPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                                int childIndex;
                                // If the header is laid out and its bottom reaches the list's
                                // bottom, dummyHeight is set to -1 and no animation flags are set.
                                // Otherwise the group is marked to animate its expansion from
                                // child 0. Both cases then call expandGroup.
                                if (flatListPosition != -1
                                        && (childIndex = flatListPosition - listView.getFirstVisiblePosition()) < listView.getChildCount()
                                        && listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
                                    listView.adapter.getGroupInfo(groupPosition).dummyHeight = -1;
                                } else {
                                    AnimatedExpandableListView.GroupInfo groupInfo = listView.adapter.getGroupInfo(groupPosition);
                                    groupInfo.animating = true;
                                    groupInfo.firstChildPosition = 0;
                                    groupInfo.expanding = true;
                                }
                                listView.expandGroup(groupPosition);
                            }
                        }
                        return true;
                    }
                });
        // groupItems is still empty here; it is filled when the first result arrives.
        this.myAttendanceAdapter = new AttendanceAdapter(this, groupItems);
        ((AnimatedExpandableListView) findCachedView(R.id.nelv_my_attendance)).setAdapter(myAttendanceAdapter);
        // Requests the current month the same way the picker callback requests a chosen one, so
        // the list fills before any picking.
        AttendanceClockViewModel viewModel = (AttendanceClockViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.loadMyAttendance(String.valueOf(Helpers.yearOf(new Date())),
                    String.valueOf(Helpers.monthOf(new Date())));
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The LiveData comes from the view model's myAttendanceLiveData delegate. Observing with
        // this activity as owner ties updates to its lifecycle.
        AttendanceClockViewModel viewModel = (AttendanceClockViewModel) this.viewModel;
        if (viewModel != null) {
            ((MutableLiveData) viewModel.myAttendanceLiveData$delegate.getValue()).observe(this, new Observer<MyAttendance>() {

                @Override
                public void onChanged(MyAttendance myAttendance) {
                    // Clearing first keeps exactly three groups per result instead of appending to
                    // the previous month's.
                    groupItems.clear();
                    TextView tvNumberClock = (TextView) findCachedView(R.id.tv_number_clock_my_attendance);
                    tvNumberClock.setText(String.valueOf(myAttendance.getSignCount()));
                    TextView tvNumberOut = (TextView) findCachedView(R.id.tv_number_out_my_attendance);
                    tvNumberOut.setText(String.valueOf(myAttendance.getOutCount()));
                    TextView tvNumberVacate = (TextView) findCachedView(R.id.tv_number_vacate_my_attendance);
                    tvNumberVacate.setText(String.valueOf(myAttendance.getLeaveCount()));
                    // The groups are added in a fixed order, pairing the three labels with the
                    // sign, out and leave lists. This matches the three count views set just
                    // above.
                    groupItems.add(new MyAttendanceGroupItem("出勤",
                            myAttendance.getSignList()));
                    groupItems.add(new MyAttendanceGroupItem("外勤",
                            myAttendance.getOutList()));
                    groupItems.add(new MyAttendanceGroupItem("请假",
                            myAttendance.getLeaveList()));

                    // A single refresh runs after the list is fully rebuilt.
                    myAttendanceAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public Class<AttendanceClockViewModel> getViewModelClass() {
        return AttendanceClockViewModel.class;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_attendance;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public View findCachedView(int id) {
        // A stored null cannot be told apart from a missing entry, so an id that findViewById
        // cannot resolve is looked up again on each call.
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
