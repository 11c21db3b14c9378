/*
 * Builds the track-laying form from the view model's data and sends it back after editing.
 * initViews fills the header from the session user, observes the loaded info and the submitted
 * flag, and then requests loading. showInfo rebuilds items and itemViews as two parallel lists,
 * where position i holds both a row's data and its view. onActivityResult writes an entered length
 * into items at the request code's position, so the same index links the click listener, the
 * result and the row.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.ui.listeners.TrackLayingInputClickListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import app.util.Helpers;

import org.bridato.manager.R;
import org.bridato.manager.data.TrackLayingInfo;
import org.bridato.manager.data.TrackLayingItem;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;
import org.bridato.manager.widget.ItemInfoView;

/**
 * Track-laying report of the user's region: one row per line with the laid length so far (a
 * cumulative total) out of the planned one. A row opens the input screen with the row's index as
 * request code; submit sends every line.
 */
@AndroidEntryPoint
public final class TrackLayingReportActivity extends Hilt_TrackLayingReportActivity<WorkReportViewModel> {
    public static int staticIndex;
    public String regionId = "";
    /**
     * Runs parallel to itemViews: entry i is the data of row i, and submit sends this list.
     */
    public final ArrayList<TrackLayingItem> items = new ArrayList<>();
    public final ArrayList<ItemInfoView> itemViews = new ArrayList<>();

    public TrackLayingReportActivity() {
        super(R.layout.activity_track_laying_report);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_track_laying_report;
    }

    @Override
    public Class<WorkReportViewModel> getViewModelClass() {
        return WorkReportViewModel.class;
    }

    @Override
    public void initViews() {
        // The session user may be null; regionId then keeps its initial value and the header
        // fields stay as the layout sets them.
        UserInfo userInfo = getUserManager().userInfo;
        if (userInfo != null) {
            regionId = String.valueOf(userInfo.getRegionId());
            ((TextView) findCachedView(R.id.tv_region)).setText(userInfo.getProjectName() + "/"
                    + userInfo.getSectionName() + "/" + userInfo.getRegionName());
            ((TextView) findCachedView(R.id.tv_reporter)).setText(userInfo.getName());
        }
        ((TextView) findCachedView(R.id.tv_report_time)).setText(Helpers.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // The lambda reads items at click time, so lengths entered after loading are the ones
        // submitted.
        findCachedView(R.id.tv_submit).setOnClickListener(view -> viewModel.reportTrackLaying(regionId, items));

        ((MutableLiveData<TrackLayingInfo>) viewModel.trackLayingInfo.getValue()).observe(this, this::showInfo);
        // Any successful report closes the screen.
        viewModel.getSubmittedLiveData().observe(this, submitted -> finish());
        // Runs last, once regionId has been taken from the user, so the request uses it.
        viewModel.loadTrackLayingInfo(regionId);
    }

    public final void showInfo(TrackLayingInfo info) {
        LinearLayout content = (LinearLayout) findCachedView(R.id.ll_track_laying_lines);
        // Views and both lists are cleared first so they stay the same length as the rows each
        // time info arrives.
        content.removeAllViews();
        items.clear();
        itemViews.clear();
        // Null info or a null item list leaves an empty list, and nothing is submitted.
        if (info == null || info.getItems() == null) {
            return;
        }
        for (TrackLayingItem item : info.getItems()) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_track_laying_input, content, false);
            ((TextView) row.findViewById(R.id.tv_line_name)).setText(item.getLineName());
            ItemInfoView itemView = row.findViewById(R.id.item_line_value);
            // items.size() is read before the add, so it equals the new row's index: the first row
            // gets 0, the second 1.
            itemView.setOnClickListener(new TrackLayingInputClickListener(items.size(), itemView, this));
            items.add(item);
            itemViews.add(itemView);
            showLength(items.size() - 1);
            content.addView(row);
        }
    }

    public final void showLength(int index) {
        TrackLayingItem item = items.get(index);
        // Shows the current length, a slash, the planned length and a unit suffix; 120 laid of 500
        // planned shows as 120/500 followed by the unit.
        itemViews.get(index).setRightText(item.getCurRailLength() + "/" + item.getPlanRailLength() + "米");
    }

    /**
     * requestCode is the row's index; only a whole number replaces the row's length.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops results that were cancelled, that have no Intent, or whose code is past the last
        // row.
        if (resultCode != RESULT_OK || data == null || requestCode >= items.size()) {
            return;
        }
        try {
            // A missing extra becomes the text null through String.valueOf and fails to parse; "
            // 120 " is trimmed to 120, which replaces the row's current length rather than adding
            // to it.
            int length = Integer.parseInt(String.valueOf(data.getStringExtra("result")).trim());
            TrackLayingItem item = items.get(requestCode);
            // The item is rebuilt with the same plan, line id and name; only the current length
            // changes.
            items.set(requestCode, new TrackLayingItem(item.getPlanRailLength(), item.getLineId(), item.getLineName(), length));
            showLength(requestCode);
        } catch (NumberFormatException e) {
            showToast(R.string.input_number_tip);
        }
    }
}
