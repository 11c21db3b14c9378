/*
 * Zero-argument callback that ends the loading state of its AddMsgViewModel, doing the same as
 * AddMsgCancelAction.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:上信息Action
 */
public final class AddMsgDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public AddMsgDismissAction(AddMsgViewModel viewModel) {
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
