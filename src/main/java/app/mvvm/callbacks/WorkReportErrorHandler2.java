package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uni.app.R;

/**
 * Failure callback for a work report: shows a fixed error toast, then clears loading.
 */
public final class WorkReportErrorHandler2 extends Lambda implements Function1<Throwable, Unit> {
    public final WorkReportViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        viewModel.showToast(R.string.error_report);
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public WorkReportErrorHandler2(WorkReportViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
