/*
 * On a successful scan request, ignores the Void-typed response and writes directly to the view
 * model's loadingLiveData instead of calling setLoading. postValue allows this from any thread.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ScanViewModel;

public final class ScanSuccessHandler extends Lambda<Unit> implements Function1<ResponseData<Void>, Unit> {
    public final ScanViewModel viewModel;

    @Override
    public Unit invoke(ResponseData<Void> d) {
        // Posts true, not false, to loadingLiveData on success.
        viewModel.loadingLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ScanSuccessHandler(ScanViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
