/*
 * Drives the inspection record screen through Robolectric against a backend that is started and
 * logged in before each test and stopped after it. The helpers collect every TextView under a
 * view, force a layout so list rows get bound, pick a day counted back from today in the latest
 * date dialog, and fire a search through the keyboard action. The single test goes through the
 * lines tab and then the inspectors tab in a fixed order. Each step polls the backend's answer to
 * the step before it, so the steps cannot be reordered.
 */
package org.bridato.manager.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.InspectionRecordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inspection records: per line and point for a chosen day; per inspector for a chosen day, with a call; searches keep the day. */
@RunWith(RobolectricTestRunner.class)
public class InspectionRecordTest {
    /**
     * Every test gets a fresh backend and a signed-in manager account, and tearDown stops it, so
     * seeded check-ins never carry over between tests.
     */
    @Before public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000001", "Passw0rd1");
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Depth-first, pre-order collection that includes root itself, so callers see rows from top to
     * bottom.
     */
    static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    static boolean shows(View root, String text) {
        // lays the list out so Epoxy binds its rows
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // The fixed 1080x5000 bounds are tall enough for a long list, so its rows are created and
        // bound before the search below.
        root.layout(0, 0, 1080, 5000);
        for (TextView v : texts(root)) {
            // The match is on the whole text, so "1 次" matches only a view reading exactly that,
            // never "共 1 次"; contentEquals also accepts spanned text.
            if (text.contentEquals(v.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casts the most recent dialog, so the caller must click the time control first. Calendar.add
     * rolls across months, so on the 1st with days=1 it selects the last day of the previous
     * month.
     */
    static void pickDaysAgo(int days) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types a name in the search box and presses the keyboard's search key. */
    static void search(View root, String name) {
        TextView box = root.findViewById(R.id.et_search_content);
        box.setText(name);
        // Setting the text alone does not search; the IME_ACTION_SEARCH editor action is what runs
        // the box's search listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test public void linesOfYesterdayAndCallingAnInspector() {
        InspectionRecordActivity activity = Robolectric.buildActivity(InspectionRecordActivity.class).setup().get();
        // Page 0 of the pager is the lines list, and setup() resumes the activity, so requireView
        // has a view to return.
        View lines = ((Fragment) activity.getPagerAdapter().getItem(0)).requireView();
        // today: the lines and points with no check-in yet
        TestBackend.waitFor(() -> shows(lines, "东湖站基坑"));
        // No check-ins have been made today, so the total reads zero.
        assertTrue(shows(lines, "共 0 次"));

        // yesterday, picked in the date dialog: the seeded check-ins count
        lines.findViewById(R.id.cl_time).performClick();
        pickDaysAgo(1);
        // Waits for the zero total to go, then expects some row reading exactly "1 次".
        TestBackend.waitFor(() -> !shows(lines, "共 0 次"));
        assertTrue(shows(lines, "1 次"));
        // a search by line name keeps the picked day
        search(lines, "东湖");
        // The total of 2 is yesterday's, so the search kept the picked day instead of going back
        // to today.
        TestBackend.waitFor(() -> shows(lines, "共 2 次"));

        // the inspectors tab: 张工长's one check-in of two days ago, opened, then his two of yesterday
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Page 1 is the inspectors list; the pager is moved to it before its view is used.
        View people = ((Fragment) activity.getPagerAdapter().getItem(1)).requireView();
        people.findViewById(R.id.cl_time).performClick();
        pickDaysAgo(2);
        // Inspector rows print the count with no space, unlike the line rows.
        TestBackend.waitFor(() -> shows(people, "1次"));
        for (TextView v : texts(people)) {
            // Finds the row by its phone-number text and clicks that row's count, which opens the
            // inspector's check-ins.
            if ("13800000003".contentEquals(v.getText())) {
                ((View) v.getParent()).findViewById(R.id.item_times).performClick();
            }
        }
        TestBackend.waitFor(() -> shows(people, "东湖站材料堆场"));
        people.findViewById(R.id.cl_time).performClick();
        pickDaysAgo(1);
        // After switching to yesterday, the opened detail must drop the two-days-ago point and
        // show yesterday's, so it follows the picked day.
        TestBackend.waitFor(() -> shows(people, "2次") && shows(people, "东湖站基坑") && !shows(people, "东湖站材料堆场"));
        // a search by name keeps the picked day; the call button dials the inspector
        search(people, "张");
        // The other seeded inspector's number disappearing shows the name filter took effect.
        TestBackend.waitFor(() -> !shows(people, "13800000004"));
        assertTrue(shows(people, "2次"));
        for (TextView v : texts(people)) {
            if ("13800000003".contentEquals(v.getText())) {
                ((View) v.getParent()).findViewById(R.id.item_tv_call).performClick();
            }
        }
        // The call button must start an ACTION_DIAL intent whose tel: URI carries the row's
        // number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }
}
