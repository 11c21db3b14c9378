/*
 * Drives an approval form. getApproveReasons fetches the form options for an id, and
 * submitApproval sends the decision, either directly or after uploading images. The image variant
 * turns each path into an upload Observable, merges their latest results with ApproveArgsCombiner,
 * and gives dealRequest to ApproveUploadCallback. The direct variant calls dealApprove itself with
 * inline callbacks. Every request first raises the base class loading flag, and a successful
 * direct submission posts true to submitResult.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ApiRepository;
import app.network.ApproveRepository;
import app.network.ProblemRepository;

import app.mvvm.callbacks.ApproveArgsCombiner;
import app.mvvm.callbacks.ApproveLoadErrorHandler;
import app.mvvm.callbacks.ApproveLoadingDismissAction;
import app.mvvm.callbacks.ApproveLoadingHideAction;
import app.mvvm.callbacks.ApproveReasonsLoadedAction;
import app.mvvm.callbacks.ApproveShowErrorAndSuccessAction;
import app.mvvm.callbacks.ApproveToastCallback;
import app.mvvm.callbacks.ApproveUploadCallback;
import app.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.Helpers;

import org.bridato.manager.data.ApproveReasons;
import org.bridato.manager.data.DealRequest;
import org.bridato.manager.http.ResponseData;

public final class ApproveViewModel extends BaseViewModel {
    public final ApproveRepository repository;
    public final ProblemRepository problemSubmitRepository;
    public MutableLiveData<ApproveReasons> approveReasons;
    /**
     * Set to true by a successful dealApprove; nothing in this class ever posts false.
     */
    public MutableLiveData<Boolean>        submitResult;
    public final MutableLiveData<Boolean> loadingState;
    public final HashMap<String, String> formCache = new HashMap<>();

    @ViewModelInject
    public ApproveViewModel(
            ApproveRepository model, ProblemRepository mProblemSubmitModel, @Assisted SavedStateHandle save
    ) {

        repository = model;problemSubmitRepository = mProblemSubmitModel;approveReasons = new MutableLiveData<>();submitResult = new MutableLiveData<>();loadingState =  new MutableLiveData<>();
    }

    //审批表单
    public final void getApproveReasons(String id) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getApproveReasons(id)), new ApproveLoadingDismissAction(this),
                new ApproveReasonsLoadedAction(this), new ApproveToastCallback(this), new ApproveLoadErrorHandler(this));
    }

    //先上传图片，再提交审批
    public final void submitApproval(List<String> paths, DealRequest dealRequest) {
        setLoading(true);
        // One upload per path, in path order, built from problemSubmitRepository rather than from
        // the approval repository.
        ArrayList uploads = new ArrayList<>();
        for (String path : paths) {
            uploads.add(problemSubmitRepository.uploadImage(path));
        }
        // combineLatest first emits once every upload has emitted at least one item, then emits
        // again whenever any upload emits, each time with the latest item from each. With an empty
        // paths list it emits nothing.
        Helpers.subscribeResponse(Observable.combineLatest(uploads, new ApproveArgsCombiner(this)), new ApproveLoadingHideAction(this),
                new ApproveUploadCallback(this, dealRequest), new ApproveShowErrorAndSuccessAction(this), new ApproveLoadErrorHandler(this));
    }

    public final void submitApproval(DealRequest dealRequest) {
        setLoading(true);
        ApiRepository apiRepository = repository;
        // Callbacks: on finish, on success, on failure response, on error.
        Helpers.subscribeResponse(
                Helpers.ioToMain(apiRepository.api().dealApprove(dealRequest)), new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        setLoading(false);
                        return Unit.INSTANCE;

                    }
                }, new Function1<ResponseData<Void>, Unit>() {

                    @Override
                    public Unit invoke(ResponseData<Void> d) {
                        // postValue hands the value over to the main thread, so this works on
                        // whatever thread the callback runs. If several posts come quickly,
                        // observers may see only the last one.
                        submitResult.postValue(true);
                        return Unit.INSTANCE;

                    }
                }, new Function2<Integer, String, Unit>() {

                    @Override
                    public Unit invoke(Integer code, String str) {
                        // A failure response with no message text shows nothing.
                        if (str != null) {
                            // In Kotlin's $default bridge, mask 2 marks the second parameter as
                            // defaulted. The 0 passed for it is therefore ignored, and the
                            // method's own default applies.
                            BaseViewModel.setMessageOrToast$default(ApproveViewModel.this, str, 0, 2, null);
                        }
                        return Unit.INSTANCE;

                    }
                }, new Function1<Throwable, Unit>() {

                    @Override
                    public Unit invoke(Throwable th) {
                        StringUtils.myError(th, StringUtils.checkAndAppend(th, "e", "加载留言错误:"), "msg", "tag", "msg");
                        setLoading(false);
                        return Unit.INSTANCE;

                    }
                });
    }
}
