/*
 * Covers attendance clocking, records, statistics and rates, against a fresh backend logged in as
 * the project manager before each test. The clock tests switch to the foreman first and set the
 * device's GPS fix with standAt; the clock screen's range check is then polled until it answers.
 * Screens are opened by intent action through Ui.open, or built from the intent another screen
 * started. Every result comes from the backend asynchronously, so each check first waits on a view
 * or list state.
 */
package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import com.google.android.material.tabs.TabLayout;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The attendance jobs, as the manager of project 1 (seed: 4 people, 李监理 clocked in today).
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
        // Coordinates of the site gate used as the in-range fix.
        standAt(31.2304, 121.4737);
    }

    /**
     * Enables the GPS provider and replaces its last known fix; it can be called again in the
     * middle of a test to move the device.
     */
    static void standAt(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void clockInAtTheSiteThenMyAttendance() {
        // 张工长 has not clocked in today; the device stands at the 东湖站 site gate.
        TestBackend.login("13800000003", "Passw0rd3");
        standAtTheSiteGate();

        AttendanceClockActivity clock = Ui.open(new Intent("attendance_clock"));
        TextView location = clock.findViewById(R.id.tv_work_start_location);
        // the site's range check has answered: the row names the site
        TestBackend.waitFor(() -> location.getVisibility() == View.VISIBLE && location.length() > 0);
        // no clock-out before the clock-in
        assertEquals(View.GONE, clock.findViewById(R.id.iv_work_end).getVisibility());
        // he walks off the site: after the clock-in the screen finds him out of range, and his clock-out is an out one
        standAt(31.30, 121.60);
        clock.findViewById(R.id.iv_work_start).performClick();
        TextView startTime = clock.findViewById(R.id.tv_work_start_address);
        TestBackend.waitFor(() -> startTime.getVisibility() == View.VISIBLE);
        TextView endLabel = clock.findViewById(R.id.tv_clock_work_end);
        // After the clock-in, the clock-out label must switch to the out-of-range text and be
        // visible before clocking out.
        TestBackend.waitFor(() -> clock.getString(R.string.attendance_block_out).equals(endLabel.getText().toString())
                && endLabel.getVisibility() == View.VISIBLE);
        clock.findViewById(R.id.iv_work_end).performClick();
        TestBackend.waitFor(() -> clock.findViewById(R.id.tv_work_end_address).getVisibility() == View.VISIBLE);
        // The clock-out is marked as an out-of-range one.
        assertEquals(View.VISIBLE, clock.findViewById(R.id.tv_attendance_block_out_end).getVisibility());

        clock.findViewById(R.id.tv_action_menu).performClick();
        // The action menu starts the personal attendance screen, which is built from that intent.
        MyAttendanceActivity mine = Robolectric.buildActivity(MyAttendanceActivity.class,
                Shadows.shadowOf(clock).getNextStartedActivity()).setup().get();
        TextView clocked = (TextView) mine.findCachedView(R.id.tv_number_clock_my_attendance);
        // today's clock-in and clock-out, and the seeded two of yesterday unless that was last month
        String expected = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1 ? "2" : "4";
        TestBackend.waitFor(() -> expected.equals(clocked.getText().toString()));
    }

    @Test
    public void gpsTurnedOnInTheSettingsThenTheSiteIsFound() {
        TestBackend.login("13800000003", "Passw0rd3");
        standAtTheSiteGate();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off after the fix is set, so the screen opens the location settings
        // instead of checking range.
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        AttendanceClockActivity clock = Ui.open(new Intent("attendance_clock"));
        ShadowActivity.IntentForResult[] settings = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the intent it polled for.
        TestBackend.waitFor(() -> (settings[0] = Shadows.shadowOf(clock).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings[0].intent.getAction());
        // he turns GPS on there and comes back: the site's range check answers
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen returns CANCELED with no data; with GPS now on, the returning screen
        // goes on to the range check.
        Shadows.shadowOf(clock).receiveResult(settings[0].intent, Activity.RESULT_CANCELED, null);
        TextView location = clock.findViewById(R.id.tv_work_start_location);
        TestBackend.waitFor(() -> location.length() > 0);
    }

    @Test
    public void leaveReportMarksTheDayAsLeft() {
        TestBackend.login("13800000003", "Passw0rd3");
        standAtTheSiteGate();

        AttendanceClockActivity clock = Ui.open(new Intent("attendance_clock"));
        TextView vacate = clock.findViewById(R.id.tv_vacate);
        TextView location = clock.findViewById(R.id.tv_work_start_location);
        // Waits for leave to be enabled and the site to be shown before tapping it.
        TestBackend.waitFor(() -> vacate.isEnabled() && location.getVisibility() == View.VISIBLE && location.length() > 0);
        vacate.performClick();
        TestBackend.waitFor(() -> !vacate.isEnabled());
        // The button ends disabled, with the vacated label.
        assertEquals(clock.getString(R.string.attendance_vacated), vacate.getText().toString());
    }

    @Test
    public void recordsFilteredByStatusAndCompany() {
        AttendanceRecordActivity activity = Ui.open(new Intent("attendance_record").putExtra("projectCode", "1"));
        RecyclerView rows = activity.findCachedView(R.id.rlv_content);
        // today's one clock-in, 李监理's
        TestBackend.waitFor(() -> rows.getChildCount() == 1);
        // not clocked in, of 第三工程局: 张工长
        activity.findCachedView(R.id.tv_action_menu).performClick();
        // The status filter's view exists only after the filter panel opens.
        TestBackend.waitFor(() -> activity.statusFragment.getView() != null);
        activity.statusFragment.requireView().findViewById(R.id.tv_not_clocked_in).performClick();
        ((TabLayout) activity.findCachedView(R.id.tab_choice)).getTabAt(2).view.performClick();
        View companies = activity.workCompanyFragment.requireView();
        TestBackend.waitFor(() -> box(companies) != null);
        box(companies).performClick();
        companies.findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> activity.items.size() == 1 && "张工长".equals(activity.items.get(0).getUserName()));
        // Checks both the loaded items and the bound row, because the row binds after the items
        // change.
        TestBackend.waitFor(() -> "张工长".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText()));

        // the company tab's reset clears the tick
        activity.findCachedView(R.id.tv_action_menu).performClick();
        // Reset clears the company tick, which is polled until it reads unchecked.
        companies.findViewById(R.id.tv_reset).performClick();
        TestBackend.waitFor(() -> !box(companies).isChecked());
    }

    /** The tick box of 第三工程局 in the company filter, once its lists are laid out. */
    static CompoundButton box(View companies) {
        // Lays the filter out so its lists bind; the tick box is a sibling of the company's title,
        // and null until that title exists, which waitFor treats as not ready.
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 5000);
        View name = PersonnelTest.find(companies, R.id.tv_title_name, "第三工程局");
        return name == null ? null : ((View) name.getParent()).findViewById(R.id.cb_title);
    }

    @Test
    public void recordsByStatusFromTheWorkbenchCount() {
        // Status "2" from the workbench count keeps only the supervisor's record.
        AttendanceRecordActivity activity = Ui.open(new Intent("attendance_record").putExtra("status", "2").putExtra("projectCode", "1"));
        TestBackend.waitFor(() -> activity.items.size() == 1);
        assertEquals("李监理", activity.items.get(0).getUserName());

        RecyclerView rows = activity.findCachedView(R.id.rlv_content);
        TestBackend.waitFor(() -> rows.getChildCount() == 1);
        // The row's call button dials that person's number.
        rows.getChildAt(0).findViewById(R.id.tv_call).performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void statisticsAndRateOfToday() {
        AttendanceStatisticsActivity activity = Ui.open(new Intent("attendance_statistics"));
        AttendanceStatisticFragment overall = (AttendanceStatisticFragment) activity.adapter.getItem(0);
        // The legend holds five lines; the first two are the expected and actual counts for the
        // four seeded people.
        TestBackend.waitFor(() -> overall.legendAdapter != null && overall.legendAdapter.items.size() == 5);
        assertEquals("应到  4", overall.legendAdapter.items.get(0));
        assertEquals("实到  1", overall.legendAdapter.items.get(1));

        activity.findCachedView(R.id.tv_action_menu).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        AttendanceRateActivity rate = Robolectric.buildActivity(AttendanceRateActivity.class, next).setup().get();
        TestBackend.waitFor(() -> !rate.adapter.rates.isEmpty());
        // Today's rates must include a region with one sign-in.
        assertTrue(rate.adapter.rates.get(0).getRegionSignRateDtos().stream().anyMatch(r -> r.getSignCount() == 1));

        // a range ending before today, last 12-01 to 12-13: 东湖站's 3 people plan 39 signs
        rate.findCachedView(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 13 December of last year. From the 1st that is 13 days, and 3 people × 13 days gives 39
        // planned signs with none made, so the progress reads "0/39".
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.DECEMBER, 13);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View root = rate.getWindow().getDecorView();
        TestBackend.waitFor(() -> PersonnelTest.find(root, R.id.item_tv_process, "0/39") != null);
        // The region name is the sibling of that progress text in the same row.
        assertEquals("东湖站", ((TextView) ((View) PersonnelTest.find(root, R.id.item_tv_process, "0/39").getParent()).findViewById(R.id.item_tv_name)).getText().toString());
    }
}
