package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.AttendanceClockActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceRecordActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;
import org.bridato.manager.mvvm.view.activity.MyAttendanceActivity;
import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** The device's last fix: the 东湖站 site gate. */
    static void standAtTheSiteGate() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void clockInAtTheSiteThenMyAttendance() {
        // 张工长 has not clocked in today; the device stands at the 东湖站 site gate.
        TestBackend.login("13800000003", "Passw0rd3");
        standAtTheSiteGate();

        AttendanceClockActivity clock = Screens.open(new Intent("attendance_clock"));
        TextView location = clock.findViewById(R.id.tv_work_start_location);
        TestBackend.waitFor(() -> location.getVisibility() == View.VISIBLE);
        clock.findViewById(R.id.iv_work_start).performClick();
        TextView startTime = clock.findViewById(R.id.tv_work_start_address);
        TestBackend.waitFor(() -> startTime.getVisibility() == View.VISIBLE);

        clock.findViewById(R.id.tv_action_menu).performClick();
        MyAttendanceActivity mine = Robolectric.buildActivity(MyAttendanceActivity.class,
                Shadows.shadowOf(clock).getNextStartedActivity()).setup().get();
        TextView clocked = (TextView) mine.findCachedView(R.id.tv_number_clock_my_attendance);
        // today's clock-in, and the seeded two of yesterday unless that was last month
        String expected = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1 ? "1" : "3";
        TestBackend.waitFor(() -> expected.equals(clocked.getText().toString()));
    }

    @Test
    public void leaveReportMarksTheDayAsLeft() {
        TestBackend.login("13800000003", "Passw0rd3");
        standAtTheSiteGate();

        AttendanceClockActivity clock = Screens.open(new Intent("attendance_clock"));
        TextView vacate = clock.findViewById(R.id.tv_vacate);
        TestBackend.waitFor(() -> vacate.isEnabled() && clock.findViewById(R.id.tv_work_start_location).getVisibility() == View.VISIBLE);
        vacate.performClick();
        TestBackend.waitFor(() -> !vacate.isEnabled());
        assertEquals(clock.getString(R.string.attendance_vacated), vacate.getText().toString());
    }

    @Test
    public void recordsFilteredByStatusAndCompany() {
        AttendanceRecordActivity activity = Screens.open(new Intent("attendance_record").putExtra("projectCode", "1"));
        RecyclerView rows = activity.findCachedView(R.id.rlv_content);
        // today's one clock-in, 李监理's
        TestBackend.waitFor(() -> rows.getChildCount() == 1);
        // not clocked in, of 第三工程局: 张工长
        activity.findCachedView(R.id.tv_action_menu).performClick();
        TestBackend.waitFor(() -> activity.statusFragment.getView() != null);
        activity.statusFragment.requireView().findViewById(R.id.tv_not_clocked_in).performClick();
        ((TabLayout) activity.findCachedView(R.id.tab_choice)).getTabAt(2).view.performClick();
        View companies = activity.workCompanyFragment.requireView();
        TestBackend.waitFor(() -> box(companies) != null);
        box(companies).performClick();
        companies.findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> activity.items.size() == 1 && "张工长".equals(activity.items.get(0).getUserName()));
        TestBackend.waitFor(() -> "张工长".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText()));

        // the company tab's reset clears the tick
        activity.findCachedView(R.id.tv_action_menu).performClick();
        companies.findViewById(R.id.tv_reset).performClick();
        TestBackend.waitFor(() -> !box(companies).isChecked());
    }

    /** The tick box of 第三工程局 in the company filter, once its lists are laid out. */
    static CompoundButton box(View companies) {
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 5000);
        View name = PersonnelTest.find(companies, R.id.tv_title_name, "第三工程局");
        return name == null ? null : ((View) name.getParent()).findViewById(R.id.cb_title);
    }

    @Test
    public void recordsByStatusFromTheWorkbenchCount() {
        AttendanceRecordActivity activity = Screens.open(new Intent("attendance_record").putExtra("status", "2").putExtra("projectCode", "1"));
        TestBackend.waitFor(() -> activity.items.size() == 1);
        assertEquals("李监理", activity.items.get(0).getUserName());

        RecyclerView rows = activity.findCachedView(R.id.rlv_content);
        TestBackend.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_call).performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13800000002", dial.getDataString());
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
