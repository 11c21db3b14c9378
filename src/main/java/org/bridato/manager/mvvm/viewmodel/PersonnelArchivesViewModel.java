/*
 * Loads personnel archive records page by page through the repository's listUserMessage call and
 * publishes them to the inherited list LiveData. loadData first moves the inherited pageNum, then
 * builds the query map. It then subscribes with four callbacks: one posts the records with the
 * refresh flag plus the total count, one posts the server message, one logs failures and undoes a
 * page increment, and one sets finished to false. queryParams and fixedParams persist across calls
 * and are merged into every request.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.network.PersonnelArchivesRepository;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

import org.bridato.manager.data.Page;
import org.bridato.manager.data.PersonnelArchives;
import org.bridato.manager.http.ResponseData;
import kotlin.LazyKt;
import app.util.StringUtils;

public final class PersonnelArchivesViewModel extends BaseListViewModel<PersonnelArchives> {

    public final PersonnelArchivesRepository repository;
    /**
     * Lazily built LiveData of WorkCompany lists, created on the first getValue.
     */
    public final Lazy companies;
    /**
     * Merged after the caller's params, so a key present in both takes this map's value.
     */
    public final HashMap<String, String> queryParams;
    /**
     * Merged last, so its keys override both params and queryParams. For example, params
     * pageSize=10 with fixedParams pageSize=20 sends 20.
     */
    public final HashMap<String, String> fixedParams;
    public final MutableLiveData<Boolean> refreshFlag;
    /**
     * Receives the page total from each successful response via postValue.
     */
    public final MutableLiveData<Integer> totalCount;

    @ViewModelInject
    public PersonnelArchivesViewModel(PersonnelArchivesRepository mModel) {
        super();
        this.repository = mModel;
        this.companies = LazyKt.lazy(WorkCompanyLiveDataFactory.INSTANCE);
        this.queryParams = new HashMap();
        this.fixedParams = new HashMap();
        this.refreshFlag = new MutableLiveData();
        this.totalCount = new MutableLiveData();
    }

    @Override
    public void loadData(boolean isLoadMore, boolean isRefresh, Map<String, String> params) {
        // Refresh wins when both flags are true. With neither flag, pageNum is unchanged and the
        // same page is requested again. Example: pageNum 3 with load more becomes 4.
        if (isRefresh) {
            this.pageNum = 1;
        } else if (isLoadMore){
            this.pageNum++;
        }

        HashMap<String, String> queries = new HashMap();
        // A non-null params map replaces the paging keys entirely, so the adjusted pageNum is sent
        // only if params carries it.
        if (params == null) {
            queries.put("pageNum", String.valueOf(this.pageNum));
            queries.put("pageSize", String.valueOf(this.pageSize));
        } else {
            queries.putAll(params);
        }
        if (!this.queryParams.isEmpty()) {
            queries.putAll(this.queryParams);
        }
        queries.putAll(fixedParams);

        // Captures isLoadMore by value, while pageNum is read from the outer instance when the
        // error arrives.
        final class LoadErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

            public final boolean loadMore;

            public Unit invoke(Throwable e) {
                StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载人员档案错误:"), "msg", "tag", "msg");
                // Undoes the earlier increment so the next load more retries the same page; for
                // example, 4 goes back to 3.
                if (loadMore) {
                    pageNum--;
                }
                return Unit.INSTANCE;
            }

            LoadErrorCallback(boolean loadMore) {
                super(1);
                this.loadMore = loadMore;
            }
        }

        // Posts the server message to message and ignores the code. postValue can be called from
        // any thread and delivers on the main thread.
        final class ErrorMessageCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {

            public Unit invoke(Integer code, String msg) {
                PersonnelArchivesViewModel.this.getMessage().postValue(msg);
                return Unit.INSTANCE;
            }

            ErrorMessageCallback() {
                super(2);
            }
        }

        // Captures isRefresh at request time and pairs it with the records, so a later loadData
        // call cannot change this response's flag.
        final class LoadSuccessCallback extends Lambda<Unit> implements Function1<ResponseData<Page<PersonnelArchives>>, Unit> {

            public final boolean refresh;

            public Unit invoke(ResponseData<Page<PersonnelArchives>> it) {
                MutableLiveData listData = PersonnelArchivesViewModel.this.getListLiveData();
                Page page = (Page)it.getData();
                ArrayList records;
                if (page != null) {
                    records = page.getRecords();
                } else {
                    records = null;
                }

                // A missing page or missing records throws here, so neither the list nor
                // totalCount is updated for that response.
                if (records == null) {
                    throw new NullPointerException();
                }

                // setValue must run on the main thread, unlike the postValue used for totalCount.
                listData.setValue(new Pair(records, refresh));
                totalCount.postValue(((Page)it.getData())!=null? ((Page)it.getData()).getTotal() : 0);
                return Unit.INSTANCE;
            }

            LoadSuccessCallback(boolean refresh) {
                super(1);
                this.refresh = refresh;
            }
        }

        // Sets finished to false through setValue, so it also needs the main thread.
        final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
            public Unit invoke() {
                getFinished().setValue(false);
                return Unit.INSTANCE;
            }

            HideLoadingAction() {
                super(0);
            }
        }

        // The four callbacks go to subscribeResponse in this order: the finished action, success,
        // error message, then throwable.
        Helpers.subscribeResponse(Helpers.ioToMain(this.repository.api().listUserMessage(queries)), new HideLoadingAction(), new LoadSuccessCallback(isRefresh), new ErrorMessageCallback(), new LoadErrorCallback(isLoadMore));
    }
}
