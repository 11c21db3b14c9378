/*
 * Shows attendance rates for a project over a time range and lets the user pick another day.
 * initViews reads the project, fills the date label and the range from the shared calendar, wires
 * the date action, and binds an adapter whose rate list is replaced on each LiveData emission
 * before the first load. updateTimeRange turns calendar into the millisecond strings startTime and
 * endTime that the load sends.
 */
package org.bridato.manager.mvvm.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AttendanceRateDateAction;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Calendar;

import org.bridato.manager.R;
import org.bridato.manager.adapter.AttendanceRateAdapter;
import org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel;

/**
 * Attendance rate of each section and region, from the first of the picked day's month to the end
 * of that day (today at first).
 */
@AndroidEntryPoint
public final class AttendanceRateActivity extends Hilt_AttendanceRateActivity<AttendanceStatisticsViewModel> {
    /**
     * Holds the picked day; the label and both range bounds are derived from it.
     */
    public final Calendar calendar = Calendar.getInstance();
    public String projectCode;
    public String startTime;
    public String endTime;
    public AttendanceRateAdapter adapter;

    public AttendanceRateActivity() {
        super(R.layout.activity_attendance_rate);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_attendance_rate;
    }

    @Override
    public Class<AttendanceStatisticsViewModel> getViewModelClass() {
        return AttendanceStatisticsViewModel.class;
    }

    @Override
    public void initViews() {
        // Reached from the statistics screen, which passes its project.
        projectCode = getIntent().getStringExtra("projectCode");
        updateTimeText(calendar.get(Calendar.DAY_OF_WEEK), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        updateTimeRange();
        findCachedView(R.id.tv_date).setOnClickListener(new AttendanceRateDateAction(this));

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rlv_content);
        adapter = new AttendanceRateAdapter(this, getResources().getDisplayMetrics().widthPixels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        viewModel.rateLiveData.observe(this, rates -> {
            // Clearing first means a null emission empties the list instead of keeping stale
            // rates.
            adapter.rates.clear();
            if (rates != null) {
                adapter.rates.addAll(rates);
            }
            adapter.notifyDataSetChanged();
        });
        // Uses the range set just above by updateTimeRange, so that call must come first.
        viewModel.loadAttendanceRate(projectCode, startTime, endTime);
    }

    public final void updateTimeText(int dayOfWeek, int year, int month, int day) {
        ((TextView) findCachedView(R.id.tv_date)).setText(AttendanceStatisticsActivity.dateLabel(this, dayOfWeek, year, month, day));
    }

    /**
     * startTime is the first of calendar's month, endTime the start of the day after calendar's day.
     */
    public final void updateTimeRange() {
        // Works on a clone so that calendar itself keeps the picked time of day.
        Calendar range = (Calendar) calendar.clone();
        range.set(Calendar.HOUR_OF_DAY, 0);
        range.set(Calendar.MINUTE, 0);
        range.set(Calendar.SECOND, 0);
        range.set(Calendar.MILLISECOND, 0);
        // Example: a picked day 15 at 10:30 gives endTime day 16 at 00:00, and startTime later
        // becomes day 1 at 00:00, both in local time.
        range.add(Calendar.DAY_OF_MONTH, 1);
        endTime = String.valueOf(range.getTimeInMillis());
        // Stepping back first matters: on the last day of a month the +1 moved into the next
        // month, and setting day 1 there would start the range a month too late.
        range.add(Calendar.DAY_OF_MONTH, -1);
        range.set(Calendar.DAY_OF_MONTH, 1);
        startTime = String.valueOf(range.getTimeInMillis());
    }
}
