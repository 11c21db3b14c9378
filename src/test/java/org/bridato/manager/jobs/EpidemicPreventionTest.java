/*
 * Runs the epidemic-prevention screens under Robolectric against a local test backend, logged in
 * as a project manager before each test. Each test builds an activity, clicks its views, then
 * builds the next activity from the Intent the click started, so screens chain the way navigation
 * would. Backend answers arrive asynchronously, so tests poll with TestBackend.waitFor until a
 * row, a finishing state or a toast shows up instead of asserting at once. confirmDialog and row
 * are shared helpers that PersonnelTest also imports statically.
 */
package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.attendance.ui.TemperatureRecordEpoxyModel;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.data.PersonnelArchives;
import org.bridato.manager.data.TemperatureRecordItem;
import org.bridato.manager.mvvm.view.activity.DayTemperatureActivity;
import org.bridato.manager.mvvm.view.activity.PreventionInfoActivity;
import org.bridato.manager.mvvm.view.activity.TemperatureInputActivity;
import org.bridato.manager.mvvm.view.activity.TemperatureRecordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The epidemic-prevention jobs, from their hub as the manager of project 1 (王建国). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EpidemicPreventionTest {
    /**
     * The backend is started and logged in before any activity is built, so every screen loads
     * data for the same account.
     */
    @Before public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000001", "Passw0rd1");
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Must follow the click that opens an AlertDialog; a different dialog type fails the cast, and
     * with no dialog shown the call throws instead of being skipped.
     */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static View row(RecyclerView list, String name) {
        // Shortcut for lists whose rows show the name in tv_name.
        return row(list, R.id.tv_name, name);
    }

    /** The row of the list whose name view shows name. */
    static View row(RecyclerView list, int nameId, String name) {
        // Only attached child views are scanned, not every adapter position, so a row laid out off
        // screen is not found; the tall screen in @Config keeps more rows attached. A null list
        // yields null instead of throwing, which lets waitFor lambdas call this before a view
        // exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(nameId);
            // Matching uses contains, so the first row whose text includes name wins; a name that
            // is part of another name can match the wrong row.
            if (view != null && view.getText().toString().contains(name)) return list.getChildAt(i);
        }
        // Null means the row is not shown yet, which waitFor callers poll on.
        return null;
    }

    @Test public void confirmsThatTodaysTemperaturesAreNormal() {
        PreventionInfoActivity hub = Robolectric.buildActivity(PreventionInfoActivity.class).setup().get();
        hub.findViewById(R.id.tv_normal_person).performClick();
        confirmDialog();
        // The hub finishes only after the backend accepts the confirmation, so the success toast
        // is checked only after that wait.
        TestBackend.waitFor(hub::isFinishing);
        assertEquals(hub.getString(R.string.problem_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test public void todaysListOpensTemperatureEntryForAPerson() {
        PreventionInfoActivity hub = Robolectric.buildActivity(PreventionInfoActivity.class).setup().get();
        hub.findViewById(R.id.tv_nonormal_person).performClick();
        DayTemperatureActivity day = Robolectric.buildActivity(DayTemperatureActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = day.findViewById(R.id.rlv_content);
        // Rows load asynchronously; waiting first keeps row(...).performClick from hitting null.
        TestBackend.waitFor(() -> row(list, "赵小工") != null);
        row(list, "赵小工").performClick();
        Intent entry = shadowOf(day).getNextStartedActivity();
        assertEquals(TemperatureInputActivity.class.getName(), entry.getComponent().getClassName());
        // The tapped person travels to the entry screen as the Serializable extra userInfo.
        assertEquals("赵小工", ((PersonnelArchives) entry.getSerializableExtra("userInfo")).getName());
    }

    /**
     * Unlike the test above, the day list is built with no starting Intent; the input screen is
     * built from the Intent the row click started.
     */
    static TemperatureInputActivity entryFor(String name) {
        DayTemperatureActivity day = Robolectric.buildActivity(DayTemperatureActivity.class).setup().get();
        RecyclerView list = day.findViewById(R.id.rlv_content);
        TestBackend.waitFor(() -> row(list, name) != null);
        row(list, name).performClick();
        return Robolectric.buildActivity(TemperatureInputActivity.class, shadowOf(day).getNextStartedActivity()).setup().get();
    }

    @Test public void recordsShowTheNewTemperatureUnderAbnormal() {
        TemperatureInputActivity input = entryFor("赵小工");
        // An empty temperature is refused with a toast before anything is sent.
        input.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.ed_input_temperature)).setText("37.86");
        input.findViewById(R.id.btn_submit).performClick();
        // Submitting a value asks for confirmation, and the screen finishes only after the backend
        // accepts it.
        confirmDialog();
        TestBackend.waitFor(input::isFinishing);
        assertEquals(input.getString(R.string.temperature_success), ShadowToast.getTextOfLatestToast());

        PreventionInfoActivity hub = Robolectric.buildActivity(PreventionInfoActivity.class).setup().get();
        hub.findViewById(R.id.tv_record).performClick();
        TemperatureRecordActivity records = Robolectric.buildActivity(TemperatureRecordActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // the first tab lists the abnormal temperatures (type 0) of today
        Fragment abnormal = ((MFragmentAdapter) ((ViewPager) records.findViewById(R.id.vp_content)).getAdapter()).getItem(0);
        // The fragment's view exists only once the pager creates it, so the view and the row are
        // both awaited.
        TestBackend.waitFor(() -> abnormal.getView() != null
                && row(abnormal.getView().findViewById(R.id.rlv_content), R.id.item_tv_name, "赵小工") != null);
        // one decimal is kept
        View row = row(abnormal.getView().findViewById(R.id.rlv_content), R.id.item_tv_name, "赵小工");
        // The typed 37.86 shows as 37.8, so the extra digit is cut off, not rounded up to 37.9.
        assertEquals("37.8℃", ((TextView) row.findViewById(R.id.item_tv_state)).getText().toString());
        // sent with the person's own region and company
        RecyclerView list = abnormal.getView().findViewById(R.id.rlv_content);
        // The row view's adapter position selects its TemperatureRecordEpoxyModel, whose
        // recordData is the record the backend returned.
        TemperatureRecordItem item = ((TemperatureRecordEpoxyModel) ((EpoxyControllerAdapter) list.getAdapter())
                .getModelAtPosition(list.getChildAdapterPosition(row))).recordData;
        // The full region name is the project, section and region names joined by slashes.
        assertEquals("地铁3号线一期/一标段/东湖站-南桥站区间", item.getRegionFullName());
        assertEquals(5, item.getDailyTemperature().getCompanyId());
    }
}
