/*
 * No-argument callback that clears the temperature record view model's loading flag and returns
 * Unit. The arity 0 passed to the Lambda base matches Function0.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemperatureLoadingDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final TemperatureRecordViewModel viewModel;
    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public TemperatureLoadingDismissAction(TemperatureRecordViewModel receiver) {
        super(0);
        viewModel = receiver;
    }
}
