/*
 * Code-and-message error callback for the prevention view model. It shows a non-null message
 * through the base view model's message-or-toast helper, leaving that helper's other parameter at
 * its default, and ignores a null message.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.PreventionViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreventionShowErrorAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final PreventionViewModel viewModel;
    @Override
    public Unit invoke(Integer integer, String msg) {
        // Unboxing throws NullPointerException when the code is null.
        int code = integer;

        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }


    public PreventionShowErrorAction(PreventionViewModel receiver) {
        super(2);
        viewModel = receiver;
    }
}
