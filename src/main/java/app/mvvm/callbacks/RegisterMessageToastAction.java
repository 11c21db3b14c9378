/*
 * Callback taking a code and a text; non-null text goes to the RegisterViewModel's
 * message-or-toast path and the code is ignored, the same handling as RegisterMessageAction but
 * without a stored tel.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function: 注册操作结果
 */
public final class RegisterMessageToastAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public RegisterMessageToastAction(RegisterViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final RegisterViewModel viewModel;


    @Override
    public final Unit invoke(Integer code, String msg) {
        if (msg != null) {

            // Mask 2 defaults the second parameter.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }
        return Unit.INSTANCE;
    }
}
