/*
 * Zero-argument callback that turns on the PersonnelTransferViewModel loading state, the one
 * action here passing true to setLoading.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:调动显示加载动作
 */
public final class PersonnelTransferShowAction extends Lambda<Unit> implements Function0<Unit> {
    public PersonnelTransferShowAction(PersonnelTransferViewModel viewModel) {
        // Arity 0 for the Lambda base, matching invoke with no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    public final PersonnelTransferViewModel viewModel;


    @Override
    public final Unit invoke() {
        this.viewModel.setLoading(true);
        return Unit.INSTANCE;
    }
}
