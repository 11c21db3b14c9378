/*
 * Shows a section's planned and current work figures, lets the user edit four current values and
 * submits them. On creation the signed-in user's section id goes to the view model's
 * loadWorkReport. Each observed report fills the labels and seeds the fields pillowNum, metalLen,
 * railLen and turnoutNum. Tapping an editable row opens InputTextActivity with a request code, and
 * onActivityResult parses the returned text into the matching field and label. Choosing another
 * area replaces sectionId and reloads the report. Submit sends the four fields and sectionId as
 * JSON, and the screen closes when the view model's submitted live data emits.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.callbacks.WorkReportSubmitErrorHandler;
import app.mvvm.callbacks.WorkReportLoadingDismissAction;
import app.mvvm.callbacks.WorkReportShowErrorAction;
import app.mvvm.callbacks.WorkReportSubmittedAction;
import app.network.ApiRepository;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Objects;

import app.util.Helpers;

import org.bridato.manager.R.id;
import org.bridato.manager.data.TertiaryArea;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.data.WorkReport;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;
import org.bridato.manager.widget.ItemInfoView;
import org.json.JSONException;
import org.json.JSONObject;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class WorkReportActivity extends Hilt_WorkReportActivity {
    /**
     * Section whose report is loaded and submitted; set in onCreate from the stored user info and
     * replaced only by a valid onTertiaryAreaResult.
     */
    public String sectionId = "";
    /**
     * These four fields are the values sent on submit: each loaded report seeds them and accepted
     * input overwrites them, so a later report load discards any edits made before it.
     */
    public int pillowNum;
    public int metalLen;
    public float railLen;
    public int turnoutNum;

    /**
     * Raw map from Integer view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;

    public WorkReportActivity() {
        super(R.layout.activity_work_report);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_work_report;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(id.top_toolbar);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public Class<WorkReportViewModel> getViewModelClass() {
        return WorkReportViewModel.class;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers are registered only when a view model exists; otherwise the screen shows
        // no data and never closes on its own.
        WorkReportViewModel workReportViewModel = (WorkReportViewModel) viewModel;
        if (workReportViewModel != null) {
            ((MutableLiveData) workReportViewModel.workReport.getValue()).observe(this, value -> {
                // Every emitted report rewrites all eight figure labels with a unit suffix and
                // resets the four editable fields to the report's current values.
                WorkReport workReport = (WorkReport) value;
                ((ItemInfoView) findCachedView(id.item_total_mileage)).setRightText(workReport.getPlanRailLen() + "公里");
                metalLen = workReport.getCurMetalLen();
                ((ItemInfoView) findCachedView(id.item_completed)).setRightText(workReport.getCurRailLen() + "公里");
                pillowNum = workReport.getCurPillowNum();
                ((ItemInfoView) findCachedView(id.item_all)).setRightText(workReport.getPlanPillowNum() + "根");
                ((ItemInfoView) findCachedView(id.item_arrivals)).setRightText(workReport.getCurPillowNum() + "根");
                railLen = workReport.getCurRailLen();
                ((ItemInfoView) findCachedView(id.item_group_num)).setRightText(workReport.getPlanTurnoutNum() + "组");
                ((ItemInfoView) findCachedView(id.item_turnout_arrivals)).setRightText(workReport.getCurTurnoutNum() + "组");
                turnoutNum = workReport.getCurTurnoutNum();
                ((ItemInfoView) findCachedView(id.item_total)).setRightText(workReport.getPlanMetalLen() + "公里");
                ((ItemInfoView) findCachedView(id.item_rail_arrivals)).setRightText(workReport.getCurMetalLen() + "公里");
            });

            // Any emission closes the screen; the boolean it carries is not checked.
            workReportViewModel.getSubmittedLiveData().observe(this, aBoolean -> {
                finish();
            });
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first load uses the section of the stored user; the area selector can change it
        // later.
        UserInfo userInfo = getUserManager().userInfo;
        sectionId = String.valueOf(userInfo != null ? userInfo.getSectionId() : null);
        WorkReportViewModel viewModel = (WorkReportViewModel) WorkReportActivity.this.viewModel;
        if (viewModel != null) {
            viewModel.loadWorkReport(sectionId);
        }
    }

    @Override
    public void initViews() {
        // One listener serves all seven views and dispatches by comparing the clicked view with
        // each cached view: the two header rows open the area selector, four rows open text input
        // with request codes 3 to 6, and the last submits.
        setOnClickListeners(new View[]{findCachedView(id.item_name), findCachedView(id.item_project_section),
                        findCachedView(id.item_completed), findCachedView(id.item_arrivals),
                        findCachedView(id.item_turnout_arrivals), findCachedView(id.item_rail_arrivals),
                        findCachedView(id.tv_submit)},
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (Objects.equals(view, findCachedView(id.item_name))
                                || Objects.equals(view, findCachedView(id.item_project_section))) {
                            WorkReportActivity.this.showAreaSelector();
                        } else if (Objects.equals(view, findCachedView(id.item_completed))) {
                            // Code 3 edits the completed rail length; the row's current right-hand
                            // text, as shown, is handed over as the starting value.
                            startInputForResult(WorkReportActivity.this, 3,
                                    String.valueOf(((ItemInfoView) findCachedView(id.item_completed)).getRightText()));
                        } else if (Objects.equals(view, findCachedView(id.item_arrivals))) {
                            startInputForResult(WorkReportActivity.this, 4,
                                    String.valueOf(((ItemInfoView) findCachedView(id.item_arrivals)).getRightText()));
                        } else if (Objects.equals(view, findCachedView(id.item_turnout_arrivals))) {
                            startInputForResult(WorkReportActivity.this, 5,
                                    String.valueOf(((ItemInfoView) findCachedView(id.item_turnout_arrivals)).getRightText()));
                        } else if (Objects.equals(view, findCachedView(id.item_rail_arrivals))) {
                            startInputForResult(WorkReportActivity.this, 6,
                                    String.valueOf(((ItemInfoView) findCachedView(id.item_rail_arrivals)).getRightText()));
                        } else if (Objects.equals(view, findCachedView(id.tv_submit))) {
                            // Values come from the fields, not from the labels, so only loaded
                            // figures or accepted input are sent; nothing happens without a view
                            // model.
                            WorkReportViewModel viewModel = (WorkReportViewModel) WorkReportActivity.this.viewModel;
                            if (viewModel != null) {
                                int curMetalLen = WorkReportActivity.this.metalLen;
                                int curPillowNum = WorkReportActivity.this.pillowNum;
                                Float curRailLen = WorkReportActivity.this.railLen;
                                int curTurnoutNum = WorkReportActivity.this.turnoutNum;
                                String curSectionId = WorkReportActivity.this.sectionId;

                                // Loading is switched on before the request is built; the
                                // callbacks bound to the view model receive the outcome.
                                viewModel.setLoading(true);
                                ApiRepository repository = viewModel.repository;
                                // The body carries curMetalLen, curPillowNum, curRailLen,
                                // curTurnoutNum and sectionId; railLen is boxed to Float so it is
                                // stored as a number.
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("curMetalLen", curMetalLen);
                                    jSONObject.put("curPillowNum", curPillowNum);
                                    jSONObject.put("curRailLen", curRailLen);
                                    jSONObject.put("curTurnoutNum", curTurnoutNum);
                                    jSONObject.put("sectionId", curSectionId);
                                } catch (JSONException e) {
                                    // A JSONException from put is rethrown unchecked instead of
                                    // being reported to the user.
                                    throw new RuntimeException(e);
                                }

                                String json = jSONObject.toString();

                                // The JSON text is wrapped by toJsonBody, sent through reportWork,
                                // moved by ioToMain, and handed with four view-model-bound
                                // callbacks to subscribeResponse.
                                Helpers.subscribeResponse(Helpers.ioToMain(repository.api().reportWork(repository.toJsonBody(json))),
                                        new WorkReportLoadingDismissAction(viewModel),
                                        new WorkReportSubmittedAction(viewModel),
                                        new WorkReportShowErrorAction(viewModel),
                                        new WorkReportSubmitErrorHandler(viewModel)
                                );
                            }
                        }
                    }
                });

        ((ItemInfoView) findCachedView(id.item_name)).setRightText(getUserManager().userInfo != null ? getUserManager().userInfo.getProjectName() : null);
        ((ItemInfoView) findCachedView(id.item_project_section)).setRightText(getUserManager().userInfo != null ? getUserManager().userInfo.getSectionName() : null);
        ((ItemInfoView) findCachedView(id.item_reporter)).setRightText(getUserManager().userInfo != null ? getUserManager().userInfo.getName() : null);
        ((ItemInfoView) findCachedView(id.item_report_time)).setRightText(Helpers.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Passes the current text under the extra "value"; the answer returns to onActivityResult
     * under the same request code, which selects the field to update.
     */
    public static final void startInputForResult(WorkReportActivity activity, int code, String value) {
        Intent intent = new Intent(activity, InputTextActivity.class);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String stringExtra;
        boolean isEmpty = true;
        // -1 is Activity.RESULT_OK; a cancelled or other result leaves all fields and labels
        // unchanged.
        if (resultCode == -1) {
            if (intent != null) {
                stringExtra = intent.getStringExtra("result");
            } else {
                stringExtra = null;
            }
            // A missing intent, a missing "result" extra or an empty string counts as empty and is
            // ignored without any message.
            if (!(stringExtra == null || stringExtra.length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                try {
                    // The rail length accepts decimals, the other fields whole numbers; a
                    // non-numeric or out-of-range result throws, a message is shown, and the field
                    // and its label are left as they were.
                    int parseInt = requestCode == 3 ? 0 : Integer.parseInt(stringExtra);
                    // Example: "12.5" with code 3 sets railLen to 12.5 and the label to 12.5 with
                    // its unit; the same text with code 4 fails Integer.parseInt, so only the
                    // toast appears and pillowNum keeps its old value.
                    if (requestCode == 3) {
                        float parseFloat = Float.parseFloat(stringExtra);
                        railLen = parseFloat;
                        ((ItemInfoView) findCachedView(id.item_completed)).setRightText(parseFloat + "公里");
                    } else if (requestCode == 4) {
                        pillowNum = parseInt;
                        ((ItemInfoView) findCachedView(id.item_arrivals)).setRightText(parseInt + "根");
                    } else if (requestCode == 5) {
                        turnoutNum = parseInt;
                        ((ItemInfoView) findCachedView(id.item_turnout_arrivals)).setRightText(parseInt + "组");
                    } else if (requestCode == 6) {
                        // Code 6 writes metalLen, the value submitted as curMetalLen.
                        metalLen = parseInt;
                        ((ItemInfoView) findCachedView(id.item_rail_arrivals)).setRightText(parseInt + "公里");
                    }
                } catch (Exception unused) {
                    // Any exception from parsing or updating ends in this toast; codes other than
                    // 3 to 6 change nothing.
                    showToast("输入格式不正确");
                }
            }
        }
    }

    @Override
    public void onTertiaryAreaResult(TertiaryAreaResult tertiaryAreaResult) {
        String str;
        // A result without a section, or with a null or empty section code, is rejected with a
        // prompt and keeps the old section and report.
        TertiaryArea section = tertiaryAreaResult.getSection();
        if (section != null) {
            str = section.getCode();
        } else {
            str = null;
        }
        if (str == null || str.length() == 0) {
            this.showToast(R.string.please_select_section);
            return;
        }
        // Only after a valid code are sectionId and both header labels replaced and the report
        // reloaded for that code; the reload then resets the editable fields.
        sectionId = str;
        ((ItemInfoView) findCachedView(id.item_name)).setRightText(tertiaryAreaResult.getProject().getName());
        ((ItemInfoView) findCachedView(id.item_project_section)).setRightText(tertiaryAreaResult.getSection().getName());
        WorkReportViewModel viewModel = (WorkReportViewModel) WorkReportActivity.this.viewModel;
        if (viewModel != null) {
            viewModel.loadWorkReport(str);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedView(int i) {
        // The map is created lazily, so the first lookup after construction also allocates it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        // A lookup that finds no view stores null, so that id is searched again on the next call
        // instead of being served from the cache.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
