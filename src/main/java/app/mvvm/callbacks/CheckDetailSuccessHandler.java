/*
 * On a successful check-detail response, posts the response's data to the view model's detail
 * LiveData. postValue lets this run from a background thread.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.CheckDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.CheckDetailViewModel;

public final class CheckDetailSuccessHandler extends Lambda<Unit> implements Function1<ResponseData<CheckDetail>, Unit> {
    public final CheckDetailViewModel viewModel;

    /**
     * The raw cast requires detail to be a MutableLiveData at runtime, and a null response throws
     * NullPointerException.
     */
    @Override
    public Unit invoke(ResponseData<CheckDetail> d) {
        ((MutableLiveData) viewModel.detail).postValue(d.getData());
        return Unit.INSTANCE;
    }

    public CheckDetailSuccessHandler(CheckDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
