/*
 * Success callback for loading approve reasons. It rejects a null response, then posts the
 * response's payload into the view model's approveReasons LiveData, even when that payload is
 * null. postValue hands the value to the main thread, so this may run on a background thread, and
 * observers see only the last of several quick posts.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import org.bridato.manager.data.ApproveReasons;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApproveReasonsLoadedAction extends Lambda<Unit> implements Function1<ResponseData<ApproveReasons>, Unit> {

    public final ApproveViewModel viewModel;
    @Override
    public Unit invoke(ResponseData<ApproveReasons> dResponseData) {
        Intrinsics.checkParameterIsNotNull(dResponseData, "d");

        ((MutableLiveData) viewModel.approveReasons).postValue(dResponseData.getData());
        return Unit.INSTANCE;
    }


    public ApproveReasonsLoadedAction(ApproveViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
