/*
 * Shows one day's attendance statistics for a project, split into tabs built from a string array,
 * each an AttendanceStatisticFragment tagged with its index as code. A load is sent on start and
 * again on every tab change, carrying the project, the day's midnight in millis and the current
 * tab's fragment code. Each result is handed to whichever fragment is current when it arrives. The
 * toolbar action opens AttendanceRateActivity for the same project, and dateLabel is shared with
 * that screen.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.AttendanceStatisticsDateAction;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Calendar;

import org.bridato.manager.R;
import org.bridato.manager.adapter.AttendanceStatisticsAdapter;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment;
import org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel;

/**
 * A day's attendance statistics of the user's project, one tab per grouping: the overall counts,
 * then by company, by section and by region. The day is picked by tapping the date.
 */
@AndroidEntryPoint
public final class AttendanceStatisticsActivity extends Hilt_AttendanceStatisticsActivity<AttendanceStatisticsViewModel> {
    /**
     * Truncated to midnight in initViews; timeMillis holds that instant as a decimal string.
     */
    public final Calendar calendar = Calendar.getInstance();
    public String projectCode;
    public String timeMillis;
    public AttendanceStatisticsAdapter adapter;

    public AttendanceStatisticsActivity() {
        super(R.layout.activity_attendance_statistics);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_attendance_statistics;
    }

    @Override
    public Class<AttendanceStatisticsViewModel> getViewModelClass() {
        return AttendanceStatisticsViewModel.class;
    }

    @Override
    public void initViews() {
        UserInfo userInfo = getUserManager().userInfo;
        projectCode = getIntent().getStringExtra("projectCode");
        // A projectCode extra wins; without it the user's project is used, and projectCode stays
        // null if there is no user info either.
        if (projectCode == null && userInfo != null) {
            projectCode = String.valueOf(userInfo.getProjectId());
        }
        // Zeroing the time fields makes timeMillis the start of today in local time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timeMillis = String.valueOf(calendar.getTimeInMillis());
        updateDateLabel(calendar.get(Calendar.DAY_OF_WEEK), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        findCachedView(R.id.tv_date).setOnClickListener(new AttendanceStatisticsDateAction(this));

        adapter = new AttendanceStatisticsAdapter(getSupportFragmentManager());
        String[] titles = getResources().getStringArray(R.array.attendance_statistics_tabs);
        // The tab index doubles as the code: tab 0 gets code 0, tab 1 gets code 1, and so on.
        for (int code = 0; code < titles.length; code++) {
            AttendanceStatisticFragment fragment = new AttendanceStatisticFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("code", code);
            fragment.setArguments(arguments);
            adapter.addFragment(fragment, titles[code]);
        }
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_content_attendance_statistics);
        pager.setAdapter(adapter);
        ((TabLayout) findCachedView(R.id.tab_attendance_statistics)).setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab switch sends a fresh load with that tab's code.
                loadStatistics();
            }
        });

        // The target fragment is looked up from the pager's current item at the moment the result
        // arrives.
        viewModel.statisticsLiveData.observe(this, statistics ->
                ((AttendanceStatisticFragment) adapter.getItem(pager.getCurrentItem())).showStatistics(statistics));

        TextView rate = (TextView) findCachedView(R.id.tv_action_menu);
        rate.setVisibility(View.VISIBLE);
        rate.setText(R.string.title_attendance_rate);
        rate.setOnClickListener(view -> startActivity(new Intent(this, AttendanceRateActivity.class)
                .putExtra("projectCode", projectCode)));
        // The first load, for the pager's first tab and today, runs after the adapter is filled so
        // that getFragmentCode has fragments to read.
        loadStatistics();
    }

    public final void loadStatistics() {
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_content_attendance_statistics);
        viewModel.loadStatistics(projectCode, timeMillis, adapter.getFragmentCode(pager.getCurrentItem()));
    }

    /**
     * Shows the picked day as "yyyy-M-d" with its weekday; month is 1-based.
     */
    public final void updateDateLabel(int dayOfWeek, int year, int month, int day) {
        ((TextView) findCachedView(R.id.tv_date)).setText(dateLabel(this, dayOfWeek, year, month, day));
    }

    public static String dateLabel(Context context, int dayOfWeek, int year, int month, int day) {
        // Month and day are printed without padding, so month 3 and day 5 show as "3-5"; dayOfWeek
        // 1 (Calendar.SUNDAY) picks weekdays[0], so the array must follow Calendar's Sunday-first
        // order.
        return year + "-" + month + "-" + day + " " + context.getResources().getStringArray(R.array.weekdays)[dayOfWeek - 1];
    }
}
