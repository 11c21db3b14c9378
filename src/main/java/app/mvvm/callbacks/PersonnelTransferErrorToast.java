/*
 * Error callback for a PersonnelTransferViewModel request. It shows one fixed message text through
 * setMessageOrToast, whatever the Throwable says.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonnelTransferErrorToast extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PersonnelTransferViewModel viewModel;

    public PersonnelTransferErrorToast(PersonnelTransferViewModel personnelTransferViewModel) {
        super(1);
        this.viewModel = personnelTransferViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check before any message is shown. The mask 2 leaves the
        // second argument at its default rather than the 0 passed.
        Intrinsics.checkNotNullParameter(th, "it");
        BaseViewModel.setMessageOrToast$default(this.viewModel, "\u5931\u8d25", 0, 2, null);
    }
}
