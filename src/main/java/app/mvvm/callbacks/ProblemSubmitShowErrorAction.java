/*
 * Code-and-message error callback for the problem submit view model. When the message is not null,
 * it passes it to the base view model's message-or-toast helper with that helper's other parameter
 * at its default.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProblemSubmitShowErrorAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ProblemSubmitViewModel viewModel;
    @Override
    public Unit invoke(Integer integer, String msg) {
        // Unboxing throws NullPointerException when the code is null.
        int c = integer;

        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    

    public ProblemSubmitShowErrorAction(ProblemSubmitViewModel receiver) {
        super(2);
        viewModel = receiver;
    }
}
