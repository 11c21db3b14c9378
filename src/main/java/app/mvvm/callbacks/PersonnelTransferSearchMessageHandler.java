/*
 * Receives the transfer search's failure code and message and passes the message, when there is
 * one, to the view model's setMessageOrToast; loading state is left untouched here.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel;

/**
 * Message callback for personnel transfer; the code is ignored.
 */
public final class PersonnelTransferSearchMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final PersonnelTransferViewModel viewModel;

    /**
     * The code is never unboxed, so a null code is accepted without error.
     */
    @Override
    public Unit invoke(Integer code, String msg) {
        // Null messages are skipped so no empty message is displayed.
        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    public PersonnelTransferSearchMessageHandler(PersonnelTransferViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
