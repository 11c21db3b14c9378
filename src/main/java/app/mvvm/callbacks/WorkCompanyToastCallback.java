/*
 * Forwards a message that arrives with a numeric code to the work company view model's
 * message-or-toast helper whenever the message is non-null, with no text filtered out.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkCompanyToastCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final WorkCompanyViewModel viewModel;

    public WorkCompanyToastCallback(WorkCompanyViewModel workCompanyViewModel) {
        // Arity 2 matches the code and message parameters.
        super(2);
        this.viewModel = workCompanyViewModel;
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
