/*
 * Two-argument callback that shows a server message on an AddMsgViewModel. The boxed invoke
 * unboxes the Integer and passes both values to the primitive overload.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AddMsgMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final AddMsgViewModel viewModel;

    public AddMsgMessageHandler(AddMsgViewModel addMsgViewModel) {
        super(2);
        this.viewModel = addMsgViewModel;
    }

    @Override
    public Unit invoke(Integer num, String str) {
        // Unboxing throws NullPointerException when the Integer is null.
        invoke(num.intValue(), str);
        return Unit.INSTANCE;
    }

    public final void invoke(int code, String str) {
        // A null message shows nothing. The mask 2 leaves the second argument at its default
        // instead of the 0 passed.
        if (str != null) {
            BaseViewModel.setMessageOrToast$default(this.viewModel, str, 0, 2, null);
        }
    }
}
