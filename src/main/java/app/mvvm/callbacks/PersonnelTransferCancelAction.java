/*
 * Zero-argument callback that switches off the PersonnelTransferViewModel loading state;
 * PersonnelTransferShowAction is its counterpart that switches it on.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function: 取消调动动作
 */
public final class PersonnelTransferCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public PersonnelTransferCancelAction(PersonnelTransferViewModel viewModel) {
        // Arity 0 matches Function0.invoke.
        super(0);
        this.viewModel = viewModel;
    }

    public final PersonnelTransferViewModel viewModel;


    @Override
    public final Unit invoke() {
        // Passes false, undoing the true set by PersonnelTransferShowAction.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
