/*
 * Forwards a message that arrives with a numeric code to the problem follow-up view model's
 * message-or-toast helper whenever the message is non-null, with no text filtered out.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemFollowUpToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final ProblemFollowUpViewModel viewModel;

    public ProblemFollowUpToastCallback(ProblemFollowUpViewModel viewModel) {
        // Arity 2 matches the code and message parameters.
        super(2);
        this.viewModel = viewModel;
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
