/*
 * Zero-argument callback that turns off the loading state of the AddMsgViewModel passed at
 * construction, which must be non-null.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:取消提交动作
 */
public final class AddMsgCancelAction extends Lambda<Unit> implements Function0<Unit> {
   public AddMsgCancelAction(AddMsgViewModel viewModel) {
        // Arity 0 matches Function0.invoke.
        super(0);
        this.viewModel = viewModel;
    }

    public final AddMsgViewModel viewModel;

    @Override
    public final Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
