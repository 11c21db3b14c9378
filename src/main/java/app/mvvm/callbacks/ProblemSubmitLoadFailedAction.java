/*
 * Error callback for the problem submit view model. After rejecting a null throwable, it passes
 * the get_data_failed string resource to the base view model's setCountOrTotal helper, leaving
 * that helper's other parameter at its default. The throwable itself is neither logged nor shown.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

public final class ProblemSubmitLoadFailedAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.get_data_failed, 0, 2, null);
        return Unit.INSTANCE;
    }


    public ProblemSubmitLoadFailedAction(ProblemSubmitViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
