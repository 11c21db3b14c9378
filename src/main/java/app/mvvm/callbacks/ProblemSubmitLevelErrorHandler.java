/*
 * Handles a failed level request by passing the get_data_failed string resource to the view
 * model's setCountOrTotal; the view model is the only state it keeps.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import org.bridato.manager.R;

/**
 * Error callback for loading the problem levels; the throwable is neither logged nor inspected, only a
 * toast is shown.
 */
public final class ProblemSubmitLevelErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel viewModel;

    /**
     * A null throwable is accepted, since nothing here reads it.
     */
    @Override
    public Unit invoke(Throwable e) {
        // Loading is not cleared here; ProblemSubmitLoadingStopper does that separately.
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.get_data_failed, 0, 2, null);
        return Unit.INSTANCE;
    }

    /**
     * The arity of one given to Lambda matches Function1.
     */
    public ProblemSubmitLevelErrorHandler(ProblemSubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
