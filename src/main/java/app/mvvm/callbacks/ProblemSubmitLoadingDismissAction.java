/*
 * No-argument callback that clears the problem submit view model's loading flag and returns Unit.
 * Whatever invokes it ends that view model's loading state.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProblemSubmitLoadingDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProblemSubmitViewModel viewModel;
    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public ProblemSubmitLoadingDismissAction(ProblemSubmitViewModel receiver) {
        super(0);
        viewModel = receiver;
    }
}
