/*
 * No-argument callback that clears the approve view model's loading flag and returns Unit. The
 * arity 0 passed to the Lambda base matches Function0.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApproveLoadingDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApproveViewModel viewModel;
    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    
    public ApproveLoadingDismissAction(ApproveViewModel receiver) {
        super(0);
        viewModel = receiver;
    }
}
