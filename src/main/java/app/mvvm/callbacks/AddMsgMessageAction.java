/*
 * Callback taking a code and a text; a non-null text goes to the view model's message-or-toast
 * path, and the code is never read.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function:上信息Action
 */
public final class AddMsgMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public AddMsgMessageAction(AddMsgViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final AddMsgViewModel viewModel;


    @Override
    public final Unit invoke(Integer code, String msg) {
        if (msg != null) {

            // Mask 2 marks the second parameter as defaulted, so the 0 passed here is ignored.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }
        return Unit.INSTANCE;
    }
}
