/*
 * Loads line inspection records for a date and a line name into the list LiveData inherited from
 * BaseListViewModel, using listLineRecord on a WorkAreaInspectionUserRepository. loadData moves
 * pageNum and the loading state by mode, sends the request through Helpers.ioToMain and
 * subscribeResponse, and posts the list paired with the refresh flag. Failures undo the page step
 * and clear loading. A separate lineRecordsLiveData is built lazily, but loadData never writes to
 * it.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.WorkAreaInspectionUserRepository;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.util.Helpers;

import org.bridato.manager.data.LineRecord;
import org.bridato.manager.http.ResponseData;

import kotlin.LazyKt;

public final class WorkAreaInspectionViewModel extends BaseListViewModel<LineRecord> {
    public final WorkAreaInspectionUserRepository lineModel;

    /**
     * Created on first getValue through LineRecordLiveDataFactory; loadData results go to
     * getListLiveData instead.
     */
    public final Lazy lineRecordsLiveData = LazyKt.lazy(LineRecordLiveDataFactory.INSTANCE);

    @ViewModelInject
    public WorkAreaInspectionViewModel(WorkAreaInspectionUserRepository mModel) {
        this.lineModel = mModel;
    }

    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> params) {
        if (loadMore) {
            // The increment is undone in either failure callback: 4 becomes 5 and returns to 4 if
            // the load fails.
            pageNum++;
        }
        if (!loadMore && !refresh) {
            setLoading(true);
        }
        String str = "";
        String date = params != null ? params.get("date") : null;
        // An absent date or lineName becomes "", so listLineRecord never receives null.
        date = date == null ? str : date;
        String lineName = params != null ? params.get("lineName") : null;
        if (lineName != null) {
            str = lineName;
        }

        Helpers.subscribeResponse(Helpers.ioToMain(lineModel.api().listLineRecord(date, str)),
                () -> {
                    // Completion clears loading except for load-more, which never set it.
                    if (!loadMore) setLoading(false);
                    return Unit.INSTANCE;
                },
                (ResponseData<ArrayList<LineRecord>> data) -> {
                    ArrayList<LineRecord> list = data.getData();
                    if (list == null) {
                        // A null list throws NullPointerException rather than being posted.
                        Intrinsics.throwNpe();
                    }
                    // Pairs the list with refresh so observers can tell a reload from a first or
                    // paged load.
                    getListLiveData().setValue(new Pair<>(list, refresh));
                    return Unit.INSTANCE;
                },
                (Integer errorCode, String msg) -> {
                    if (loadMore) pageNum--;
                    if (!loadMore && !refresh) setLoading(false);
                    return Unit.INSTANCE;
                },
                (Throwable e) -> {
                    StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载线路错误:"), "msg", "tag", "msg");
                    if (loadMore) pageNum--;
                    if (!loadMore && !refresh) setLoading(false);
                    return Unit.INSTANCE;
                });
    }
}
