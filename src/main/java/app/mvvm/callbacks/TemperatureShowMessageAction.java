/*
 * Code-and-message callback for the temperature record view model. It posts the message directly
 * into the view model's message LiveData, null included, so observers may receive null. postValue
 * allows a background-thread caller.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TemperatureShowMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit>  {
    public final TemperatureRecordViewModel viewModel;
    @Override
    public Unit invoke(Integer integer, String msg) {
        // Unboxing throws NullPointerException when the code is null, before anything is posted.
        int c = integer;
        viewModel.getMessage().postValue(msg);
        return Unit.INSTANCE;
    }


    public TemperatureShowMessageAction(TemperatureRecordViewModel receiver) {
        super(2);
        viewModel = receiver;
    }
}
