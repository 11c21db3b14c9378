/*
 * Completion action for problem-submit requests that switches the view model's loading state off.
 * It takes no arguments, so it runs the same way however the request finished.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

public final class ProblemSubmitHideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProblemSubmitViewModel viewModel;

    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public ProblemSubmitHideLoadingAction(ProblemSubmitViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
