/*
 * Zero-argument callback that sets the ProblemSubmitViewModel loading flag to false. invoke calls
 * handle and returns Unit, so the object can be used wherever a Kotlin () -> Unit is expected.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitLoadingStopper(ProblemSubmitViewModel problemSubmitViewModel) {
        super(0);
        this.viewModel = problemSubmitViewModel;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        this.viewModel.setLoading(false);
    }
}
