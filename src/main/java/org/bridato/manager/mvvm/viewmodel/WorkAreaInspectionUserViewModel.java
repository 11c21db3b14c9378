/*
 * Loads the inspection users for a date and a user name into the list LiveData inherited from
 * BaseListViewModel. loadData adjusts the inherited pageNum and loading state according to its
 * mode, then calls listInspectionRecordUser through Helpers.ioToMain and subscribeResponse. On
 * success it posts the list paired with the refresh flag; both failure callbacks undo the page
 * step and clear loading.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.WorkAreaInspectionUserRepository;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.util.Helpers;

import org.bridato.manager.data.InspectionUserInfo;
import org.bridato.manager.http.ResponseData;

public final class WorkAreaInspectionUserViewModel extends BaseListViewModel<InspectionUserInfo> {
    public final WorkAreaInspectionUserRepository inspectionModel;

    @ViewModelInject
    public WorkAreaInspectionUserViewModel(WorkAreaInspectionUserRepository mModel) {
        this.inspectionModel = mModel;
    }

    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> params) {
        if (loadMore) {
            // pageNum advances before the request and steps back in either failure callback, so a
            // failed load-more leaves it where it was: 2 becomes 3, then returns to 2.
            pageNum++;
        }
        if (!loadMore && !refresh) {
            // Only a plain first load shows loading; load-more and refresh show none.
            setLoading(true);
        }
        String str = "";
        String date = params != null ? params.get("date") : null;
        // Missing params or keys fall back to the empty string, so the API always receives a
        // non-null date and user name.
        date = date == null ? str : date;
        String userName = params != null ? params.get("userName") : null;
        if (userName != null) {
            str = userName;
        }

        Helpers.subscribeResponse(Helpers.ioToMain(inspectionModel.api().listInspectionRecordUser(date, str)),
                () -> {
                    // Clears loading unless this was a load-more, so a refresh also clears a flag
                    // it never set.
                    if (!loadMore) setLoading(false);
                    return Unit.INSTANCE;
                },
                (ResponseData<ArrayList<InspectionUserInfo>> data) -> {
                    ArrayList<InspectionUserInfo> list = data.getData();
                    if (list == null) {
                        // A null data field throws NullPointerException here instead of posting
                        // null.
                        Intrinsics.throwNpe();
                    }
                    // The refresh flag travels with the list so observers can tell a refreshed
                    // result from other loads.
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
