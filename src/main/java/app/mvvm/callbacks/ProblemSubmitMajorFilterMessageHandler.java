/*
 * Takes the failure code and message of the major filter request and forwards a present message to
 * the view model's setMessageOrToast; the section types are not touched on failure.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

/**
 * Message callback for problem submission; the code is ignored.
 */
public final class ProblemSubmitMajorFilterMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ProblemSubmitViewModel viewModel;

    @Override
    public Unit invoke(Integer code, String msg) {
        // Only non-null messages reach the view model.
        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity two matches the code and message parameters of Function2.
     */
    public ProblemSubmitMajorFilterMessageHandler(ProblemSubmitViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
