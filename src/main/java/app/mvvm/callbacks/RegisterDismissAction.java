/*
 * Zero-argument callback that ends the RegisterViewModel loading state.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:注册取消加载动作
 */
public final class RegisterDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public RegisterDismissAction(RegisterViewModel viewModel) {
        // Arity 0 matches Function0.invoke.
        super(0);
        this.viewModel = viewModel;
    }

    public final RegisterViewModel viewModel;


    @Override
    public final Unit invoke() {
        // Passes false, so repeated calls leave the flag off.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
