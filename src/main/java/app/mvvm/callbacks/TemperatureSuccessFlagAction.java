/*
 * Success callback for a temperature submission. It ignores the response and posts true to the
 * view model's loadingLiveData. No null check is made on the response, and postValue allows a
 * background-thread caller.
 */
package app.mvvm.callbacks;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemperatureSuccessFlagAction extends Lambda<Unit> implements Function1<ResponseData<String>, Unit> {
    public final TemperatureRecordViewModel viewModel;
    @Override
    public Unit invoke(ResponseData<String> responseData) {
        viewModel.loadingLiveData.postValue(true);
        return Unit.INSTANCE;
    }


    public TemperatureSuccessFlagAction(TemperatureRecordViewModel receiver) { 
        super(1);
        viewModel = receiver;
    }
}
