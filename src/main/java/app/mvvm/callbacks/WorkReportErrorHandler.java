/*
 * Error callback for WorkReportViewModel requests. handle first turns off the loading flag, then
 * shows the error_get_data string resource through setCountOrTotal.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import org.bridato.manager.R;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkReportErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkReportViewModel viewModel;

    public WorkReportErrorHandler(WorkReportViewModel workReportViewModel) {
        super(1);
        this.viewModel = workReportViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check and loading stays on. Loading is cleared before the
        // message, so the indicator stops even if showing the message fails.
        Intrinsics.checkNotNullParameter(th, "e");
        this.viewModel.setLoading(false);
        BaseViewModel.setCountOrTotal$default(this.viewModel, R.string.error_get_data, 0, 2, null);
    }
}
