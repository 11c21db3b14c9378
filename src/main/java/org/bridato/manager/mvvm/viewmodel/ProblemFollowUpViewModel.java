/*
 * Pages through the problem follow-up list. loadData moves the pageNum inherited from
 * BaseListViewModel, writes pageNum and pageSize into the caller's params and enqueues
 * getProblemList. The inner callbacks then publish the records or undo the page change. pageNum is
 * the state they share with loadData, so a load-more that fails or throws leaves it where it was.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.network.ProblemFollowUpRepository;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.request.RequestUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.data.Page;
import org.bridato.manager.data.ProblemFollowUp;
import org.bridato.manager.http.ResponseData;

/**
 * <pre>
 *     desc   : 问题跟进
 * </pre>
 */

public final class ProblemFollowUpViewModel extends BaseListViewModel<ProblemFollowUp> {

    public final ProblemFollowUpRepository model;
    /**
     * Built on first read through ListLiveDataInitializer. Nothing in this class sets its value.
     */
    public final Lazy<MutableLiveData<ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>>> flowTypeGroups;

    @ViewModelInject
    public ProblemFollowUpViewModel(ProblemFollowUpRepository model) {
        this.model = model;
        this.flowTypeGroups = LazyKt.lazy(ListLiveDataInitializer.INSTANCE);
    }

    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> params) {
        if (loadMore) pageNum++;
        if (!refresh && !loadMore) setLoading(true);
        if (!loadMore && refresh) pageNum = 1;


        // With null params no paging keys are added and getProblemList receives null. A non-null
        // map is changed in place, so the caller's map keeps these keys.
        if (params != null) {
            params.put("pageNum", String.valueOf(pageNum));
        }
        if (params != null) {
            params.put("pageSize", String.valueOf(pageSize));
        }

        RequestUtils.enqueue(RequestUtils.toRequest(model.api().getProblemList(params)),
                new RequestStartCallback(),
                new SuccessCallback(refresh),
                new FailureCallback(refresh, loadMore),
                new ExceptionCallback(refresh, loadMore)
        );
    }

    /**
     * Clears the loading flag that loadData raised for a first load.
     */
    private final class RequestStartCallback extends Lambda<Unit> implements Function0<Unit> {

        public RequestStartCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            setLoading(false);
            return Unit.INSTANCE;
        }

    }

    /**
     * Publishes a page of records paired with the refresh flag, so observers of the list live data
     * can tell a reset from an added page.
     */
    private final class SuccessCallback extends Lambda<Unit> implements Function1<ResponseData<Page<ProblemFollowUp>>, Unit> {

        /**
         * Call back and set data
         *
         * @param refresh the refresh status
         */
        public SuccessCallback(boolean refresh) {
            super(1);
            this.refresh = refresh;
        }

        private final boolean refresh;

        @Override
        public Unit invoke(ResponseData<Page<ProblemFollowUp>> d) {
            Page<ProblemFollowUp> page = d.getData();
            ArrayList<ProblemFollowUp> records = page != null ? page.getRecords() : null;
            // A null page or null records throws here. Nothing is published, and a load-more
            // increment is not rolled back.
            if (records == null) {
                throw new NullPointerException();
            }
            getListLiveData().setValue(new Pair<>(records, refresh));
            return Unit.INSTANCE;
        }

    }

    private final class FailureCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {

        /**
         * Call back if failed
         *
         * @param refresh  the refresh status
         * @param loadMore the more list status
         */
        public FailureCallback(boolean refresh, boolean loadMore) {
            super(2);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        private final boolean refresh, loadMore;

        /**
         * Undoes the load-more increment, so the next load-more asks for the same page again. It
         * clears the loading flag only for a first load, the one mode that raised it. code and msg
         * are ignored.
         */
        @Override
        public Unit invoke(Integer code, String msg) {
            if (loadMore) pageNum--;
            if (!refresh && !loadMore) setLoading(false);
            return Unit.INSTANCE;
        }

    }

    private final class ExceptionCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

        /**
         * Call back if exception.
         *
         * @param refresh  refresh status
         * @param loadMore more list status
         */
        public ExceptionCallback(boolean refresh, boolean loadMore) {
            super(1);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        private final boolean refresh, loadMore;

        @Override
        public Unit invoke(Throwable e) {
            // Logs a fixed prefix plus the exception message, then rolls back exactly like
            // FailureCallback.
            RequestUtils.logError("获取问题跟进列表失败:" + e.getMessage());
            if (loadMore) pageNum--;
            if (!refresh && !loadMore) setLoading(false);
            return Unit.INSTANCE;
        }

    }

}
