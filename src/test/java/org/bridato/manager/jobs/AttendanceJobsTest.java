package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceRecordActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;
import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Issue 11: the attendance jobs, as the manager of project 1 (seed: 4 people, 李监理 clocked in today).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void recordsByStatusFromTheWorkbenchCount() {
        AttendanceRecordActivity activity = Screens.open(new Intent("attendance_record").putExtra("status", "2").putExtra("projectCode", "1"));
        TestBackend.waitFor(() -> activity.items.size() == 1);
        assertEquals("李监理", activity.items.get(0).getUserName());
    }

    @Test
    public void statisticsAndRateOfToday() {
        AttendanceStatisticsActivity activity = Screens.open(new Intent("attendance_statistics"));
        AttendanceStatisticFragment overall = (AttendanceStatisticFragment) activity.adapter.getItem(0);
        TestBackend.waitFor(() -> overall.legendAdapter != null && overall.legendAdapter.items.size() == 5);
        assertEquals("应到  4", overall.legendAdapter.items.get(0));
        assertEquals("实到  1", overall.legendAdapter.items.get(1));

        activity.findCachedView(R.id.tv_action_menu).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        AttendanceRateActivity rate = Robolectric.buildActivity(AttendanceRateActivity.class, next).setup().get();
        TestBackend.waitFor(() -> !rate.adapter.rates.isEmpty());
        assertTrue(rate.adapter.rates.get(0).getRegionSignRateDtos().stream().anyMatch(r -> r.getSignCount() == 1));
    }
}
