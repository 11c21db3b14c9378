/*
 * Callback taking a code and a text that forwards non-null text to the UserViewModel's
 * message-or-toast path; the code is not read.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function: 用户消息提示
 */
public final class UserMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public UserMessageAction(UserViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final UserViewModel viewModel;


    @Override
    public final Unit invoke(Integer code, String msg) {
        if (msg != null) {

            // Mask 2 defaults the second parameter, leaving the 0 unused.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }
        return Unit.INSTANCE;
    }
}
