/*
 * No-argument callback with the same effect as the approve dismiss action. It sets the approve
 * view model's loading flag to false and returns Unit.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApproveLoadingHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApproveViewModel viewModel;
    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public ApproveLoadingHideAction(ApproveViewModel receiver) {
        super(0);
        viewModel = receiver;
    }
}
