/*
 * Code-and-message callback for the approve view model. A non-null message is shown through the
 * base view model's message-or-toast helper, which keeps its other parameter at the default.
 * loadingState is then posted true whatever the message was.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ApproveShowErrorAndSuccessAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final ApproveViewModel viewModel;

    @Override
    public Unit invoke(Integer integer, String msg) {
        // Unboxing throws NullPointerException when the code is null, before any message is shown.
        int c = integer;

        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        viewModel.loadingState.postValue(true);
        return Unit.INSTANCE;
    }

    public ApproveShowErrorAndSuccessAction(ApproveViewModel receiver) {
        super(2);
        viewModel = receiver;
    }
}
