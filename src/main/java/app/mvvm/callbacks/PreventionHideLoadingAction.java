/*
 * Completion action for prevention requests that switches the held view model's loading state off.
 * It takes no arguments, so it runs the same way whichever way the request ended.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.PreventionViewModel;

public final class PreventionHideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final PreventionViewModel viewModel;

    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public PreventionHideLoadingAction(PreventionViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
