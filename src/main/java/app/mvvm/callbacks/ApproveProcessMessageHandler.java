/*
 * Forwards a server message for the approve-process screen to the view model as a message or
 * toast. The integer code is ignored, and a null message does nothing.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

public final class ApproveProcessMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ApproveProcessViewModel viewModel;

    @Override
    public Unit invoke(Integer code, String msg) {
        if (msg != null) {
            // In the Kotlin $default bridge, mask 2 makes the callee use its own default for the
            // second argument.
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    public ApproveProcessMessageHandler(ApproveProcessViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
