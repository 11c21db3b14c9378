/*
 * One-argument error callback that ignores the Throwable it receives and only turns off the
 * AddMsgViewModel loading state, so no message reaches the user from here.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function:上信息失败Action
 */
public final class AddMsgErrorDismissAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public AddMsgErrorDismissAction(AddMsgViewModel viewModel) {
        // Arity 1 for the Throwable.
        super(1);
        this.viewModel = viewModel;
    }

    public final AddMsgViewModel viewModel;

    @Override
    public final Unit invoke(Throwable e) {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
