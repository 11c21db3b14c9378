/*
 * Callback taking a code and a message that shows the message through a WorkReportViewModel. The
 * boxed invoke unboxes the Integer and delegates to the int overload.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkReportMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final WorkReportViewModel viewModel;

    public WorkReportMessageHandler(WorkReportViewModel workReportViewModel) {
        super(2);
        this.viewModel = workReportViewModel;
    }

    @Override
    public Unit invoke(Integer num, String str) {
        // Unboxing a null Integer throws NullPointerException.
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
