/*
 * Takes the work report request's failure code and message and forwards a present message to the
 * view model's setMessageOrToast; nothing else on the view model changes.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

/**
 * Message callback for the work report; the code is ignored.
 */
public final class WorkReportRecordMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final WorkReportViewModel viewModel;

    /**
     * A null code is accepted, since it is never unboxed.
     */
    @Override
    public Unit invoke(Integer code, String msg) {
        // Null messages are not shown.
        if (msg != null) {
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    public WorkReportRecordMessageHandler(WorkReportViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
