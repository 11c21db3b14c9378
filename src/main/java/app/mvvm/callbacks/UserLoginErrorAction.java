/*
 * Error callback for a login request that shows the error_login string resource through the
 * UserViewModel, whatever the Throwable was.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

/**
 * function: 用户登录失败动作
 */
public final class UserLoginErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public UserLoginErrorAction(UserViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final UserViewModel viewModel;


    @Override
    public final Unit invoke(Throwable throwable) {
        // Mask 2 leaves the second parameter at its default, so the 0 is a placeholder.
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.error_login, 0, 2, null);
        return Unit.INSTANCE;
    }
}
