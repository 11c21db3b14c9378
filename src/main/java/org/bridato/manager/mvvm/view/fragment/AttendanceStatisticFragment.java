/*
 * Shows one grouping of attendance counts as a legend list. onCreate reads code from the
 * arguments, initView builds the adapter and list, and showStatistics fills the adapter. The
 * statistics field keeps the last list, so data delivered before initView appears once the view
 * exists.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.listener.AttendanceStatisticInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Arrays;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.adapter.AttendanceStatisticsLegendAdapter;
import org.bridato.manager.data.AttendanceStatistic;
import org.bridato.manager.mvvm.view.fragment.base.BaseFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * One tab of the attendance statistics: the counts of the grouping given by code (0 overall,
 * 1 by company, 2 by section, 3 by region), one legend row each. The activity loads them.
 */
public final class AttendanceStatisticFragment extends BaseFragment<BaseViewModel> {
    public int code;
    public AttendanceStatisticsLegendAdapter legendAdapter;
    public List<AttendanceStatistic> statistics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only while userManager is still null, so a fragment that is attached
        // again keeps its first injection.
        if (userManager == null) {
            ((AttendanceStatisticInjector) new FragmentComponentManager(this).generatedComponent()).injectAttendanceStatistic(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set; a missing code reads as 0, the
        // overall grouping.
        code = requireArguments().getInt("code");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attendance_statistic;
    }

    @Override
    public void initView() {
        // Five fixed colours are handed to the legend adapter for its rows.
        List<Integer> colors = Arrays.asList(Color.parseColor("#02A8F3"), Color.parseColor("#4CAF50"),
                Color.parseColor("#FF9800"), Color.parseColor("#F44336"), Color.parseColor("#9E9E9E"));
        legendAdapter = new AttendanceStatisticsLegendAdapter(getLayoutInflater(), colors);
        RecyclerView recyclerView = requireView().findViewById(R.id.rlv_legend);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(legendAdapter);
        showStatistics(statistics);
    }

    /**
     * Statistics that arrive before the view exists are shown once it does.
     */
    public final void showStatistics(List<AttendanceStatistic> statistics) {
        // Stored even while the adapter is missing; initView later passes it back in.
        this.statistics = statistics;
        if (legendAdapter == null) {
            return;
        }
        // Rows are replaced, not added to, so null statistics leave the legend empty.
        legendAdapter.items.clear();
        if (statistics != null) {
            for (AttendanceStatistic statistic : statistics) {
                // Each row is the name, two spaces and the value; name A with value 3 gives "A
                // 3".
                legendAdapter.items.add(statistic.getName() + "  " + statistic.getValue());
            }
        }
        legendAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseViews() {
    }
}
