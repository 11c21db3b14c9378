/*
 * Passes any non-null message, which arrives with a numeric code, to the person view model's
 * message-or-toast helper. Unlike the approval variant, it filters no text out.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.PersonViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final PersonViewModel viewModel;

    public PersonToastCallback(PersonViewModel personViewModel) {
        super(2);
        this.viewModel = personViewModel;
    }

    @Override
    public Unit invoke(Integer code, String str) {
        // Unboxing throws NullPointerException for a null code before the message is checked.
        code.intValue();
        if (str != null) {
            BaseViewModel.setMessageOrToast$default(this.viewModel, str, 0, 2, (Object) null);
        }
        return Unit.INSTANCE;
    }
}
