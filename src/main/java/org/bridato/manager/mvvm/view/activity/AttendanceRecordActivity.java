/*
 * Lists attendance records through the inherited list screen, with a slide-in filter panel of
 * three tabs for status, work area and company. readIntentExtras turns the intent into the params
 * map and seeds the status and area fragments' arguments. initViews registers the three fragments
 * with a FilterManager whose listener rewrites params from the chosen items and reloads. The same
 * fragment instances serve both as filters and as ViewPager pages, and observeViewModel adds the
 * total count label.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.attendance.ui.AttendanceRecordModel;
import app.filter.FilterManager;

import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.data.Attendance;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.data.WorkAreaShowBean;
import org.bridato.manager.data.WorkCompany;
import org.bridato.manager.mvvm.view.fragment.AttendanceStatusSelectedFragment;
import org.bridato.manager.mvvm.view.fragment.WorkAreaFragment;
import org.bridato.manager.mvvm.view.fragment.WorkCompanyFragment;
import org.bridato.manager.mvvm.viewmodel.AttendanceRecordViewModel;

/**
 * Today's attendance records, filtered by status (extra "status", e.g. "2" clocked in, "4" field
 * duty, "5" leave), by work area and by company in the filter panel. Each row can dial the person.
 */
@AndroidEntryPoint
public final class AttendanceRecordActivity extends Hilt_AttendanceRecordActivity<AttendanceRecordViewModel, Attendance> {
    public final FilterManager filterManager = new FilterManager();
    /**
     * Single instances shared by the filter manager and the pager adapter, so both act on the same
     * fragment state.
     */
    public final AttendanceStatusSelectedFragment statusFragment = new AttendanceStatusSelectedFragment();
    public final WorkAreaFragment workAreaFragment = new WorkAreaFragment();
    public final WorkCompanyFragment workCompanyFragment = new WorkCompanyFragment();

    public AttendanceRecordActivity() {
        super(R.layout.activity_attendance_record);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_attendance_record;
    }

    @Override
    public Class<AttendanceRecordViewModel> getViewModelClass() {
        return AttendanceRecordViewModel.class;
    }

    /**
     * The extras (the Workbench's project, section, region and status) become the query, and the
     * filter tabs start from them.
     */
    @Override
    public void readIntentExtras() {
        UserInfo userInfo = getUserManager().userInfo;
        String projectId = getIntent().getStringExtra("projectCode");
        // Without a projectCode extra the logged-in user's project is used, or an empty string
        // when no user info is loaded.
        if (projectId == null) {
            projectId = userInfo != null ? String.valueOf(userInfo.getProjectId()) : "";
        }
        // A new map each time, replacing any earlier params; every value is non-null because
        // missing extras become empty strings.
        params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("sectionId", valueOf(getIntent().getStringExtra("sectionId")));
        params.put("regionId", valueOf(getIntent().getStringExtra("regionId")));
        params.put("signStatus", valueOf(getIntent().getStringExtra("status")));

        Bundle statusArguments = new Bundle();
        statusArguments.putString("status", getIntent().getStringExtra("status"));
        statusFragment.setArguments(statusArguments);
        Bundle areaArguments = new Bundle();
        areaArguments.putString("projectId", projectId);
        areaArguments.putString("name", getIntent().getStringExtra("projectName"));
        areaArguments.putBoolean("isTopLevel", true);
        // The area tab preselects the region when one was passed and the section otherwise; e.g.
        // sectionId "7" with no regionId preselects "7".
        areaArguments.putString("selectedId", params.get("regionId").isEmpty() ? params.get("sectionId") : params.get("regionId"));
        workAreaFragment.setArguments(areaArguments);
    }

    private static String valueOf(String extra) {
        // Maps a missing extra to "" so that params never holds null and the isEmpty check above
        // always has a string.
        return extra == null ? "" : extra;
    }

    @Override
    public void initViews() {
        super.initViews();
        filterManager.addFilter(statusFragment);
        filterManager.addFilter(workAreaFragment);
        filterManager.addFilter(workCompanyFragment);
        // Receives the project id, the chosen items and a reset flag; the flag is not read here,
        // since every filter key is rewritten from result anyway.
        filterManager.listener = (projectId, result, reset) -> {
            setFilterVisible(false);
            StringBuilder status = new StringBuilder();
            StringBuilder regions = new StringBuilder();
            StringBuilder companies = new StringBuilder();
            // Items are sorted by type: Strings are status codes appended with no separator, while
            // areas and companies become comma-separated ids, e.g. areas 3 and 8 give "3,8".
            for (Object item : result) {
                if (item instanceof String) {
                    status.append(item);
                } else if (item instanceof WorkAreaShowBean) {
                    regions.append(regions.length() == 0 ? "" : ",").append(((WorkAreaShowBean) item).getId());
                } else if (item instanceof WorkCompany) {
                    companies.append(companies.length() == 0 ? "" : ",").append(((WorkCompany) item).getId());
                }
            }
            // A reset clears every filter; the project stays.
            params.put("signStatus", status.toString());
            params.put("regionId", regions.toString());
            // The section is cleared because any area choice now travels in regionId.
            params.put("sectionId", "");
            params.put("company", companies.toString());
            // An empty project id keeps the one taken from the intent.
            if (!projectId.isEmpty()) {
                params.put("projectId", projectId);
            }
            // Reloads with the rewritten params; the panel was already hidden at the top of the
            // listener.
            refreshData();
        };

        MFragmentAdapter pagerAdapter = new MFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(statusFragment, getString(R.string.attendance_status));
        pagerAdapter.addFragment(workAreaFragment, getString(R.string.own_work_ares));
        pagerAdapter.addFragment(workCompanyFragment, getString(R.string.own_work_company));
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_content);
        // A limit of 2 keeps all three pages alive, so a tab's selections survive paging between
        // tabs.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findCachedView(R.id.tab_choice)).setupWithViewPager(pager);

        TextView filter = (TextView) findCachedView(R.id.tv_action_menu);
        filter.setVisibility(View.VISIBLE);
        filter.setText(R.string.filtrate);
        // Toggles the panel: it opens when hidden and closes otherwise.
        filter.setOnClickListener(view -> setFilterVisible(findCachedView(R.id.include_filtrate).getVisibility() != View.VISIBLE));
        // Tapping the dim backdrop only hides the panel and does not run the filter listener.
        findCachedView(R.id.vm_alpha_bg).setOnClickListener(view -> setFilterVisible(false));
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // total2 fills the count line; the rest of the list observation comes from super.
        viewModel.total2.observe(this, total -> ((TextView) findCachedView(R.id.tv_sum)).setText(getString(R.string.attendance_record_total, total)));
    }

    public final void setFilterVisible(boolean visible) {
        // Panel and backdrop always change together, so the backdrop never shows on its own.
        findCachedView(R.id.include_filtrate).setVisibility(visible ? View.VISIBLE : View.GONE);
        findCachedView(R.id.vm_alpha_bg).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public TypedEpoxyController<List<Attendance>> createController() {
        return new TypedEpoxyController<List<Attendance>>() {
            @Override
            protected void buildModels(List<Attendance> list) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Row ids are positions in the list.
                        new AttendanceRecordModel(list.get(i)).id(i).addTo(this);
                    }
                }
            }
        };
    }
}
