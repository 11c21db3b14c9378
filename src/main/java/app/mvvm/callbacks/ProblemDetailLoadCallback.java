/*
 * Hands the ProblemDetail from a successful response to the problem detail view model's detail
 * LiveData for its observers.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.ProblemDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemDetailLoadCallback extends Lambda<Unit> implements Function1<ResponseData<ProblemDetail>, Unit> {
    public final ProblemDetailViewModel viewModel;

    public ProblemDetailLoadCallback(ProblemDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ResponseData<ProblemDetail> responseData) {
        // A null response throws here. postValue on the next line can run off the main thread, and
        // if several posts happen before delivery, only the last value reaches observers.
        Intrinsics.checkParameterIsNotNull(responseData, "d");
        ((MutableLiveData) this.viewModel.detail).postValue(responseData.getData());
        return Unit.INSTANCE;
    }
}
