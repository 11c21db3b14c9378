/*
 * Error handler for problem submission: for any non-null Throwable, it passes the get_data_failed
 * string resource to the view model's setCountOrTotal helper. The error's own details are not
 * logged or shown.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitErrorCallback(ProblemSubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null error throws here, so the resource is never set.
        Intrinsics.checkParameterIsNotNull(th, "e");
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.get_data_failed, 0, 2, (Object) null);
        return Unit.INSTANCE;
    }
}
