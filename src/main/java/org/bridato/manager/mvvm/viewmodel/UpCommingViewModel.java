/*
 * Loads a paged list of Record items from one of two API endpoints. loadData updates the inherited
 * pageNum and writes pageNum and pageSize into the caller's params map. It calls getDone when
 * isDone is "1" and getFlow otherwise. The getFlow path converts its WaitCheck pages with
 * toRecord, so both paths publish Record lists paired with the refresh flag to the inherited list
 * LiveData.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.UpCommingModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import app.util.Helpers;

import org.bridato.manager.data.Page;
import org.bridato.manager.data.Record;
import org.bridato.manager.data.WaitCheck;
import org.bridato.manager.http.ResponseData;

public final class UpCommingViewModel extends BaseListViewModel<Record> {

    public final UpCommingModel mUpCommingModel;

    @ViewModelInject
    public UpCommingViewModel(UpCommingModel mUpCommingModel) {
        this.mUpCommingModel = mUpCommingModel;
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadData(
        boolean loadMore,
        boolean refresh,
        Map<String, String> params
    ) {

        if (loadMore) {
            pageNum += 1;
        }
        if (!loadMore && !refresh) {
            setLoading(true);
        }
        // The reset happens only without loadMore, so a call with both loadMore and refresh keeps
        // the incremented page.
        if (!loadMore && refresh) {
            pageNum = 1;
        }
        boolean isDone = false;
        // The caller's map is changed in place and keeps the paging keys afterwards; a null map
        // skips this step, leaves isDone false and is passed to getFlow as null.
        if (params != null) {
            // For example, a refresh with {isDone=1} turns the map into {isDone=1, pageNum=1,
            // pageSize=current page size}, and getDone is called.
            params.put("pageNum", String.valueOf(pageNum));
            params.put("pageSize", String.valueOf(pageSize));
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params.put(
                    entry.getKey(),
                    entry.getValue()
                );
            }
            isDone = "1".equals(params.get("isDone"));
        }

        if (isDone) {
            Helpers.subscribeResponse(Helpers.ioToMain(mUpCommingModel.api().getDone(params)),
                () -> {
                    // This no-argument callback clears loading in every mode, including load-more
                    // calls.
                    setLoading(false);
                    return Unit.INSTANCE;
                },
                (ResponseData<Page<Record>> data) -> {
                    Page<Record> page = data.getData();
                    ArrayList<Record> records = page != null ? page.getRecords() : null;
                    // A null page or null record list throws NullPointerException here, while the
                    // getFlow branch falls back to an empty list.
                    getListLiveData().setValue(new Pair<>(Objects.requireNonNull(records), refresh));
                    return Unit.INSTANCE;
                },
                (Integer code, String msg) -> {
                    // This rolls back the load-more increment so the next attempt asks for the
                    // same page; loading is cleared here only for a plain first load.
                    if (loadMore) pageNum -= 1;
                    if (!loadMore && !refresh) {
                        setLoading(false);
                    }
                    return Unit.INSTANCE;
                },
                (Throwable e) -> {
                    if (loadMore) pageNum -= 1;
                    if (!loadMore && !refresh) {
                        setLoading(false);
                    }
                    return Unit.INSTANCE;
                });
        } else {
            Helpers.subscribeResponse(Helpers.ioToMain(mUpCommingModel.api().getFlow(params)),
                () -> {
                    setLoading(false);
                    return Unit.INSTANCE;
                },
                (ResponseData<Page<WaitCheck>> data) -> {
                    ArrayList<Record> list = new ArrayList<>();
                    Page<WaitCheck> page = data.getData();
                    // A missing page or record list gives an empty list rather than an exception,
                    // so observers still receive a result paired with refresh.
                    if (page != null && page.getRecords() != null) {
                        for (WaitCheck waitCheck : page.getRecords()) {
                            list.add(waitCheck.toRecord());
                        }
                    }
                    getListLiveData().setValue(new Pair<>(list, refresh));
                    return Unit.INSTANCE;
                },
                (Integer code, String msg) -> {
                    if (loadMore) pageNum -= 1;
                    if (!loadMore && !refresh) {
                        setLoading(false);
                    }
                    return Unit.INSTANCE;
                },
                (Throwable e) -> {
                    if (loadMore) pageNum -= 1;
                    if (!loadMore && !refresh) {
                        setLoading(false);
                    }
                    return Unit.INSTANCE;
                });
        }

    }

}
