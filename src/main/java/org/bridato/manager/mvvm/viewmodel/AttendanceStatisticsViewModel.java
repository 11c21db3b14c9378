/*
 * Fetches attendance rates and attendance statistics for a project and publishes each list through
 * its own LiveData. Each load passes an attendance API request to Helpers.subscribeResponse with
 * four callbacks: a shared no-op, a handler that posts the data, a handler that shows a non-null
 * message, and a shared logger for Throwables. The two loads share only the api, so they may run
 * in any order.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.AttendanceApi;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.Helpers;

import org.bridato.manager.data.AttendanceRate;
import org.bridato.manager.data.AttendanceStatistic;
import org.bridato.manager.http.ResponseData;

public final class AttendanceStatisticsViewModel extends BaseViewModel {
    public final AttendanceApi model;
    /**
     * Receives statistics with null entries removed, or null when a response carries no data.
     */
    public MutableLiveData<List<AttendanceStatistic>> statisticsLiveData;
    /**
     * Receives rate data exactly as returned, including null.
     */
    public MutableLiveData<List<AttendanceRate>> rateLiveData;

    /**
     * Requests rates for project between startTime and endTime.
     */
    public final void loadAttendanceRate(String project, String startTime, String endTime) {
        Helpers.subscribeResponse(
                Helpers.ioToMain(model.api().attendanceRate(project, startTime, endTime)),
                RateFinallyAction.INSTANCE,
                new Function1<ResponseData<List<AttendanceRate>>, Unit>() {
                    @Override
                    public Unit invoke(ResponseData<List<AttendanceRate>> responseData) {
                        // Posts the data unchanged, with no null filtering, unlike loadStatistics.
                        ResponseData<List<AttendanceRate>> it = responseData;
                        ((MutableLiveData) rateLiveData).postValue(it.getData());
                        return Unit.INSTANCE;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer i, String s) {
                        String s2 = s;
                        String msg = s2;
                        // A null message shows nothing, and the integer code is ignored in every
                        // case.
                        if (msg != null) {
                            BaseViewModel.setMessageOrToast$default(AttendanceStatisticsViewModel.this, msg, 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                },
                RateErrorHandler.INSTANCE
        );
    }

    /**
     * status is forwarded to the request unchanged.
     */
    public final void loadStatistics(String project, String startTime, int status) {
        Helpers.subscribeResponse(
                Helpers.ioToMain(model.api().attendanceStatistics(project, startTime, status)),
                StatisticFinallyAction.INSTANCE,
                new Function1<ResponseData<List<AttendanceStatistic>>, Unit>() {
                    @Override
                    public Unit invoke(ResponseData<List<AttendanceStatistic>> responseData) {
                        ResponseData<List<AttendanceStatistic>> it = responseData;
                        MutableLiveData<List<AttendanceStatistic>> statisticsLiveData1 = statisticsLiveData;
                        List<AttendanceStatistic> data = it.getData();
                        // drop null entries before publishing
                        if (data != null && !data.isEmpty()) {
                            // Removal goes through the iterator to avoid
                            // ConcurrentModificationException, and it needs a list that supports
                            // remove. For example, [a, null, b] becomes [a, b].
                            Iterator<AttendanceStatistic> it2 = data.iterator();
                            while (it2.hasNext()) {
                                if (it2.next() == null) {
                                    it2.remove();
                                }
                            }
                        }
                        // Posts null for absent data and an empty list as received.
                        statisticsLiveData1.postValue(data);
                        return Unit.INSTANCE;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer i, String s) {
                        String s2 = s;
                        String msg = s2;
                        if (msg != null) {
                            BaseViewModel.setMessageOrToast$default(AttendanceStatisticsViewModel.this, msg, 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                },
                StatisticErrorHandler.INSTANCE
        );
    }

    @ViewModelInject
    public AttendanceStatisticsViewModel(AttendanceApi model, @Assisted SavedStateHandle save) {
        this.model = model;
        statisticsLiveData = new MutableLiveData<>();
        rateLiveData = new MutableLiveData<>();
    }
}
