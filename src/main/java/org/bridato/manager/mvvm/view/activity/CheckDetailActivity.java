/*
 * Shows one check record and lets the user open its process screen, expand two sections or go on
 * to approval. initViews wires four buttons to CheckDetailClickListener with action codes 0 to 3.
 * It then observes the view model's detail LiveData, copying each CheckDetail field into the
 * layout, and requests the detail from the repository API using the "instanceId" intent extra. The
 * success and error actions of that request are built with the same view model. Every view lookup,
 * here and in the listener, goes through findCachedView, which memoizes findViewById results per
 * id.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.mvvm.callbacks.NoOpAction;
import app.mvvm.callbacks.CheckDetailSuccessHandler;
import app.mvvm.callbacks.CheckDetailShowErrorAction;
import app.mvvm.callbacks.LoadErrorLogger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.util.Helpers;

import org.bridato.manager.R;
import org.bridato.manager.data.CheckDetail;
import org.bridato.manager.mvvm.viewmodel.CheckDetailViewModel;

/**
 * The generic argument binds the Hilt base to CheckDetailViewModel, the same class
 * getViewModelClass returns and initViews casts this.viewModel to.
 */
public final class CheckDetailActivity extends Hilt_CheckDetailActivity<CheckDetailViewModel> {
    /**
     * Cache from view id to View, filled only by findCachedView; it stays null until the first
     * lookup creates it.
     */
    public HashMap _$_findViewCache;

    public CheckDetailActivity() {
        // Hands the layout resource id to the Hilt base constructor.
        super(R.layout.activity_check_detail);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.check_detail;
    }

    @Override
    public Class<CheckDetailViewModel> getViewModelClass() {
        return CheckDetailViewModel.class;
    }

    @Override
    public void initViews() {
        // This text view gets the process label and, through action 0, opens the process screen.
        TextView textView = (TextView) findCachedView(R.id.tv_action_menu);

        textView.setText(R.string.check_process);
        textView.setOnClickListener(new CheckDetailClickListener(0, this));

        ((ImageView) findCachedView(R.id.iv_expand)).setOnClickListener(new CheckDetailClickListener(1, this));

        ((ImageView) findCachedView(R.id.iv_expand_check)).setOnClickListener(new CheckDetailClickListener(2, this));

        TextView textView2 = (TextView) findCachedView(R.id.tv_approve);
        // 8 is View.GONE and 0 is View.VISIBLE; because the default is true, the approve button
        // shows only when the caller explicitly passes isDone=false.
        textView2.setVisibility(getIntent().getBooleanExtra("isDone", true) ? 8 : 0);

        ((TextView) findCachedView(R.id.tv_approve)).setOnClickListener(new CheckDetailClickListener(3, this));

        CheckDetailViewModel viewModel;
        // this.viewModel may be null; in that case the observer below is not registered.
        viewModel = (CheckDetailViewModel) this.viewModel;
        if (viewModel != null) {

            LiveData<CheckDetail> liveData = viewModel.detail;
            if (liveData != null) {
                // With the activity as lifecycle owner, updates arrive only while it is at least
                // started, and the observer is removed when the activity is destroyed.
                liveData.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        TextView textView;
                        TextView textView2;
                        TextView textView3;
                        TextView textView4;
                        TextView textView5;
                        TextView textView6;
                        TextView textView7;
                        TextView textView8;
                        TextView textView9;
                        TextView textView10;
                        TextView textView11;
                        TextView textView12;
                        TextView textView13;
                        TextView textView14;
                        TextView textView15;
                        TextView textView16;
                        TextView textView17;
                        TextView textView18;
                        TextView textView19;
                        TextView textView20;
                        TextView textView21;
                        TextView textView22;
                        TextView textView23;
                        TextView textView24;
                        TextView textView25;
                        TextView textView26;
                        TextView textView27;
                        TextView textView28;
                        TextView textView29;
                        TextView textView30;

                        // The observer is raw, so the value arrives as Object and is cast to
                        // CheckDetail; a null value would fail on the first getter call.
                        CheckDetail worksheetDetail = (CheckDetail)o;
                        textView29 = (TextView) findCachedView(R.id.tv_work_type);
                        textView29.setText(worksheetDetail.getWorkTypeName());
                        //工作票类型
                        textView28 = (TextView) findCachedView(R.id.tv_check_type);
                        textView28.setText(worksheetDetail.getTypeName());

                        //工作区域
                        textView27 = (TextView) findCachedView(R.id.tv_work_area);
                        // The work area reads project/section/region, e.g. "P1/S2/R3";
                        // StringBuilder appends a null part as the text "null".
                        StringBuilder stringBuilder= new StringBuilder();
                        stringBuilder.append(worksheetDetail.getProjectName());
                        stringBuilder.append("/");
                        stringBuilder.append(worksheetDetail.getSectionName());
                        stringBuilder.append("/");
                        stringBuilder.append(worksheetDetail.getRegionName());
                        textView27.setText(stringBuilder.toString());

                        //施工（委托）单位
                        textView26 = (TextView) findCachedView(R.id.tv_work_company);
                        textView26.setText(worksheetDetail.getCompanyName());

                        //申请人
                        textView25 = (TextView) findCachedView(R.id.tv_apply_man);
                        textView25.setText(worksheetDetail.getApplyUserName());

                        //申请时间
                        textView24 = (TextView) findCachedView(R.id.tv_work_apply_time);
                        // Times are passed through Helpers.formatTime with a date-time pattern. Long.valueOf
                        // boxes the raw value before the call.
                        textView24.setText(Helpers.formatTime(Long.valueOf(worksheetDetail.getApplyTime()), "yyyy-MM-dd HH:mm:ss"));

                        //状态
                        textView23 = (TextView) findCachedView(R.id.tv_status);
                        textView23.setText(worksheetDetail.getStatusName());


                        //工作地点
                        Object object = worksheetDetail.getRegionName();
                        // object_f is true when the region name is null or empty; the address view
                        // is written only when the name holds text, so otherwise it keeps whatever
                        // the layout or an earlier update left there.
                        boolean object_f = true;
                        if (!((object == null) || ((CharSequence)object).length() == 0)) {
                            object_f = false;
                        }
                        if (!object_f) {
                            textView22 = (TextView) findCachedView(R.id.tv_work_addr);
                            textView22.setText(worksheetDetail.getRegionName());
                        }
                        //线路
                        textView21 = (TextView) findCachedView(R.id.tv_line);
                        textView21.setText(worksheetDetail.getWorkLineName());

                        //开始里程
                        textView20 = (TextView) findCachedView(R.id.tv_km_start);
                        // Mileage values go through String.valueOf with no unit or number
                        // formatting.
                        textView20.setText(String.valueOf(worksheetDetail.getLengthBegin()));

                        //结束里程
                        textView19 = (TextView) findCachedView(R.id.tv_km_end);
                        textView19.setText(String.valueOf(worksheetDetail.getLengthEnd()));

                        //登记站
                        textView18 = (TextView) findCachedView(R.id.tv_register_station);
                        textView18.setText(worksheetDetail.getRegisterLocationName());

                        //撤销站
                        textView17 = (TextView) findCachedView(R.id.tv_unregister_station);
                        textView17.setText(worksheetDetail.getCancelLocationName());

                        //工程　
                        textView16 = (TextView) findCachedView(R.id.tv_work_project);
                        textView16.setText(worksheetDetail.getProjectName());

                        //开始时间
                        textView15 = (TextView) findCachedView(R.id.tv_start_time);
                        textView15.setText(Helpers.formatTime(Long.valueOf(worksheetDetail.getBeginTime()), "yyyy-MM-dd HH:mm:ss"));

                        //结束时间
                        textView14 = (TextView) findCachedView(R.id.tv_end_time);
                        textView14.setText(Helpers.formatTime(Long.valueOf(worksheetDetail.getEndTime()), "yyyy-MM-dd HH:mm:ss"));


                        textView13 = (TextView) findCachedView(R.id.tv_zr_man);
                        textView13.setText(worksheetDetail.getWorkLeader());

                        textView12 = (TextView) findCachedView(R.id.tv_zr_man_phone);
                        textView12.setText(worksheetDetail.getWorkLeaderTel());

                        textView11 = (TextView) findCachedView(R.id.tv_jl_man);
                        textView11.setText(worksheetDetail.getSupervisorLeader());

                        textView10 = (TextView) findCachedView(R.id.tv_jl_man_phone);
                        textView10.setText(worksheetDetail.getSupervisorLeaderTel());

                        textView9 = (TextView) findCachedView(R.id.tv_is_power);
                        // Only a flag equal to 1 shows 是; 0 or any other value shows 否.
                        textView9.setText(worksheetDetail.isPowerCut() == 1 ? "是" : "否");

                        textView8 = (TextView) findCachedView(R.id.tv_is_fire);
                        textView8.setText(worksheetDetail.isFire() == 1 ? "是" : "否");

                        textView7 = (TextView) findCachedView(R.id.tv_has_car);
                        textView7.setText(worksheetDetail.getHasTruck() == 1 ? "是" : "否");

                        //车出发时间
                        boolean string = true;
                        // Each optional text field below uses the same guard: a null or empty
                        // value skips setText and leaves the previous text in place.
                        if (!(worksheetDetail.getTruckTime()==null || worksheetDetail.getTruckTime().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView6 = (TextView) findCachedView(R.id.tv_car_time);
                            String truckTime = worksheetDetail.getTruckTime();
                            try {
                                truckTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(truckTime);
                            } catch (Exception e) {
                                // keep the raw text when it cannot be formatted
                            }
                            textView6.setText(truckTime);
                        }
                        //车出发路线
                        string = true;
                        if (!(worksheetDetail.getTruckWay()==null || worksheetDetail.getTruckWay().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView5 = (TextView) findCachedView(R.id.tv_car_route);
                            textView5.setText(worksheetDetail.getTruckWay());
                        }
                        //机具及材料
                        string = true;
                        if (!(worksheetDetail.getToolContent()==null || worksheetDetail.getToolContent().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView4 = (TextView) findCachedView(R.id.tv_tools);
                            textView4.setText(worksheetDetail.getToolContent());
                        }
                        //工作内容
                        string = true;
                        if (!(worksheetDetail.getWorkContent()==null || worksheetDetail.getWorkContent().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView3 = (TextView) findCachedView(R.id.tv_work_content);
                            textView3.setText(worksheetDetail.getWorkContent());
                        }
                        //安全措施
                        string = true;
                        if (!(worksheetDetail.getSafeContent()==null || worksheetDetail.getSafeContent().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView2 = (TextView) findCachedView(R.id.tv_securet_content);
                            textView2.setText(worksheetDetail.getSafeContent());
                        }
                        //其他
                        string = true;
                        if (!(worksheetDetail.getGldwWorkOther()==null || worksheetDetail.getGldwWorkOther().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView = (TextView) findCachedView(R.id.tv_other);
                            textView.setText(worksheetDetail.getGldwWorkOther());
                        }
                        //施工人数
                        string = true;
                        if (!(worksheetDetail.getWorkNumber()==null || worksheetDetail.getWorkNumber().length() == 0)){
                            string = false;
                        }
                        if (!string){
                            textView30 = (TextView) findCachedView(R.id.tv_member_count);
                            // The guard above has already ruled out null, so toString cannot fail
                            // here.
                            textView30.setText(worksheetDetail.getWorkNumber().toString());
                        }
                    }
                });
            }
        }
        // Read again so that the request is also skipped when no view model is set.
        viewModel = (CheckDetailViewModel) this.viewModel;
        if (viewModel != null) {
            // The "instanceId" extra is required; without it initViews throws NullPointerException
            // after the listeners and observer are already registered.
            String stringExtra = getIntent().getStringExtra("instanceId");
            if (stringExtra != null) {
                // The API call for this id is wrapped by Helpers.ioToMain and subscribed with four
                // callbacks: a no-op action, a success handler and an error action both bound to
                // the view model, and LoadErrorLogger.
                Helpers.subscribeResponse(Helpers.ioToMain(viewModel.repository.api().getCheckDetail(stringExtra)), NoOpAction.INSTANCE,
                        new CheckDetailSuccessHandler(viewModel), new CheckDetailShowErrorAction(viewModel),
                        LoadErrorLogger.INSTANCE);
            } else {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        // A null entry triggers a fresh lookup on every call; an id that findViewById cannot
        // resolve is cached as null and so is looked up again each time.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public Toolbar getToolbar() {
        // Comes from the top_toolbar view of this layout, through the same cache.
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

}
