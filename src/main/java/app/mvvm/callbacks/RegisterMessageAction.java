/*
 * Callback taking a code and a text that forwards non-null text to the RegisterViewModel's
 * message-or-toast path; the code is ignored.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function:注册响应动作
 */
public final class RegisterMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public RegisterMessageAction(RegisterViewModel viewModel, String tel) {
        super(2);
        this.viewModel = viewModel;
        this.tel = tel;
    }

    public final RegisterViewModel viewModel;
    public final String tel;


    @Override
    public final Unit invoke(Integer code, String msg) {
        // A null text skips the call, so nothing is shown.
        if (msg != null) {

            // Mask 2 leaves the second parameter at its default; the 0 is a placeholder.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }
        return Unit.INSTANCE;
    }
}
