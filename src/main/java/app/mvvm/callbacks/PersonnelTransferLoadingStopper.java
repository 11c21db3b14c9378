/*
 * Zero-argument callback that sets the PersonnelTransferViewModel loading flag to false. invoke
 * calls handle and then returns Unit, so the object fits wherever a Kotlin () -> Unit is required.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonnelTransferLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final PersonnelTransferViewModel viewModel;

    public PersonnelTransferLoadingStopper(PersonnelTransferViewModel personnelTransferViewModel) {
        super(0);
        this.viewModel = personnelTransferViewModel;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        this.viewModel.setLoading(false);
    }
}
