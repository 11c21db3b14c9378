/*
 * Callback that takes no arguments and clears the work order view model's loading flag with
 * setLoading(false), then returns Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkOrderLoadingHideCallback extends Lambda<Unit> implements Function0<Unit> {
    public final WorkOrderViewModel viewModel;

    public WorkOrderLoadingHideCallback(WorkOrderViewModel workOrderViewModel) {
        // Arity 0 matches the empty invoke method.
        super(0);
        this.viewModel = workOrderViewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
