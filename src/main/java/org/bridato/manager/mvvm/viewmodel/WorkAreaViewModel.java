/*
 * Loads the work-area tree for one project and exposes it to the list screen as a flat list.
 * loadData turns the projectId entry of the parameter map into one getWorkArea request, runs it
 * through Helpers.ioToMain and subscribeResponse, and passes four inner callbacks that each
 * capture that call's refresh and loadMore flags. The success handler flattens faces and their
 * children into WorkAreaShowBean rows and posts them, with the refresh flag, to the inherited list
 * LiveData. The failure and error handlers adjust the inherited pageNum and loading flag instead.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.WorkAreaRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.util.Helpers;

import org.bridato.manager.data.WorkArea;
import org.bridato.manager.data.WorkAreaChildren;
import org.bridato.manager.data.WorkAreaFace;
import org.bridato.manager.data.WorkAreaShowBean;
import org.bridato.manager.http.ResponseData;
import app.util.StringUtils;

/**
 * 工区
 */
public final class WorkAreaViewModel extends BaseListViewModel<WorkAreaShowBean> {
    /**
     * Repository whose api() supplies the getWorkArea call; it is set once by the injected
     * constructor.
     */
    public final WorkAreaRepository workAreaModel;

    @ViewModelInject
    public WorkAreaViewModel(WorkAreaRepository mModel) {

        // Rejects a null repository at construction, so loadData can call api() without a check.
        Intrinsics.checkParameterIsNotNull(mModel, "mModel");
        workAreaModel = mModel;
    }

    @Override
    public void loadData(final boolean loadMore, final boolean refresh, Map<String, String> para) {
        // Without a parameter map no request is made and the loading flag is left untouched.
        if (para == null) {
            return;
        }
        setLoading(true);

        // A missing projectId is sent as an empty string; the request is still made.
        String projectId = para.get("projectId");
        if (projectId == null) {
            projectId = "";
        }

        // The callbacks are built per call, so each remembers this request's refresh and loadMore
        // values; subscribeResponse decides when each runs.
        Helpers.subscribeResponse(
                Helpers.ioToMain(workAreaModel.api().getWorkArea(projectId)),
                new RefreshStartAction(refresh, loadMore), new WorkAreaResponseHandler(refresh, loadMore),
                new WorkAreaFailureHandler(refresh, loadMore), new WorkAreaErrorHandler(refresh, loadMore));
    }

    /**
     * Success callback that flattens the two-level tree into display rows in depth-first order,
     * with each face row followed directly by its own child rows.
     */
    @Metadata(
            mv = {1, 1, 15},
            d1 = {},
            d2 = {}
    )
    final class WorkAreaResponseHandler extends Lambda<Unit> implements Function1<ResponseData<WorkArea>, Unit> {
        public final boolean refresh;
        public final boolean loadMore;

        public WorkAreaResponseHandler(boolean refresh, boolean loadMore) {
            super(1);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        @Override
        public Unit invoke(ResponseData<WorkArea> resp) {
            // Starts empty, so a null payload or a null face list still posts an empty list.
            ArrayList list = new ArrayList();
            WorkArea data = (WorkArea) resp.getData();
            if (data != null) {

                Ref.ObjectRef<WorkAreaShowBean> temp = new Ref.ObjectRef<>();
                List<WorkAreaFace> faceList = data.getChildren();
                if (faceList != null) {
                    for (WorkAreaFace face : faceList) {
                        long faceId = face.getId();
                        String faceName = face.getName();
                        String faceCount = face.getDescription();
                        long projectId = face.getProjectId();
                        //面
                        temp.element = new WorkAreaShowBean(0L, true, faceId, projectId, faceName, faceCount, 1, null);
                        list.add(temp.element);
                        List<WorkAreaChildren> childrenList = face.getChildren();
                        if (childrenList != null) {
                            for (WorkAreaChildren children : childrenList) {
                                long childrenId = children.getId();
                                String childrenName = children.getName();
                                String childrenCount = children.getDescription();
                                //点
                                temp.element = new WorkAreaShowBean(faceId, false, childrenId, projectId, childrenName, childrenCount, 2, null);
                                list.add(temp.element);
                            }
                        }

                    }
                }
            }

            // Pairs the rows with this call's refresh flag; the loadMore flag is not posted.
            getListLiveData().setValue(new Pair(list, refresh));

            return Unit.INSTANCE;
        }
    }

    /**
     * Zero-argument callback handed to subscribeResponse first; when invoked it clears the loading
     * flag set in loadData, whatever the stored refresh and loadMore values are.
     */
    @Metadata(
            mv = {1, 1, 15},
            d1 = {},
            d2 = {}
    )
    final class RefreshStartAction extends Lambda<Unit> implements Function0<Unit> {
        public final boolean refresh;
        public final boolean loadMore;

        public RefreshStartAction(boolean refresh, boolean loadMore) {
            super(0);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        @Override
        public Unit invoke() {
            setLoading(false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Error callback that logs the throwable with a fixed prefix, then applies the same page and
     * loading rules as the failure handler.
     */
    @Metadata(
            mv = {1, 1, 15},
            d1 = {},
            d2 = {}
    )
    final class WorkAreaErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final boolean refresh;
        public final boolean loadMore;

        public WorkAreaErrorHandler(boolean refresh, boolean loadMore) {
            super(1);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        @Override
        public Unit invoke(Throwable e) {
            StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "获取工区列表错误:"), "msg", "tag", "msg");
            // A failed load-more takes one off the inherited pageNum.
            if (this.loadMore) {
                WorkAreaViewModel viewModel = WorkAreaViewModel.this;
                viewModel.pageNum--;
            }

            // Loading is cleared here only for a plain load; refresh and load-more errors leave
            // the flag as it is.
            if (!this.loadMore && !this.refresh) {
                setLoading(false);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Failure callback for responses that arrive with a code and message. Both values are ignored,
     * and only pageNum and the loading flag change, by the same rules as the error handler.
     */
    @Metadata(
            mv = {1, 1, 15},
            d1 = {},
            d2 = {}
    )
    final class WorkAreaFailureHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
        public final boolean refresh;
        public final boolean loadMore;

        public WorkAreaFailureHandler(boolean refresh, boolean loadMore) {
            super(2);
            this.refresh = refresh;
            this.loadMore = loadMore;
        }

        @Override
        public Unit invoke(Integer code, String msg) {
            if (this.loadMore) {
                WorkAreaViewModel viewModel = WorkAreaViewModel.this;
                viewModel.pageNum--;
            }

            if (!this.loadMore && !this.refresh) {
                setLoading(false);
            }

            return Unit.INSTANCE;
        }
    }
}
