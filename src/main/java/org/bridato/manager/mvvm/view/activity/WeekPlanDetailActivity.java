/*
 * Shows one week plan: its header fields, a collapsible sub-item panel and one tab page per plan
 * item. initViews styles the tabs, wires the three ClickListener actions and registers an observer
 * on the view model's planDetail LiveData. It then requests the plan detail for the intent's
 * instanceId, with handlers built on the view model. The observer fills the header and rebuilds
 * the pages on each emission. View lookups go through findCachedView, which keeps findViewById
 * results in viewCache.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.mvvm.callbacks.LeaveMessageErrorLogger;
import app.mvvm.callbacks.NoOpFunction;
import app.mvvm.callbacks.WeekPlanDetailHandler;
import app.mvvm.callbacks.WeekPlanDetailMessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import app.util.Helpers;

import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.data.PlanDetailItem;
import org.bridato.manager.data.WeekPlanDetail;
import org.bridato.manager.mvvm.view.fragment.PlanDetailFragment;
import org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel;

import org.bridato.manager.R;

public final class WeekPlanDetailActivity extends Hilt_WeekPlanDetailActivity {
    /**
     * Created on first use by findCachedView and maps view id to View; entries can be null for ids
     * missing from the layout.
     */
    public HashMap viewCache;

    public WeekPlanDetailActivity() {
        super(R.layout.activity_week_plan_detail);
    }

    @Override
    public int getTitleResId() {
        return R.string.week_plan_detail;
    }

    @Override
    public Class<WeekPlanDetailViewModel> getViewModelClass() {
        return WeekPlanDetailViewModel.class;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void initViews() {
        TabLayout tabTitle = (TabLayout) findCachedView(R.id.tab_title);
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        tabTitle.setSelectedTabIndicatorColor(tabTitle.getResources().getColor(R.color.blue02A8F3));
        tabTitle.setTabTextColors(
                tabTitle.getResources().getColor(R.color.text999999),
                tabTitle.getResources().getColor(R.color.blue02A8F3)
        );

        TextView tvActionMenu = (TextView) findCachedView(R.id.tv_action_menu);
        tvActionMenu.setText(R.string.check_process);
        // Index 0 opens the approval process, 1 toggles the sub-item panel and 2 opens approval;
        // the behaviour for each index lives in ClickListener.
        tvActionMenu.setOnClickListener(new ClickListener(0,this));
        ((ImageView)findCachedView(R.id.iv_expand)).setOnClickListener(new ClickListener(1,this));

        TextView tvApprove = (TextView) findCachedView(R.id.tv_approve);
        // The approve button is shown only when the intent sets isDone to false; a missing extra
        // counts as done and hides it.
        tvApprove.setVisibility(getIntent().getBooleanExtra("isDone",true) ? View.GONE : View.VISIBLE);
        tvApprove.setOnClickListener(new ClickListener(2,this));

        // With no view model, neither the observer nor the request below is set up.
        WeekPlanDetailViewModel viewModel = (WeekPlanDetailViewModel)this.viewModel;
        if (viewModel != null) {
            LiveData<WeekPlanDetail> planDetail = viewModel.planDetail;
            if (planDetail != null) {
                // The observer is tied to this activity's lifecycle, so it receives updates only
                // while the activity is active.
                planDetail.observe(this, new Observer<WeekPlanDetail>() {
                    @Override
                    public void onChanged(WeekPlanDetail planDetail) {
                        TextView tvWorkType = (TextView) findCachedView(R.id.tv_work_type);
                        tvWorkType.setText(planDetail.getName());

                        TextView tvWorkArea = (TextView) findCachedView(R.id.tv_work_area);
                        // The area reads as project/section/region, for example "P/S/R".
                        tvWorkArea.setText(planDetail.getProjectName() + "/" + planDetail.getSectionName() + "/" + planDetail.getRegionName());

                        TextView tvWorkCompany = (TextView) findCachedView(R.id.tv_work_company);
                        tvWorkCompany.setText(planDetail.getCompanyName());

                        TextView tvApplyMan = (TextView) findCachedView(R.id.tv_apply_man);
                        tvApplyMan.setText(planDetail.getApplyName());

                        TextView tvWorkAppliTime = (TextView) findCachedView(R.id.tv_work_apply_time);
                        tvWorkAppliTime.setText(Helpers.formatTime(planDetail.getApplyTime(),"yyyy-MM-dd HH:mm:ss"));

                        TextView tvStatus = (TextView) findCachedView(R.id.tv_status);
                        tvStatus.setText(planDetail.getStatusName());

                        ArrayList<PlanDetailItem> items = planDetail.getItems();
                        // With no items, the pager and tabs become INVISIBLE and keep their layout
                        // space; otherwise both are shown and rebuilt.
                        if (items == null || items.isEmpty()) {
                            ViewPager vpContents = (ViewPager) findCachedView(R.id.vp_contents);
                            vpContents.setVisibility(View.INVISIBLE);

                            TabLayout tabTitle = (TabLayout) findCachedView(R.id.tab_title);
                            tabTitle.setVisibility(View.INVISIBLE);
                        } else {
                            ViewPager vpContents = (ViewPager) findCachedView(R.id.vp_contents);
                            vpContents.setVisibility(View.VISIBLE);

                            TabLayout tabTitle = (TabLayout) findCachedView(R.id.tab_title);
                            tabTitle.setVisibility(View.VISIBLE);

                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            // A new adapter is built on each emission, so the pages always match
                            // the latest item list.
                            MFragmentAdapter mFragmentAdapter = new MFragmentAdapter(supportFragmentManager);
                            int i = 0;
                            for (PlanDetailItem item : items) {
                                int index = i++;
                                // This guard trips only if the counter overflows int.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                PlanDetailFragment fragment = new PlanDetailFragment();
                                Bundle arguments = new Bundle();
                                arguments.putSerializable("data", item);
                                fragment.setArguments(arguments);
                                // Tab titles are 1-based because i is already incremented: the
                                // first item gets suffix 1, the third gets 3.
                                mFragmentAdapter.addFragment(fragment, "计划详情" + i);
                            }

                            ViewPager vpContents1 = (ViewPager) findCachedView(R.id.vp_contents);
                            vpContents1.setAdapter(mFragmentAdapter);

                            ViewPager vpContents2 = (ViewPager) findCachedView(R.id.vp_contents);
                            // The offscreen limit equals the page count, so all item fragments are
                            // kept once they are created.
                            vpContents2.setOffscreenPageLimit(mFragmentAdapter.getFragmentCount());

                            TabLayout tbTabs = (TabLayout) findCachedView(R.id.tab_title);
                            ViewPager vpContents3 = (ViewPager) findCachedView(R.id.vp_contents);
                            // setupWithViewPager builds the tabs from the adapter set just above,
                            // so it must come after setAdapter.
                            tbTabs.setupWithViewPager(vpContents3);
                        }
                    }
                });
            }
        }

        // The request is made after the observer is registered; a missing instanceId throws only
        // when a view model exists.
        String id = getIntent().getStringExtra("instanceId");
        WeekPlanDetailViewModel viewModel2 = (WeekPlanDetailViewModel)this.viewModel;
        if (viewModel2 != null) {
            if (id == null) {
                throw new NullPointerException();
            }
            // The API call goes through Helpers.ioToMain and is subscribed with handlers bound to
            // the view model.
            Helpers.subscribeResponse(Helpers.ioToMain(viewModel2.planModel.api().getWeekPlanDetail(id)), NoOpFunction.INSTANCE, new WeekPlanDetailHandler(viewModel2), new WeekPlanDetailMessageHandler(viewModel2), LeaveMessageErrorLogger.INSTANCE);
        }

    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar)this.findCachedView(R.id.top_toolbar);
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
