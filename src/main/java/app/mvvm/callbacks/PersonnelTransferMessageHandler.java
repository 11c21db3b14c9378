/*
 * Callback taking a code and a message that displays the message through a
 * PersonnelTransferViewModel. The Integer overload unboxes its argument and calls the primitive
 * overload.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonnelTransferMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final PersonnelTransferViewModel viewModel;

    public PersonnelTransferMessageHandler(PersonnelTransferViewModel personnelTransferViewModel) {
        super(2);
        this.viewModel = personnelTransferViewModel;
    }

    @Override
    public Unit invoke(Integer num, String str) {
        // A null Integer throws NullPointerException when it is unboxed.
        invoke(num.intValue(), str);
        return Unit.INSTANCE;
    }

    public final void invoke(int code, String str) {
        // A null message is skipped. The mask 2 leaves the second argument at its default instead
        // of the 0 passed.
        if (str != null) {
            BaseViewModel.setMessageOrToast$default(this.viewModel, str, 0, 2, null);
        }
    }
}
