/*
 * Runs the work-order list and detail, the daily work report, the track-laying report and the
 * progress view against the test backend. Unlike the other job tests, setUp only starts the
 * backend, and each test logs in itself, as a manager or as a constructor. Input dialogs are
 * skipped by calling onActivityResult directly, where the request code picks the field being
 * filled. Reports are submitted, then the screen is reopened to confirm the saved values come back
 * from the backend. progress flattens a progress row into one string for comparison.
 */
package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.data.TertiaryArea;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.data.WorkOrder;
import org.bridato.manager.mvvm.view.activity.ProgressViewActivity;
import org.bridato.manager.mvvm.view.activity.TrackLayingReportActivity;
import org.bridato.manager.mvvm.view.activity.WorkOrderActivity;
import org.bridato.manager.mvvm.view.activity.WorkOrderDetailActivity;
import org.bridato.manager.mvvm.view.activity.WorkReportActivity;
import org.bridato.manager.mvvm.view.fragment.WorkOrderStatusFragment;
import org.bridato.manager.widget.ItemInfoView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Work orders, daily work report, track-laying report and progress.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void workOrdersByStatusThenDetailAndSavedQrCode() {
        TestBackend.login("13800000001", "Passw0rd1");
        // Ui.open opens the screen by its Intent action.
        WorkOrderActivity orders = Ui.open(new Intent("work_order"));
        TestBackend.waitFor(() -> !orders.items.isEmpty());
        // items is a raw list, so it is cast; the first load shows only orders with status 1.
        assertTrue(((List<WorkOrder>) orders.items).stream().allMatch(order -> order.getStatus() == 1));

        orders.findCachedView(R.id.tv_status).performClick();
        // Running the main looper commits the sheet's fragment transaction, so findFragmentByTag
        // finds it.
        ShadowLooper.idleMainLooper();
        WorkOrderStatusFragment sheet = (WorkOrderStatusFragment) orders.getSupportFragmentManager().findFragmentByTag("status");
        sheet.select(2);
        // Waiting for a non-empty list with no status-1 order proves the list reloaded for the new
        // status.
        TestBackend.waitFor(() -> !orders.items.isEmpty() && ((List<WorkOrder>) orders.items).stream().allMatch(order -> order.getStatus() != 1));

        Intent detail = new Intent(orders, WorkOrderDetailActivity.class).putExtra("id", ((WorkOrder) orders.items.get(0)).getId());
        WorkOrderDetailActivity activity = Robolectric.buildActivity(WorkOrderDetailActivity.class, detail).setup().get();
        // The download button is enabled only once the detail has loaded.
        TestBackend.waitFor(() -> activity.findCachedView(R.id.btn_download).isEnabled());
        activity.findCachedView(R.id.btn_download).performClick();
        File images = new File(Environment.getExternalStorageDirectory(), activity.getPackageName() + "/images");
        // The saved QR code is expected as the single file under the package's images folder in
        // external storage.
        TestBackend.waitFor(() -> images.list() != null && images.list().length == 1);
    }

    @Test
    public void dailyWorkReportOfTheUsersSection() {
        TestBackend.login("13800000003", "Passw0rd3");
        WorkReportActivity activity = Ui.open(new Intent("work_report"));
        ItemInfoView completed = (ItemInfoView) activity.findCachedView(R.id.item_completed);
        // The completed length comes from the section's last daily report.
        TestBackend.waitFor(() -> "4.5公里".equals(String.valueOf(completed.getRightText())));
        // Request code 4 fills the arrivals (6300 pieces) and code 6 the rail arrivals (10 km), as
        // the reopened screen shows.
        activity.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("result", "6300"));
        activity.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("result", "10"));
        activity.findCachedView(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        // Reopening reads the saved report back from the backend.
        WorkReportActivity again = Ui.open(new Intent("work_report"));
        ItemInfoView arrivals = (ItemInfoView) again.findCachedView(R.id.item_arrivals);
        TestBackend.waitFor(() -> "6300根".equals(String.valueOf(arrivals.getRightText())));
        // the rail arrivals changed, the completed 4.5 km kept
        assertEquals("10公里", String.valueOf(((ItemInfoView) again.findCachedView(R.id.item_rail_arrivals)).getRightText()));
        assertEquals("4.5公里", String.valueOf(((ItemInfoView) again.findCachedView(R.id.item_completed)).getRightText()));
        // a decimal completed length is taken
        again.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("result", "5.2"));
        assertEquals("5.2公里", String.valueOf(((ItemInfoView) again.findCachedView(R.id.item_completed)).getRightText()));
    }

    @Test
    public void progressOfTheProject() {
        TestBackend.login("13800000001", "Passw0rd1");
        ProgressViewActivity activity = Ui.open(new Intent("progress_view").putExtra("projectName", "地铁3号线一期")
                .putExtra("projectCode", "1"));
        // the work summary: four figures per section from its last daily report (一标段 4.5 of 12.5 km,
        // in whole km)
        LinearLayout work = activity.getPagerAdapter().getItem(0).requireView().findViewById(R.id.ll_track_laying_content);
        // The summary holds four figures, one child each.
        TestBackend.waitFor(() -> work.getChildCount() == 4);
        ViewGroup railLength = (ViewGroup) work.getChildAt(0);
        assertEquals("铺轨长度", ((TextView) railLength.findViewById(R.id.item_tv_name)).getText().toString());
        // Lengths show as whole km, 4.5 as 5 and 12.5 as 13, and the percent comes from those
        // whole numbers: 5 / 13 is about 38.5%, shown as 38, not the 36 that 4.5 / 12.5 would
        // give.
        assertEquals("一标段 5/13公里 38%", progress(railLength.getChildAt(2)));
        assertEquals("二标段 0/9公里 0%", progress(railLength.getChildAt(3)));

        // track laid per region and line; another project picked shows its own lines only
        ((TabLayout) activity.findViewById(R.id.tab_layout_purchase)).getTabAt(1).view.performClick();
        View track = activity.getPagerAdapter().getItem(1).requireView();
        LinearLayout lines = track.findViewById(R.id.ll_track_laying_content);
        // Five line rows appear for project 1.
        TestBackend.waitFor(() -> lines.getChildCount() == 5);
        // 1200 of 2400 laid gives 50%.
        assertEquals("东湖站-南桥站区间左线 1200/2400 50%", progress(lines.getChildAt(2)));
        track.findViewById(R.id.tv_project_name).performClick();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only a project is picked; section and region are null.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("data", new TertiaryAreaResult(new TertiaryArea("2", "地铁5号线", new ArrayList<>()), null, null)));
        // Waiting for the count to leave 5 shows the list reloaded for the other project.
        TestBackend.waitFor(() -> lines.getChildCount() != 5);
        assertEquals(1, lines.getChildCount());
        assertEquals("西站左线 0/700 0%", progress(lines.getChildAt(0)));
    }

    /** A progress row: name, done / planned, percent. */
    static String progress(View row) {
        // Joins name, progress and percent with single spaces, the format the asserts compare.
        return ((TextView) row.findViewById(R.id.item_tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.item_tv_process)).getText()
                + " " + ((TextView) row.findViewById(R.id.item_tv_process_percent)).getText();
    }

    @Test
    public void trackLayingReportOfTheUsersRegion() {
        // 张工长 works in region 111: lines 左线 and 右线, 800 m planned each.
        TestBackend.login("13800000003", "Passw0rd3");
        TrackLayingReportActivity activity = Ui.open(new Intent("track_laying_report"));
        // The region has two lines, so two items are awaited.
        TestBackend.waitFor(() -> activity.items.size() == 2);
        assertEquals("0/800米", activity.itemViews.get(0).getRightText().toString());

        activity.itemViews.get(0).performClick();
        // Request code 0 answers the item clicked just before, adding 120 m to the first line.
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("result", "120"));
        activity.findCachedView(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        TrackLayingReportActivity again = Ui.open(new Intent("track_laying_report"));
        TestBackend.waitFor(() -> again.items.size() == 2);
        // The 120 m is saved for the first line, and the second line stays at 0.
        assertEquals("120/800米", again.itemViews.get(0).getRightText().toString());
        assertTrue(again.items.get(1).getCurRailLength() == 0);
    }
}
