package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.TrackLayingReportActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 12: work orders, daily work report, track-laying report and progress.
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
    public void trackLayingReportOfTheUsersRegion() {
        // 张工长 works in region 111: lines 左线 and 右线, 800 m planned each.
        TestBackend.login("13800000003", "Passw0rd3");
        TrackLayingReportActivity activity = Screens.open(new Intent("track_laying_report"));
        TestBackend.waitFor(() -> activity.items.size() == 2);
        assertEquals("0/800米", activity.itemViews.get(0).getRightText().toString());

        activity.itemViews.get(0).performClick();
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("result", "120"));
        activity.findCachedView(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        TrackLayingReportActivity again = Screens.open(new Intent("track_laying_report"));
        TestBackend.waitFor(() -> again.items.size() == 2);
        assertEquals("120/800米", again.itemViews.get(0).getRightText().toString());
        assertTrue(again.items.get(1).getCurRailLength() == 0);
    }
}
