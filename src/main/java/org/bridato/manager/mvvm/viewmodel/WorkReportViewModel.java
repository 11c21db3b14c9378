/*
 * Fetches a project's work report, its work and track-laying progress and a region's track-laying
 * record, and uploads new track-laying figures. Each call turns loading on, passes the repository
 * API call through Helpers.ioToMain, and subscribes with Helpers.subscribeResponse and four
 * callbacks built around this view model. Results land in lazily created LiveData holders, either
 * directly through DataPoster or through the callback classes that receive the view model. A
 * holder is created only on its first getValue().
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.base.UserManager;
import app.mvvm.callbacks.WorkReportDataErrorHandler;
import app.mvvm.callbacks.WorkReportDataHandler;
import app.mvvm.callbacks.WorkReportDismissAction;
import app.mvvm.callbacks.WorkReportErrorHandler;
import app.mvvm.callbacks.WorkReportFailureHandler;
import app.mvvm.callbacks.WorkReportHideLoadingAction;
import app.mvvm.callbacks.WorkReportLoadingStopper;
import app.mvvm.callbacks.WorkReportMessageHandler;
import app.mvvm.callbacks.WorkReportRecordMessageHandler;
import app.mvvm.callbacks.WorkReportSuccessHandler;
import app.mvvm.callbacks.WorkReportToastHandler;
import app.mvvm.callbacks.WorkReportTrackLayingAction;
import app.network.WorkReportRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

import org.bridato.manager.data.TrackLayingInfo;
import org.bridato.manager.data.TrackLayingItem;
import org.bridato.manager.data.WorkReport;
import org.bridato.manager.http.ResponseData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Daily work report, track-laying report and the progress summaries of a project.
 */
public final class WorkReportViewModel extends BaseViewModel {
    public final UserManager userManager;
    public final WorkReportRepository repository;

    /**
     * Each holder is read through getValue() and cast to its MutableLiveData.
     */
    public final Lazy workReport = LazyKt.lazy(NewLiveDataInitializer.INSTANCE);
    public final Lazy workDetailLiveData = LazyKt.lazy(NewLiveDataInitializer.INSTANCE);
    public final Lazy trackLayingLiveData = LazyKt.lazy(NewLiveDataInitializer.INSTANCE);
    public final Lazy trackLayingInfo = LazyKt.lazy(NewLiveDataInitializer.INSTANCE);
    public final Lazy submittedLiveData = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);

    @ViewModelInject
    public WorkReportViewModel(UserManager userManager, WorkReportRepository repository) {
        this.userManager = userManager;
        this.repository = repository;
    }

    public final MutableLiveData<Boolean> getSubmittedLiveData() {
        // The first call creates the holder through BooleanLiveDataFactory, and the raw cast
        // relies on that value being a MutableLiveData.
        return (MutableLiveData) this.submittedLiveData.getValue();
    }

    //查询工作记录
    public final void loadWorkReport(String sectionId) {
        setLoading(true);
        // loadWorkReport and loadTrackLayingInfo use the same callback classes and differ only in
        // the holder their DataPoster fills.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getWorkReport(sectionId)), new WorkReportHideLoadingAction(this),
                new DataPoster<WorkReport>(workReport), new WorkReportRecordMessageHandler(this),
                new WorkReportErrorHandler(this));
    }

    //查询工作进度
    public final void loadWorkDetail(String projectId) {
        setLoading(true);
        // This request and the track-laying detail request below use their own callback classes.
        // Any holder those classes fill is reached through the view model passed to each of them.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().listWorkDetail(projectId)), new WorkReportLoadingStopper(this),
                new WorkReportDataHandler(this), new WorkReportToastHandler(this),
                new WorkReportDataErrorHandler(this));
    }

    //查询累计铺轨进度
    public final void loadTrackLayingDetail(String projectId) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().listTrackLayingDetail(projectId)), new WorkReportDismissAction(this),
                new WorkReportTrackLayingAction(this), new WorkReportMessageHandler(this),
                new WorkReportErrorHandler(this));
    }

    //查询铺轨记录
    public final void loadTrackLayingInfo(String regionId) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getTrackLayingInfo(regionId)), new WorkReportHideLoadingAction(this),
                new DataPoster<TrackLayingInfo>(trackLayingInfo), new WorkReportRecordMessageHandler(this),
                new WorkReportErrorHandler(this));
    }

    //上报铺轨记录
    public final void reportTrackLaying(String regionId, List<TrackLayingItem> items) {
        // The body is sent as {"regionId": regionId, "items": [{"lineId": ..., "curRailLength":
        // ...}, ...]}, with one entry per item in list order. An empty list sends an empty items
        // array, and a null list throws at the for-each before any request is made.
        JSONObject body = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (TrackLayingItem item : items) {
                array.put(new JSONObject().put("lineId", item.getLineId()).put("curRailLength", item.getCurRailLength()));
            }
            body.put("regionId", regionId);
            body.put("items", array);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked. This happens before
            // setLoading, so a failure leaves the loading state untouched and no request is sent.
            throw new RuntimeException(e);
        }
        setLoading(true);
        // Unlike the loads, this upload's callbacks write to no holder directly. A result is
        // reported only through the four handler classes built with this view model.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().reportTrackLaying(repository.toJsonBody(body.toString()))),
                new WorkReportDismissAction(this), new WorkReportSuccessHandler(this),
                new WorkReportToastHandler(this), new WorkReportFailureHandler(this));
    }

    /**
     * Hands the response data to the LiveData behind the holder.
     */
    public static final class DataPoster<T> extends Lambda<Unit> implements Function1<ResponseData<T>, Unit> {
        /**
         * The Lazy whose value is the MutableLiveData to fill. It is read only when the callback
         * runs, so constructing a poster does not create the LiveData.
         */
        public final Lazy holder;

        public DataPoster(Lazy holder) {
            // Arity 1 for the Kotlin Lambda base, matching the single ResponseData argument of
            // Function1.
            super(1);
            this.holder = holder;
        }

        /**
         * setValue is LiveData's main-thread setter, so this must run on the main thread. Null
         * data in the response is set as null, and observers receive it.
         */
        @Override
        public Unit invoke(ResponseData<T> responseData) {
            ((MutableLiveData) holder.getValue()).setValue(responseData.getData());
            return Unit.INSTANCE;
        }
    }
}
