package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uni.app.R;

/**
 * Failure callback for loading problem-submit data; any Throwable yields the same fixed failure
 * toast.
 */
public final class ProblemSubmitLoadFailedAction extends Lambda implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        // A null throwable fails here instead of showing the toast.
        Intrinsics.checkParameterIsNotNull(e, "e");
        viewModel.showToast(R.string.get_data_failed);
        return Unit.INSTANCE;
    }


    public ProblemSubmitLoadFailedAction(ProblemSubmitViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
