/*
 * Runs the problem screens as a constructor account: the follow-up list with its filter panel and
 * an expired login, submitting a problem with a photo, querying a project's problems, the detail
 * screen and approval, and full-screen photos. open builds any activity through create, start and
 * resume. problemsOfProject1 asks the backend directly, past the UI, for project 1's problems,
 * which lets submissions be counted. submitProblem sets the activity fields the pickers would set,
 * attaches one real JPEG and waits until the screen finishes. Counts such as three problems after
 * one submission depend on setUp starting a fresh backend for each test.
 */
package org.bridato.manager.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.ModifyPwdRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.data.FlowType;
import org.bridato.manager.data.ProblemFollowUp;
import org.bridato.manager.data.ProblemQueryData;
import org.bridato.manager.mvvm.view.activity.BigImageActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.ProblemDetailActivity;
import org.bridato.manager.mvvm.view.activity.ProblemQueryActivity;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;
import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpItemFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.UpCommingFragment;
import org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel;
import org.bridato.manager.widget.DropDownMenu;
import org.bridato.manager.widget.ItemInfoView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Problems, as the constructor 张工长 of region 111 (seed: problem 9901 / flow P7005 waits for
 * his handling in task T7502; project 1 has two problems).
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemJobsTest {
    @Before
    public void setUp() {
        TestBackend.start();
        // Each test acts as the constructor account; the follow-up and approval tests expect task
        // T7502 to be waiting for it.
        TestBackend.login("13800000003", "Passw0rd3");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<ProblemQueryData> problemsOfProject1() {
        // The repository serves only as a holder for api(); pointing httpService at the test
        // component's service sends the request to the test backend.
        ModifyPwdRepository repository = new ModifyPwdRepository();
        repository.httpService = app.base.AppComponent.provideHttpService(TestBackend.component());
        Map<String, String> query = new HashMap<>();
        query.put("projectId", "1");
        query.put("pageNum", "1");
        query.put("pageSize", "20");
        // blockingFirst waits synchronously for the first response; one page of up to 20 records
        // holds all of project 1's problems here.
        return repository.api().problemQueryList(query).blockingFirst().getData().getRecords();
    }

    /** Fills the submit screen as the pickers would and submits it with one photo. */
    static ProblemSubmitActivity submitProblem() throws IOException {
        ProblemSubmitActivity submit = open(ProblemSubmitActivity.class, new Intent());
        // Submitting before a title is set is refused with a toast, checked before anything is
        // filled in.
        submit.findViewById(R.id.tv_submit_problem_submit).performClick();
        assertEquals("请填写问题标题", ShadowToast.getTextOfLatestToast());
        ((ItemInfoView) submit.findViewById(R.id.item_title_problem_submit)).setRightText("围挡破损");
        // The ids follow the area hierarchy of project 1, section 11 and region 111, the same ones
        // the pickers would set.
        submit.projectId = "1";
        submit.sectionId = "11";
        submit.regionId = "111";
        // Only the code and label arguments vary between these FlowType values.
        submit.area = new FlowType(0, 0, "1001", "一工区", 0L, "", false);
        submit.level = new FlowType(0, 0, "2", "较大", 0L, "", false);
        submit.problemType = new FlowType(0, 0, "safety", "安全", 0L, "", false);
        submit.majorType = new FlowType(0, 0, "civil", "土建", 0L, "", false);
        ((TextView) submit.findViewById(R.id.item_content_problem_submit)).setText("二号口围挡倒塌");
        // The 40x30 JPEG is what photoFullScreen later checks for its 4:3 ratio.
        File photo = File.createTempFile("problem", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // images holds file paths, and exactly one is attached.
        submit.images.add(photo.getAbsolutePath());
        submit.findViewById(R.id.tv_submit_problem_submit).performClick();
        // The screen finishes only after the upload and the submission succeed.
        TestBackend.waitFor(submit::isFinishing);
        return submit;
    }

    @Test
    public void followUpMyProblems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment of MainActivity is the to-do area; page 1 of its pager is the
        // follow-up list.
        UpCommingFragment upComming = (UpCommingFragment) main.getSupportFragmentManager().getFragments().get(0);
        ProblemFollowUpFragment followUp = (ProblemFollowUpFragment) upComming.pagerAdapter.fragments.get(1);
        // loadData is called directly instead of showing the page.
        followUp.loadData();
        TestBackend.waitFor(() -> !followUp.getChildFragmentManager().getFragments().isEmpty());
        ProblemFollowUpItemFragment all = (ProblemFollowUpItemFragment) followUp.getChildFragmentManager().getFragments().get(0);
        // The single item and the filter groups load separately, so both are awaited.
        TestBackend.waitFor(() -> all.items.size() == 1 && followUp.viewModel.flowTypeGroups.getValue().getValue() != null);
        assertEquals("T7502", ((ProblemFollowUp) all.items.get(0)).getId());
        // The first filter group offers four options.
        assertEquals(4, followUp.viewModel.flowTypeGroups.getValue().getValue().get(0).size());

        // the filter button opens the panel, its confirm closes it, the button opens it again
        View filter = followUp.getView().findViewById(R.id.cst_filter_purchase);
        DropDownMenu menu = followUp.getView().findViewById(R.id.mDropDownMenu);
        filter.performClick();
        menu.findViewById(R.id.tv_confirm_up_com_fragment).performClick();
        // The panel's confirm button closes it, and the filter button opens it again.
        assertTrue(menu.isMenuClosed());
        filter.performClick();
        assertFalse(menu.isMenuClosed());

        // the server restarted and forgot the login: its answer to the filter requests shows on the screen
        TestBackend.start(TestBackend.server.port());
        followUp.loadData();
        TestBackend.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitWithPhotos() throws IOException {
        submitProblem();
        List<ProblemQueryData> problems = problemsOfProject1();
        // The two existing problems plus the one just submitted.
        assertEquals(3, problems.size());
        assertTrue(problems.stream().anyMatch(p -> "张工长".equals(p.getSubmitUserName())));
    }

    @Test
    public void queryProblemsOfAProject() {
        ProblemQueryActivity query = open(ProblemQueryActivity.class,
                new Intent("problem_query").putExtra("projectCode", "1").putExtra("projectName", "一号线"));
        // The list and the filter groups load separately, so both are awaited before filtering.
        TestBackend.waitFor(() -> query.fragment.items.size() == 2
                && ((ProblemQueryViewModel) query.viewModel).flowTypeGroups.getValue().getValue() != null);
        // 问题状态 已归档 in the filter panel, confirmed: the panel closes on the archived problem
        View filter = query.findViewById(R.id.cst_filter_purchase_problem_query);
        DropDownMenu menu = query.findViewById(R.id.mDropDownMenu);
        filter.performClick();
        // choose from ApprovalJobsTest selects option 6 of group 1 and returns a view holding the
        // confirm button, which is clicked here.
        ApprovalJobsTest.choose(menu, 1, 6).findViewById(R.id.tv_confirm_up_com_fragment).performClick();
        assertTrue(menu.isMenuClosed());
        // The list reloads asynchronously; only the archived problem remains.
        TestBackend.waitFor(() -> query.fragment.items.size() == 1);
        assertEquals("WT20240002", ((ProblemQueryData) query.fragment.items.get(0)).getCode());
        // the button opens it again; the back key closes it
        filter.performClick();
        assertFalse(menu.isMenuClosed());
        // A full key press, down then up, is dispatched.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back press closes the panel and does not finish the screen.
        assertTrue(menu.isMenuClosed() && !query.isFinishing());
    }

    @Test
    public void detailAndApproveWhenAssigned() {
        // onlyLook false opens the screen in handling mode; the ids are the task and flow waiting
        // for this account.
        ProblemDetailActivity detail = open(ProblemDetailActivity.class, new Intent()
                .putExtra("id", "T7502").putExtra("processInstanceId", "P7005").putExtra("onlyLook", false));
        ProblemDetailViewModel viewModel = (ProblemDetailViewModel) detail.viewModel;
        TestBackend.waitFor(() -> viewModel.detail.getValue() != null);
        assertEquals("基坑临边防护缺失", viewModel.detail.getValue().getTitle());
        detail.findViewById(R.id.tv_approve).performClick();
        // The approval screen receives the task id as its id extra.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("T7502", next.getStringExtra("id"));
    }

    @Test
    public void photoFullScreen() throws IOException {
        submitProblem();
        // The same id is used for the problem and its flow, and onlyLook true opens the screen
        // read-only.
        String id = problemsOfProject1().stream().filter(p -> "张工长".equals(p.getSubmitUserName())).findFirst().get().getId();
        ProblemDetailActivity detail = open(ProblemDetailActivity.class, new Intent()
                .putExtra("id", id).putExtra("processInstanceId", id).putExtra("onlyLook", true));
        ViewGroup pics = detail.findViewById(R.id.gv_pics);
        // The photo grid is filled only after the detail loads.
        TestBackend.waitFor(() -> pics.getChildCount() > 0);
        pics.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        BigImageActivity big = open(BigImageActivity.class, next);
        ImageView photo = big.findViewById(R.id.iv_big);
        // the submitted 40x30 photo, fitted to the screen
        TestBackend.waitFor(() -> photo.getDrawable() != null);
        // width * 3 == height * 4 holds for any scaling of a 4:3 image; for 40x30, 40 * 3 = 120 =
        // 30 * 4.
        assertEquals(photo.getDrawable().getIntrinsicWidth() * 3, photo.getDrawable().getIntrinsicHeight() * 4);
    }
}
