/*
 * Success callback for a prevention submission that ignores the response body. After rejecting a
 * null response, it posts true to the view model's completed LiveData. Because it uses postValue,
 * it may be called off the main thread.
 */
package app.mvvm.callbacks;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.PreventionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreventionSuccessFlagAction extends Lambda<Unit> implements Function1<ResponseData<String>, Unit> {
    public final PreventionViewModel viewModel;
    @Override
    public Unit invoke(ResponseData<String> d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        viewModel.completed.postValue(true);
        return Unit.INSTANCE;
    }

    public PreventionSuccessFlagAction(PreventionViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
