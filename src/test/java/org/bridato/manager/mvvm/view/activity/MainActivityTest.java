/*
 * Checks MainActivity after logging in through Ui.loginToMain with different seeded users, against
 * TestBackend started and stopped around each test. Tabs are switched by setting the
 * BottomNavigationView's selected item and checked on the ViewPager's current index, and the
 * number of pages depends on who logs in. Workbench tests read the shown counts and menu names by
 * walking the view tree, and pick an area either by handing WorkBenchFragment a result directly or
 * by driving TertiaryAreaPickActivity and feeding its result back to main. Values loaded from the
 * backend are awaited through TestBackend.waitFor conditions.
 */
package org.bridato.manager.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.data.TertiaryArea;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.fragment.WorkBenchFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs, the Workbench counts and menu, the Me tab, the area picker. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Setting the selected item runs the same selection listener as a tap, which is what moves the
     * pager.
     */
    static void selectTab(MainActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
    }

    static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Names of the menu buttons the Workbench shows. */
    static List<String> menuNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        collect(main.findViewById(R.id.ll_menu_parent), names);
        return names;
    }

    /**
     * Stops at a name view instead of searching inside it; names come in tree order, and a
     * repeated name is added once per view.
     */
    static void collect(View view, List<String> names) {
        if (view.getId() == R.id.tv_item_menu_name) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test public void tabsAndDoubleBackPress() {
        MainActivity main = Ui.loginToMain("13800000004", "Passw0rd4");
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Three pages for this user put the Me tab at index 2; the admin below has one page fewer,
        // so Me sits at index 1 there.
        assertEquals(3, pager.getAdapter().getCount());
        selectTab(main, R.id.navigation_me);
        assertEquals(2, pager.getCurrentItem());
        selectTab(main, R.id.navigation_work_bench);
        assertEquals(1, pager.getCurrentItem());
        // The first back press only warns with a toast and keeps the activity; the second,
        // straight after, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_2_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // started again, another user logs in: the Me tab shows him
        MainActivity next = Ui.loginToMain("13800000001", "Passw0rd1");
        selectTab(next, R.id.navigation_me);
        // The profile name is filled in after the tab opens, so the test waits for any text, then
        // expects the second user's name and not the first's.
        TestBackend.waitFor(() -> text(next, R.id.tv_name).getText().length() > 0);
        assertEquals("王建国", text(next, R.id.tv_name).getText().toString());
    }

    @Test public void adminHasNoToDo() {
        MainActivity main = Ui.loginToMain("13800000000", "Root12345");
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Both the pager and the bottom menu lose one entry for this account, so the indexes of
        // later tabs shift down by one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
        selectTab(main, R.id.navigation_me);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test public void workbenchCountsFollowTheChosenArea() {
        MainActivity main = Ui.loginToMain("13800000001", "Passw0rd1");
        selectTab(main, R.id.navigation_work_bench);
        // The first non-zero value is taken as the count for the whole project, so this test needs
        // that count to be non-zero.
        TestBackend.waitFor(() -> !text(main, R.id.tv_should_go_to_num).getText().toString().equals("0"));
        String projectCount = text(main, R.id.tv_should_go_to_num).getText().toString();
        // pick a region of the project the way TertiaryAreaPickActivity answers
        WorkBenchFragment workBench = (WorkBenchFragment) ((MFragmentAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).fragments.get(1);
        TertiaryArea project = new TertiaryArea("1", "地铁3号线一期", null);
        TertiaryArea section = new TertiaryArea("11", "一标段", null);
        TertiaryArea region = new TertiaryArea("112", "东湖站-南桥站区间", null);
        // Uses the fragment's own requestCode, as a real answer would carry, and puts the result
        // under the "data" extra.
        workBench.onActivityResult(workBench.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("data", new TertiaryAreaResult(project, section, region)));
        // The title is set as soon as the result is handled, with the three names joined by
        // slashes, so only the count needs a wait.
        assertEquals("地铁3号线一期/一标段/东湖站-南桥站区间", text(main, R.id.tv_project_name).getText().toString());
        // The count must differ from the project-wide value, which shows it was loaded again for
        // the chosen region.
        TestBackend.waitFor(() -> !text(main, R.id.tv_should_go_to_num).getText().toString().equals(projectCount));
    }

    /** Clicks the row (the nearest clickable parent) that shows text. */
    static boolean clickText(View view, String text) {
        // Returns true after the first match in tree order. The climb stops at the first view with
        // a listener, or at the root, whose click then does nothing. While a list level is still
        // loading no row is bound and it returns false, so a wait can retry it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            row.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test public void pickerChoosesTheWorkbenchProject() {
        MainActivity main = Ui.loginToMain("13800000001", "Passw0rd1");
        selectTab(main, R.id.navigation_work_bench);
        main.findViewById(R.id.tv_project_name).performClick();
        // The request is kept so that the picker's result can later be delivered on the same
        // Intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TertiaryAreaPickActivity.class.getName(), request.intent.getComponent().getClassName());
        // Built from the same Intent, so the picker gets whatever extras main put on it.
        TertiaryAreaPickActivity picker = Robolectric.buildActivity(TertiaryAreaPickActivity.class, request.intent).setup().get();
        View list = picker.findViewById(R.id.rlv_content);
        // down to a region, where a second tap moves the highlight: the highlighted one is returned
        for (String name : new String[]{"地铁3号线一期", "一标段", "东湖站", "东湖站-南桥站区间"}) {
            // Each level's names appear only after the tap before it, so every tap is retried
            // until its text shows, in the order given.
            TestBackend.waitFor(() -> clickText(list, name));
        }
        // The action menu ends the pick and sets the highlighted choice as the result.
        picker.findViewById(R.id.tv_action_menu).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The result is a TertiaryAreaResult Parcelable under "data", the same key the fragment
        // test above uses; code 112 is the region tapped last.
        TertiaryAreaResult area = result.getParcelableExtra("data");
        assertEquals("112", area.getRegion().getCode());
        // Robolectric matches the result to the pending request by its Intent, so the kept
        // request.intent must be passed back here.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("地铁3号线一期/一标段/东湖站-南桥站区间", text(main, R.id.tv_project_name).getText().toString());
    }

    @Test public void workbenchMenuFollowsPermissions() {
        MainActivity main = Ui.loginToMain("13800000004", "Passw0rd4");
        selectTab(main, R.id.navigation_work_bench);
        // The menu is filled after this user's permissions load; an empty list means they have not
        // arrived yet.
        TestBackend.waitFor(() -> !menuNames(main).isEmpty());
        List<String> names = menuNames(main);
        assertTrue(names.toString(), names.contains("考勤打卡") && names.contains("扫码巡检") && names.contains("留言板"));
        // A permission this user lacks must hide its button altogether, not leave it shown.
        assertFalse(names.contains("人员档案"));
        // Buttons carry a string tag; the board is found by that tag, and its click starts an
        // Intent whose action is the same string.
        View board = main.findViewById(R.id.ll_menu_parent).findViewWithTag("message_board");
        board.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("message_board", started.getAction());
    }

    @Test public void meTabShowsTheUser() {
        MainActivity main = Ui.loginToMain("13800000004", "Passw0rd4");
        selectTab(main, R.id.navigation_me);
        TestBackend.waitFor(() -> text(main, R.id.tv_name).getText().length() > 0);
        assertEquals("赵小工", text(main, R.id.tv_name).getText().toString());
        // Only the shape is checked: the area text must contain a slash, as a joined path does.
        assertTrue(text(main, R.id.tv_area).getText().toString().contains("/"));
        // Any drawable is enough; the QR image itself is not compared.
        assertNotNull(((ImageView) main.findViewById(R.id.iv_qr_code)).getDrawable());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
