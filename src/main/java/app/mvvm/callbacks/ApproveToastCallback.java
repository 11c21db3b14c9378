/*
 * Handles a numeric code and a server message for the approval view model, forwarding the message
 * to its message-or-toast helper when the text passes a filter.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import kotlin.text.StringsKt;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ApproveToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ApproveViewModel viewModel;

    public ApproveToastCallback(ApproveViewModel approveViewModel) {
        // Arity 2 matches the two invoke parameters, the code and the message.
        super(2);
        this.viewModel = approveViewModel;
    }

    @Override
    public Unit invoke(Integer code, String str) {
        // Unboxing throws NullPointerException for a null code, even when the message is null.
        code.intValue();
        // Messages mentioning "type" are not shown
        if (str != null && !StringsKt.contains(str, "type", false)) {
            // The contains check is case-sensitive (ignoreCase false), so text with "Type" or
            // "TYPE" still reaches this call.
            BaseViewModel.setMessageOrToast$default(this.viewModel, str, 0, 2, (Object) null);
        }
        return Unit.INSTANCE;
    }
}
