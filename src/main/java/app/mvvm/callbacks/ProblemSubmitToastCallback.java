/*
 * Handles a numeric code and a server message for the problem submit view model, forwarding the
 * message to its message-or-toast helper when the text passes a filter.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import kotlin.text.StringsKt;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitToastCallback(ProblemSubmitViewModel problemSubmitViewModel) {
        // Arity 2 matches the code and message parameters.
        super(2);
        this.viewModel = problemSubmitViewModel;
    }

    @Override
    public Unit invoke(Integer code, String str) {
        // Unboxing throws NullPointerException for a null code, even when the message is null.
        code.intValue();
        // Messages mentioning "type" are not shown
        if (str != null && !StringsKt.contains(str, "type", false)) {
            // The contains check is case-sensitive, so text with "Type" still reaches this call.
            BaseViewModel.setMessageOrToast$default(this.viewModel, str, 0, 2, (Object) null);
        }
        return Unit.INSTANCE;
    }
}
