/*
 * Error callback for the work bench view model. It discards the throwable, rejecting only a null
 * one, and clears the loading flag. Nothing is logged or shown, so the only visible effect of a
 * failure is that the loading state ends.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkBenchLoadingDismissAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkBenchViewModel viewModel;
    @Override
    public Unit invoke(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "<anonymous parameter 0>");
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public WorkBenchLoadingDismissAction(WorkBenchViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
