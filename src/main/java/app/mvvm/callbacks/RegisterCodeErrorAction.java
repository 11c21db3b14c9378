/*
 * Error callback for a verification-code request that shows the error_get_code string resource
 * through the RegisterViewModel, ignoring the Throwable's details.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

/**
 * function:获取验证码错误响应
 */
public final class RegisterCodeErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public RegisterCodeErrorAction(RegisterViewModel viewModel, String tel) {
        super(1);
        this.viewModel = viewModel;
        this.tel = tel;
    }

    public final RegisterViewModel viewModel;
    public final String tel;


    @Override
    public final Unit invoke(Throwable e) {
        // Mask 2 leaves the second parameter at its declared default, so the 0 here is not used.
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.error_get_code, 0, 2, null);
        return Unit.INSTANCE;
    }
}
