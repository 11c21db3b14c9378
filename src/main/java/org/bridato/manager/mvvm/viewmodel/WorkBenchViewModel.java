/*
 * Backs the workbench screen with three lazily created LiveData holders and two network flows.
 * fetchUserInfo sends a JSON body through signModel's me call with loading switched on, handing
 * the results to four callback objects that each receive this view model. loadSignDetail stores
 * its filter arguments in fields, computes the current local day as a millisecond window and
 * requests sign details for it. It then posts the returned Sign into the sign LiveData or shows a
 * failure message. Menu filtering is handed to FilterMenuJob, which also gets this instance.
 */
package org.bridato.manager.mvvm.viewmodel;

import android.content.Context;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.UserManager;
import app.filter.GsonHolder;
import app.mvvm.callbacks.FilterMenuJob;
import app.mvvm.callbacks.WorkBenchHideLoadingAction;
import app.mvvm.callbacks.WorkBenchLoadingDismissAction;
import app.mvvm.callbacks.WorkBenchShowErrorAction;
import app.mvvm.callbacks.WorkBenchUserInfoLoadedAction;
import app.network.WorkBenchRepository;


import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.Helpers;

import org.bridato.manager.data.Menu;
import org.bridato.manager.data.Sign;
import org.bridato.manager.http.ResponseData;
import org.json.JSONObject;
import kotlin.LazyKt;

/**
 * 工作台
 */
public final class WorkBenchViewModel extends BaseViewModel {
    /**
     * Repository behind both the me and getSignDetail calls; it also turns a JSON string into a
     * request body.
     */
    public final WorkBenchRepository signModel;

    public final Context context;
    public final GsonHolder jsonUtil;
    public final UserManager userManager;
    /**
     * Each delegate wraps one shared provider in LazyKt.lazy, so its MutableLiveData is created on
     * the first getter call and reused after that.
     */
    public final Lazy menuLiveData$delegate;
    public final Lazy stringsLiveData$delegate;
    public final Lazy signLiveData$delegate;

    /**
     * Last filter values passed to loadSignDetail, replaced on every call.
     */
    public String userId;
    public String keyword;
    public String endDate;

    public final MutableLiveData<Pair<ArrayList<Menu>, ArrayList<String>>> getMenuLiveData() {
        Lazy lazy = this.menuLiveData$delegate;
        // Unchecked cast, because the provider's invoke declares a raw MutableLiveData.
        return (MutableLiveData) lazy.getValue();
    }

    public final MutableLiveData<Triple<String, String, String>> getStringsLiveData() {
        return (MutableLiveData) this.stringsLiveData$delegate.getValue();
    }

    public final MutableLiveData<Sign> getSignLiveData() {
        return (MutableLiveData) this.signLiveData$delegate.getValue();
    }

    //按用户权限筛选菜单
    public final void filterMenuAvailable() {
        // Delegates the permission filtering to FilterMenuJob, which receives this view model.
        new FilterMenuJob(this).run();
    }

    //刷新用户信息，再加载考勤统计
    public final void fetchUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platformType", 2);
            // Loading is switched on before the request is built and subscribed.
            setLoading(true);
            Helpers.subscribeResponse(Helpers.ioToMain(signModel.api().me(signModel.toJsonBody(jsonObject.toString()))), new WorkBenchHideLoadingAction(this),
                    new WorkBenchUserInfoLoadedAction(this), new WorkBenchShowErrorAction(this), new WorkBenchLoadingDismissAction(this));
        } catch (org.json.JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and escapes fetchUserInfo to
            // its caller.
            throw new RuntimeException(e);
        }
    }

    public final void loadSignDetail(String userId, String keyword, String endDate) {
        this.userId = userId;
        this.keyword = keyword;
        this.endDate = endDate;
        long ts = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
        // midnight of the current day in the default time zone, as a UTC timestamp
        long date = ((ts + (long) zone.getRawOffset()) / (long) 86400000) * (long) 86400000;
        // Subtracting the offset turns local midnight back into a UTC instant. Example: at 10:00
        // in a zone with raw offset +8h (28,800,000 ms), adding the offset and flooring to a
        // multiple of 86,400,000 gives 00:00 of that day as UTC, and start becomes 16:00 UTC of
        // the previous day.
        long start = date - (long) zone.getRawOffset();
        // end is the last millisecond before the next local midnight, so the range is inclusive at
        // both ends. getRawOffset ignores daylight saving, so during it the window is aligned to
        // standard-time midnight.
        long end = start + (long) 86400000 - 1;
        // Null filters are sent as empty strings. The start callback is EmptyAction and errors go
        // to IgnoreErrorAction, so a thrown error gives no feedback and this method never changes
        // the loading flag.
        Helpers.subscribeResponse(Helpers.ioToMain(signModel.api().getSignDetail(start, end,
                        this.userId != null ? this.userId : "",
                        this.keyword != null ? this.keyword : "",
                        this.endDate != null ? this.endDate : "")), EmptyAction.INSTANCE,
                (Function1) (new Function1<ResponseData<Sign>, Unit>() {
                    @Override
                    public Unit invoke(ResponseData<Sign> data) {
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        // Reads the same lazy holder as getSignLiveData, creating it if nothing
                        // has asked for it yet.
                        MutableLiveData signLiveData = (MutableLiveData) signLiveData$delegate.getValue();
                        Object sign = data.getData();
                        if (sign != null) {
                            signLiveData.setValue(sign);
                        } else {
                            // A success response without data throws a NullPointerException from
                            // inside the callback instead of posting null.
                            Intrinsics.throwNpe();

                        }
                        return Unit.INSTANCE;
                    }
                }),
                (Function2) (new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String msg) {
                        // Only non-null messages reach the message/toast helper; the code argument
                        // is not used.
                        if (msg != null) {
                            BaseViewModel.setMessageOrToast$default(WorkBenchViewModel.this, msg, 0, 2, (Object) null);
                        }

                        return Unit.INSTANCE;
                    }
                }), IgnoreErrorAction.INSTANCE);
    }

    /**
     * Null-checks each injected argument, including the assisted SavedStateHandle, then wires the
     * three lazy LiveData delegates.
     */
    @ViewModelInject
    public WorkBenchViewModel(Context ctx, GsonHolder mJsonUtil, UserManager mUserManager, WorkBenchRepository mSignModel, @Assisted SavedStateHandle save) {
        super();
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(mJsonUtil, "mJsonUtil");
        Intrinsics.checkParameterIsNotNull(mUserManager, "mUserManager");
        Intrinsics.checkParameterIsNotNull(mSignModel, "mSignModel");
        Intrinsics.checkParameterIsNotNull(save, "save");
        this.context = ctx;
        this.jsonUtil = mJsonUtil;
        this.userManager = mUserManager;
        this.signModel = mSignModel;
        this.menuLiveData$delegate = LazyKt.lazy(MenuLiveDataProvider.INSTANCE);
        this.stringsLiveData$delegate = LazyKt.lazy(StringsLiveDataProvider.INSTANCE);
        this.signLiveData$delegate = LazyKt.lazy(SignLiveDataProvider.INSTANCE);
    }

}
