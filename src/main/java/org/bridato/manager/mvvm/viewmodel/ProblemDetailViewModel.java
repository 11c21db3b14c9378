/*
 * Loads one problem's detail through the repository's API for two different screens. getDetail
 * raises the loading flag and picks the query endpoint or the follow-up endpoint by onlyLook. It
 * moves the call onto IO and back to main with Helpers.ioToMain, then hands the outcome to four
 * callback objects, each holding this view model.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.mvvm.callbacks.ProblemDetailErrorCallback;
import app.mvvm.callbacks.ProblemDetailLoadCallback;
import app.mvvm.callbacks.ProblemDetailLoadingDismissAction;
import app.mvvm.callbacks.ProblemDetailToastCallback;
import app.network.ProblemDetailRepository;

import app.util.Helpers;

import org.bridato.manager.data.ProblemDetail;

/**
 * <pre>
 *     desc   : 问题详情
 * </pre>
 */

public final class ProblemDetailViewModel extends BaseViewModel {

    public final ProblemDetailRepository model;
    public MutableLiveData<ProblemDetail> detail;


    @ViewModelInject
    public ProblemDetailViewModel(ProblemDetailRepository model, @Assisted SavedStateHandle save) {
        this.model = model;
        // Created empty in the constructor, so observers can attach before any getDetail call. The
        // SavedStateHandle is accepted but not stored.
        this.detail = new MutableLiveData<>();
    }

    //问题详情：onlyLook 时 id 为问题 id（问题查询），否则为流程实例 id（问题跟进）
    public final void getDetail(String id, boolean onlyLook) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(onlyLook ? model.api().getProblemDetailForQuery(id) : model.api().getProblemDetail(id)),
                new ProblemDetailLoadingDismissAction(this), new ProblemDetailLoadCallback(this),
                new ProblemDetailToastCallback(this), new ProblemDetailErrorCallback(this));
    }
}
