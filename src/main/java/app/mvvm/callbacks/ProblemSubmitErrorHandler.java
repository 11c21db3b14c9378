/*
 * Error callback for ProblemSubmitViewModel requests. handle prints the stack trace to standard
 * error, then shows the get_data_failed string resource through setCountOrTotal.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitErrorHandler(ProblemSubmitViewModel problemSubmitViewModel) {
        super(1);
        this.viewModel = problemSubmitViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check, so neither the trace nor the message appears.
        Intrinsics.checkNotNullParameter(th, "e");
        // The trace is printed first, so it is kept even if setting the message fails.
        th.printStackTrace();
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.get_data_failed, 0, 2, null);
    }
}
