/*
 * Runs the personnel screens: the archive list with search, phone call, company filter and
 * removal, then the id-card search and the transfer of a person into a picked area. As in
 * EpidemicPreventionTest, each test gets a freshly started backend and a manager login, and the
 * confirmDialog and row helpers come from there. archives opens the list and waits for its first
 * rows, search types into the search field and fires the keyboard's search action, and find walks
 * a view tree for an exact id-and-text match. The transfer test ends by opening the archive of the
 * target region, so the transfer is checked through the list the backend returns.
 */
package org.bridato.manager.jobs;

import static org.bridato.manager.jobs.EpidemicPreventionTest.confirmDialog;
import static org.bridato.manager.jobs.EpidemicPreventionTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mvvm.callbacks.SearchUserInfo;

import java.util.ArrayList;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.data.TertiaryArea;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelArchivesActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelTransferActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelTransferSearchActivity;
import org.bridato.manager.widget.ItemInfoView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The personnel jobs, as the manager of project 1 (王建国). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PersonnelTest {
    @Before public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000001", "Passw0rd1");
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * A null intent opens the default scope; the method returns only once at least one row is
     * attached, but later reloads after search or filter still need their own waits.
     */
    static PersonnelArchivesActivity archives(Intent intent) {
        PersonnelArchivesActivity activity = Robolectric.buildActivity(PersonnelArchivesActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rlv_content)).getChildCount() > 0);
        return activity;
    }

    static void search(Activity activity, String text) {
        TextView field = activity.findViewById(R.id.et_search_content);
        field.setText(text);
        // setText alone sends no query; the search runs through the field's editor action, the way
        // the keyboard's search key would trigger it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The view under root with the given id whose text is text. */
    static View find(View root, int id, String text) {
        // A match needs the same id, a TextView and exactly equal text, unlike row, which uses
        // contains.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // Depth-first and preorder: a parent is tested before its children, and the first match in
        // child order is returned, or null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test public void archivesWithSearchAndFilterAndCall() {
        PersonnelArchivesActivity activity = archives(null);
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        // Before the search the unfiltered list holds both people.
        assertTrue(row(list, "李监理") != null);
        search(activity, "赵");
        // Waiting for one row to vanish and the other to be present keeps a stale, unfiltered list
        // from passing.
        TestBackend.waitFor(() -> row(list, "李监理") == null && row(list, "赵小工") != null);
        assertEquals("共1人", ((TextView) activity.findViewById(R.id.tv_sum)).getText().toString());

        // With CALL_PHONE granted in advance, the call button starts ACTION_CALL directly instead
        // of first asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, "赵小工").findViewById(R.id.tv_call_phone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the one stored for the person on the tapped row.
        assertEquals("tel:13800000004", call.getDataString());

        // the company filter: only the supervising company's people
        PersonnelArchivesActivity filtered = archives(null);
        // A second, fresh screen keeps the filter from mixing with the earlier search.
        RecyclerView rows = filtered.findViewById(R.id.rlv_content);
        // The menu item opens the filter panel; page 1 of its pager lists companies.
        shadowOf(filtered).clickMenuItem(R.id.navigation_filtrate);
        ((ViewPager) filtered.findViewById(R.id.vp_content)).setCurrentItem(1);
        View root = filtered.getWindow().getDecorView();
        // Company names load from the backend; searching from the decor view finds the panel
        // wherever it is attached in the window.
        TestBackend.waitFor(() -> find(root, R.id.tv_title_name, "诚信工程监理公司") != null);
        ((CompoundButton) ((View) find(root, R.id.tv_title_name, "诚信工程监理公司").getParent()).findViewById(R.id.cb_title)).setChecked(true);
        // findViewById supplies only the confirm button's text; find then clicks the first view in
        // the decor tree with that id and text.
        find(root, R.id.tv_sure, ((TextView) filtered.findViewById(R.id.tv_sure)).getText().toString()).performClick();
        // Only the supervising company's person may remain, so one row must vanish while the other
        // stays.
        TestBackend.waitFor(() -> row(rows, "张工长") == null && row(rows, "李监理") != null);
    }

    @Test public void removesAPersonAfterConfirming() {
        PersonnelArchivesActivity activity = archives(null);
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        TestBackend.waitFor(() -> row(list, "赵小工") != null);
        // The remove button asks for confirmation, which confirmDialog accepts.
        row(list, "赵小工").findViewById(R.id.tv_remove).performClick();
        confirmDialog();
        // Checking that the other person stays proves the list reloaded without that person, not
        // that it was emptied.
        TestBackend.waitFor(() -> row(list, "赵小工") == null && row(list, "李监理") != null);
    }

    @Test public void searchesAPersonByIdCard() {
        PersonnelTransferSearchActivity activity = Robolectric.buildActivity(PersonnelTransferSearchActivity.class).setup().get();
        // An unknown id card yields a toast containing 未找到; String.valueOf turns a missing toast
        // into "null" so the check cannot throw.
        search(activity, "110101190001010000");
        TestBackend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未找到"));

        search(activity, "110101198809090076");
        // peek waits without consuming the Intent, so getNextStartedActivity below still receives
        // it.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonnelTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The person found is passed to the transfer screen as the SearchUserInfo extra userInfo.
        assertEquals("钱师傅", ((SearchUserInfo) transfer.getSerializableExtra("userInfo")).getName());
    }

    @Test public void confirmsTheTransferIntoMyArea() {
        PersonnelTransferSearchActivity search = Robolectric.buildActivity(PersonnelTransferSearchActivity.class).setup().get();
        search(search, "110101198809090076");
        TestBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        PersonnelTransferActivity activity = Robolectric.buildActivity(PersonnelTransferActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();

        // the area picker answers as TertiaryAreaPickActivity does: project 1 / 二标段 / 南桥站
        activity.findViewById(R.id.item_project).performClick();
        // Consuming the picker's Intent lets receiveResult answer it as if the picker had
        // returned.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Codes nest by prefix: project 1, section 12, region 121.
        TertiaryAreaResult area = new TertiaryAreaResult(new TertiaryArea("1", "地铁3号线一期", new ArrayList<>()),
                new TertiaryArea("12", "二标段", new ArrayList<>()), new TertiaryArea("121", "南桥站", new ArrayList<>()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", area));
        // Section and region show the names from the accepted pick.
        assertEquals("二标段", ((ItemInfoView) activity.findViewById(R.id.item_section)).getRightText().toString());
        assertEquals("南桥站", ((ItemInfoView) activity.findViewById(R.id.item_region)).getRightText().toString());
        // a second pick without a region is refused; the first one stays
        activity.findViewById(R.id.item_project).performClick();
        // The second result has no region; confirming afterwards still uses the first pick.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", new TertiaryAreaResult(area.getProject(), area.getSection(), null)));
        activity.findViewById(R.id.btn_transfer_confirm).performClick();
        // After the backend accepts the transfer, the screen finishes and starts MainActivity.
        TestBackend.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The archive is scoped by the projectCode and regionId extras; region 121 is the one
        // picked above.
        Intent area121 = new Intent().putExtra("projectCode", "1").putExtra("regionId", "121");
        RecyclerView list = archives(area121).findViewById(R.id.rlv_content);
        TestBackend.waitFor(() -> row(list, "钱师傅") != null);
    }
}
