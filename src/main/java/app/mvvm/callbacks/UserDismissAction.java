/*
 * Zero-argument callback that ends the UserViewModel loading state.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function: 用户结束加载动作
 */
public final class UserDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public UserDismissAction(UserViewModel viewModel) {
        // Arity 0 for the Lambda base.
        super(0);
        this.viewModel = viewModel;
    }

    public final UserViewModel viewModel;


    @Override
    public final Unit invoke() {
        // Only false is passed, so it never starts loading.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
