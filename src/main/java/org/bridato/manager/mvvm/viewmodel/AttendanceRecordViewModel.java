/*
 * Loads pages of attendance records from the sign-data list request and publishes each page with
 * its total count. loadData moves the inherited pageNum, reads eight filters from the map and
 * hands the request to Helpers.subscribeResponse with four callbacks. The response callback sends
 * the records and the refresh flag to the inherited list LiveData, and it posts the total to
 * total2. The callbacks that take a code and message or a Throwable undo a load-more increment.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

import org.bridato.manager.data.Attendance;
import org.bridato.manager.data.Page;
import org.bridato.manager.http.ResponseData;
import app.util.StringUtils;

/**
 * @description 考勤记录
 */
public final class AttendanceRecordViewModel extends BaseListViewModel<Attendance> {
    public final ApiService model;
    /**
     * Holds each response page's total. It uses postValue, so it may be set from any thread.
     */
    public final MutableLiveData<Integer> total2;

    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> params) {
        // loadMore wins when both flags are true. For example, pageNum 3 becomes 4 here, refresh
        // resets it to 1, and a plain load keeps it and only turns loading on.
        if (loadMore) {
            pageNum++;
        } else if (refresh) {
            pageNum = 1;
        } else {
            this.setLoading(true);
        }

        // A null map, or a missing or null entry, yields an empty string, so all eight filters are
        // always sent. For example, {company=A} gives "A" and seven empty strings.
        String company = params != null && params.get("company") != null ? params.get("company") : "";
        String projectId = params != null && params.get("projectId") != null ? params.get("projectId") : "";
        String regionId = params != null && params.get("regionId") != null ? params.get("regionId") : "";
        String sectionId = params != null && params.get("sectionId") != null ? params.get("sectionId") : "";
        String startTime = params != null && params.get("startTime") != null ? params.get("startTime") : "";
        String endTime = params != null && params.get("endTime") != null ? params.get("endTime") : "";
        String signStatus = params != null && params.get("signStatus") != null ? params.get("signStatus") : "";
        String condition = params != null && params.get("condition") != null ? params.get("condition") : "";

        // listSignData takes signStatus and condition before startTime and endTime, which is not
        // the order they were read above.
        Helpers.subscribeResponse(
                Helpers.ioToMain(this.model.api().listSignData(pageSize, pageNum, company, projectId, regionId, sectionId, signStatus, condition, startTime, endTime)),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Clears the flag that only a plain load sets.
                        setLoading(false);
                        return Unit.INSTANCE;
                    }
                },
                new Function1<ResponseData<Page<Attendance>>, Unit>() {
                    final boolean $refresh = refresh;
                    @Override
                    public Unit invoke(ResponseData<Page<Attendance>> responseData) {
                        ResponseData<Page<Attendance>> it = responseData;
                        // A missing page or records list throws NullPointerException, so nothing
                        // is published for that response.
                        if (it.getData() == null || it.getData().getRecords() == null) {
                            Intrinsics.throwNpe();
                        }
                        // setValue, unlike postValue below, must run on the main thread.
                        getListLiveData().setValue(new Pair<>(it.getData().getRecords(), this.$refresh));
                        total2.postValue(it.getData().getTotal());
                        return Unit.INSTANCE;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    final boolean $loadMore = loadMore;
                    @Override
                    public Unit invoke(Integer i, String s) {
                        // Restores the page a load-more skipped ahead to, e.g. 4 back to 3, so a
                        // retry asks for the same page. Refresh and plain loads leave pageNum
                        // alone.
                        if ($loadMore) {
                            pageNum--;
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function1<Throwable, Unit>() {
                    final boolean $loadMore = loadMore;
                    @Override
                    public Unit invoke(Throwable th) {
                        Throwable e = th;
                        // Logs the error with this class's prefix, then applies the same rollback
                        // as the code-and-message callback.
                        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "AttendanceRecordViewModel:"), "msg", "tag", "msg");
                        if ($loadMore) {
                            pageNum--;
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @ViewModelInject
    public AttendanceRecordViewModel(ApiService mModel) {
        this.model = mModel;
        total2 = new MutableLiveData<>();
    }
}
