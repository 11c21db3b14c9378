/*
 * Robolectric tests drive the to-do and approval screens against an in-process test backend,
 * mostly as the supervisor account. Each test starts the backend and logs in during setUp and
 * stops it in tearDown; some tests log in again as other accounts partway through. Static helpers
 * open activities, build task intents, answer pickers and text-input screens, and force layout so
 * list rows exist. After each UI action, tests poll with TestBackend.waitFor, then check server
 * state through an Api built on the same backend component the screens use.
 */
package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ModifyPwdRepository;

import com.wildma.pictureselector.PictureSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.data.ProblemDetail;
import org.bridato.manager.data.ProblemFollowUp;
import org.bridato.manager.data.ReasonItem;
import org.bridato.manager.data.Record;
import org.bridato.manager.http.Api;
import org.bridato.manager.mvvm.view.activity.ApproveActivity;
import org.bridato.manager.mvvm.view.activity.ApproveProcessActivity;
import org.bridato.manager.mvvm.view.activity.CheckDetailActivity;
import org.bridato.manager.mvvm.view.activity.InputTextActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.PersonSelectActivity;
import org.bridato.manager.mvvm.view.activity.WeekPlanDetailActivity;
import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalItemFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.UpCommingFragment;
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;
import org.bridato.manager.mvvm.viewmodel.CheckDetailViewModel;
import org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel;
import org.bridato.manager.widget.DropDownMenu;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * To-do and approvals, as the supervisor 李监理 (seed: work application P7002 / task T7201 and
 * week plan P7004 / task T7401 wait for him; he handled two applications before).
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {
    /**
     * Start must come before login, because login talks to the running backend; every screen
     * opened afterwards then sends requests with this session.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        // Pairs with start in setUp, so each test runs against a backend it started itself.
        TestBackend.stop();
    }

    /**
     * setup() runs create, start and resume, so the views exist and the view model's first
     * requests are already under way when the activity is returned.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The detail screens read the process instance from instanceId and the task from id; isDone
     * false opens the task as still pending.
     */
    static Intent task(String instanceId, String taskId) {
        return new Intent().putExtra("instanceId", instanceId).putExtra("id", taskId).putExtra("isDone", false);
    }

    /**
     * The repository is used only to reach its api(); its httpService is set from the backend
     * component first, so assertions query the same server the screens use.
     */
    static Api api() {
        ModifyPwdRepository repository = new ModifyPwdRepository();
        repository.httpService = app.base.AppComponent.provideHttpService(TestBackend.component());
        return repository.api();
    }

    @Test
    public void browsePendingAndApproved() {
        // The casts depend on fragment order: the main screen's first fragment holds the pager,
        // whose first page holds the pending and approved tabs at child indexes 0 and 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpCommingFragment upComming = (UpCommingFragment) main.getSupportFragmentManager().getFragments().get(0);
        ApprovalFragment approval = (ApprovalFragment) upComming.pagerAdapter.fragments.get(0);
        ApprovalItemFragment pending = (ApprovalItemFragment) approval.getChildFragmentManager().getFragments().get(0);
        ApprovalItemFragment approved = (ApprovalItemFragment) approval.getChildFragmentManager().getFragments().get(1);
        // The supervisor has two waiting records in the seed, so the pending tab is complete once
        // it holds two items.
        TestBackend.waitFor(() -> pending.items.size() == 2);
        // the approved tab loads when it is shown
        ((androidx.viewpager.widget.ViewPager) approval.getView().findViewById(R.id.vp_content_upcomming_fragment)).setCurrentItem(1);
        // Before the tab is selected, the approved list stays empty; its two records are the
        // supervisor's earlier decisions.
        TestBackend.waitFor(() -> approved.items.size() == 2);
        assertTrue(pending.items.stream().anyMatch(r -> "周计划审批".equals(((Record) r).getFlowTypeName())));
        assertTrue(approved.items.stream().allMatch(r -> "李监理".equals(((Record) r).getHandlerName())));

        // each tab's filter panel, opened from its title and confirmed: 已审批 only 销点申请, then
        // 待审批 only 周计划上报
        DropDownMenu menu = approval.getView().findViewById(R.id.mDropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the title bar is the approved tab's title. Option 3 of filter group 1 is
        // ticked and the panel's confirm button applies the filter.
        choose(menu, 1, 3).findViewById(R.id.tv_confirm_up_com_fragment).performClick();
        // Confirming must also close the menu; otherwise the next title click would toggle the
        // panel instead of opening it.
        assertTrue(menu.isMenuClosed());
        // The filter is sent to the backend and cuts the approved list from two records to one.
        TestBackend.waitFor(() -> approved.items.size() == 1);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // Title 0 reopens the panel for the pending tab, and option 1 of the same group is chosen
        // there.
        choose(menu, 1, 1).findViewById(R.id.tv_confirm_up_com_fragment).performClick();
        TestBackend.waitFor(() -> pending.items.size() == 1);
        assertEquals("周计划审批", ((Record) pending.items.get(0)).getFlowTypeName());
    }

    /** Taps an option of a group in the open filter panel; returns the panel. */
    static View choose(DropDownMenu menu, int group, int option) {
        // Child 1 of the menu is the container that holds the open panel as its first child.
        View panel = ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        // The panel has not been drawn under Robolectric, so it is measured 1080 wide with height
        // capped at 5000 and then laid out; without this the expandable list has no child rows to
        // find.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        ViewGroup list = panel.findViewById(R.id.expandable_list_view);
        // The index assumes each group takes two rows, header then option grid, so group 1's grid
        // is child 3.
        GridView grid = list.getChildAt(2 * group + 1).findViewById(R.id.gridview);
        // The option index is passed as both the position and the id.
        grid.performItemClick(grid.getChildAt(option), option, option);
        return panel;
    }

    @Test
    public void applicationDetail() {
        CheckDetailActivity detail = open(CheckDetailActivity.class, task("P7002", "T7201"));
        CheckDetailViewModel viewModel = (CheckDetailViewModel) detail.viewModel;
        TestBackend.waitFor(() -> viewModel.detail.getValue() != null);
        assertEquals("张工长", viewModel.detail.getValue().getApplyUserName());
        // Only the launch intent is checked; the approval screen itself is never started.
        detail.findViewById(R.id.tv_approve).performClick();
        assertEquals(ApproveActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weekPlanDetail() {
        WeekPlanDetailActivity plan = open(WeekPlanDetailActivity.class, task("P7004", "T7401"));
        WeekPlanDetailViewModel viewModel = (WeekPlanDetailViewModel) plan.viewModel;
        TestBackend.waitFor(() -> viewModel.planDetail.getValue() != null);
        assertEquals("一标段第23周施工计划", viewModel.planDetail.getValue().getName());
        // the plan's safety officer, beside his phone
        TestBackend.waitFor(() -> plan.findViewById(R.id.tv_securate) != null);
        assertEquals("李安全", ((TextView) plan.findViewById(R.id.tv_securate)).getText().toString());
    }

    /** The approval screen of a task once its form has loaded. */
    static ApproveActivity handle(String taskId) {
        // The approval screen needs only the task id; the rows of its form are built from
        // approveReasons.
        ApproveActivity approve = open(ApproveActivity.class, new Intent().putExtra("id", taskId));
        ApproveViewModel viewModel = (ApproveViewModel) approve.viewModel;
        // Callers inspect form rows right away, so this waits until the reasons, and the rows
        // built from them, have arrived.
        TestBackend.waitFor(() -> viewModel.approveReasons.getValue() != null);
        return approve;
    }

    /** The rows of the selected action's form. */
    static ViewGroup form(ApproveActivity approve) {
        // ll_subItem is nested: the outer container's first child, which is the selected action,
        // holds its own ll_subItem with the rows.
        return ((ViewGroup) approve.findViewById(R.id.ll_subItem)).getChildAt(0).findViewById(R.id.ll_subItem);
    }

    /** Taps a text row and types the text in the InputTextActivity it opens. */
    static void fillText(ApproveActivity approve, View row, String value) {
        // Robolectric neither runs the started activity nor returns its result. The helper opens
        // InputTextActivity with the captured intent, confirms the typed text, and hands the
        // result intent back as RESULT_OK.
        row.performClick();
        Intent input = shadowOf(approve).getNextStartedActivityForResult().intent;
        InputTextActivity text = open(InputTextActivity.class, input);
        ((EditText) text.findViewById(R.id.et_input)).setText(value);
        text.findViewById(R.id.tv_action_menu).performClick();
        shadowOf(approve).receiveResult(input, Activity.RESULT_OK, shadowOf(text).getResultIntent());
    }

    /** Chooses an option in the open picker and confirms it. */
    static void pick(int option) {
        // Assumes the last dialog shown is the list picker the caller just opened. After the
        // positive button, idling the main looper runs the callbacks it posted.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(option);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Query of the first page, 20 records, as string values.
     */
    static Map<String, String> firstPage() {
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        page.put("pageSize", "20");
        return page;
    }

    @Test
    public void handleAnApprovalWithAnOpinion() {
        ApproveActivity approve = handle("T7201");
        // 驳回 needs its reason; back to 同意, whose opinion is optional
        approve.findViewById(R.id.ll_deal_type).performClick();
        // Option 1 is the reject action, whose reason row is required, so submitting now only
        // shows a toast.
        pick(1);
        approve.findViewById(R.id.tv_approve).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        approve.findViewById(R.id.ll_deal_type).performClick();
        pick(0);
        // Row 0 of the approve action's form is the opinion.
        fillText(approve, form(approve).getChildAt(0), "同意进场");
        approve.findViewById(R.id.tv_approve).performClick();
        // The screen finishes only after a successful submit, so isFinishing marks the request as
        // done.
        TestBackend.waitFor(approve::isFinishing);
        // Of the supervisor's two pending tasks, one is left after this one is handled.
        assertEquals(1, api().getFlow(firstPage()).blockingFirst().getData().getRecords().size());
        assertTrue(api().getDone(firstPage()).blockingFirst().getData().getRecords().stream().anyMatch(r -> "T7201".equals(r.getId())));
    }

    /** The manager confirms a new problem: company in the picker, its person in charge, a planned date. */
    @Test
    public void confirmAProblemWithPersonAndDate() throws IOException {
        // A different account submits the new problem, then the manager logs in to confirm the
        // first record of the problem list.
        TestBackend.login("13800000003", "Passw0rd3");
        ProblemJobsTest.submitProblem();
        TestBackend.login("13800000001", "Passw0rd1");
        ProblemFollowUp task = api().getProblemList(firstPage()).blockingFirst().getData().getRecords().get(0);
        ApproveActivity approve = handle(task.getId());
        ViewGroup form = form(approve); // company, person in charge, planned date, suggestion
        // The person row depends on the company, so tapping it before a company is chosen only
        // shows a toast.
        form.getChildAt(1).performClick();
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());

        form.getChildAt(0).performClick();
        // Company options are the items of the first field of the first action, so their list
        // index is also the picker position.
        List<ReasonItem> companies = ((ApproveViewModel) approve.viewModel).approveReasons.getValue().getActions().get(0).getForm().get(0).getItems();
        pick(companies.indexOf(companies.stream().filter(i -> "第三工程局".equals(i.getValue())).findFirst().get()));
        form.getChildAt(1).performClick();
        Intent persons = shadowOf(approve).getNextStartedActivityForResult().intent;
        // The person-select intent carries the picked company in its id extra.
        assertEquals("4", persons.getStringExtra("id"));
        PersonSelectActivity select = open(PersonSelectActivity.class, persons);
        // the company's people are rows of the list; the user taps 张工长's
        RecyclerView rows = select.findViewById(R.id.rv_list);
        // The list is laid out again on each poll, because rows for newly loaded data exist only
        // after layout.
        TestBackend.waitFor(() -> { layout(rows); return row(rows, "张工长") != null; });
        row(rows, "张工长").performClick();
        // tapping the chosen person again keeps them chosen
        row(rows, "张工长").performClick();
        layout(rows);
        // Index 2 of the compound drawables is the right-hand one, which marks the chosen person.
        assertEquals(R.drawable.circle_solid, shadowOf(((TextView) row(rows, "张工长").findViewById(R.id.tv_name)).getCompoundDrawables()[2]).getCreatedFromResId());
        select.findViewById(R.id.tv_submit).performClick();
        shadowOf(approve).receiveResult(persons, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        form.getChildAt(2).performClick();
        // The planned-date row opens a DatePickerDialog. A date is set on it, confirmed, and the
        // looper idled so the row shows the date in yyyy-MM-dd form.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, Calendar.DECEMBER, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026-12-31", ((TextView) form.getChildAt(2).findViewById(R.id.tv_value)).getText().toString());
        approve.findViewById(R.id.tv_approve).performClick();
        TestBackend.waitFor(approve::isFinishing);
        ProblemDetail problem = api().getProblemDetail(task.getProcessInstanceId()).blockingFirst().getData();
        assertEquals("张工长", problem.getPrincipalName());
        // planTime comes back in milliseconds and is formatted in the default time zone before
        // comparison.
        assertEquals("2026-12-31", new SimpleDateFormat("yyyy-MM-dd").format(new Date(problem.getPlanTime())));
    }

    /** 张工长 reports problem 9901 handled with a photo from the gallery. */
    @Test
    public void handleAProblemWithAPhoto() throws IOException {
        TestBackend.login("13800000003", "Passw0rd3");
        // A small file is written to the app's external pictures directory so the picture selector
        // has an image to return.
        File gallery = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(gallery, "railing.jpg"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ApproveActivity approve = handle("T7502");
        // The handling note is required, so submitting with it empty only shows a toast.
        approve.findViewById(R.id.tv_approve).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());

        // The add button starts the picture selector for a result. The selector is opened with the
        // same intent and its result passed back to the approval screen.
        approve.findViewById(R.id.iv_add_approve).performClick();
        Intent pick = shadowOf(approve).getNextStartedActivityForResult().intent;
        PictureSelectActivity selector = open(PictureSelectActivity.class, pick);
        shadowOf(approve).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // After one picture is added, the image strip holds two children.
        assertEquals(2, ((ViewGroup) approve.findViewById(R.id.ll_images_approve)).getChildCount());
        fillText(approve, form(approve).getChildAt(0), "已补装临边栏杆");
        approve.findViewById(R.id.tv_approve).performClick();
        TestBackend.waitFor(approve::isFinishing);
        // The backend records exactly one handling image for the problem's instance.
        assertEquals(1, api().getProblemDetail("P7005").blockingFirst().getData().getHandleImages().size());
    }

    @Test
    public void processTimeline() {
        CheckDetailActivity detail = open(CheckDetailActivity.class, task("P7002", "T7201"));
        // The action menu on the detail screen starts the process timeline screen.
        detail.findViewById(R.id.tv_action_menu).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ApproveProcessActivity process = open(ApproveProcessActivity.class, next);
        // 张工长's application, then the supervisor's step, not yet handled
        RecyclerView steps = process.findViewById(R.id.rlv_content);
        TestBackend.waitFor(() -> { layout(steps); return steps.getChildCount() == 2; });
        // The step text is title, name and state joined with spaces; a step not yet handled shows
        // "--" as its state.
        assertEquals("发起申请 张工长 提交", step(steps.getChildAt(0)));
        assertEquals("监理审批 李监理 --", step(steps.getChildAt(1)));
    }

    static String step(View row) {
        // TextView text is concatenated through its toString, which yields plain text.
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_state)).getText();
    }

    static void layout(View root) {
        // Unlike choose, height is exact at 5000, giving the RecyclerView room to bind every row
        // these tests look for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** The list row that shows text, or null. */
    static View row(RecyclerView list, String text) {
        // Scans only the rows currently attached, so callers lay the list out first; the first row
        // whose tv_name matches is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares the characters of the CharSequence, styled or not.
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void inputTextReturnsIt() {
        // textFloat opens the screen in numeric mode with "0" as its initial value; the typed
        // value is read back from the "result" extra.
        InputTextActivity text = open(InputTextActivity.class, new Intent().putExtra("textFloat", true).putExtra("value", "0"));
        ((EditText) text.findViewById(R.id.et_input)).setText("12.5");
        text.findViewById(R.id.tv_action_menu).performClick();
        assertTrue(text.isFinishing());
        assertEquals("12.5", shadowOf(text).getResultIntent().getStringExtra("result"));
    }
}
