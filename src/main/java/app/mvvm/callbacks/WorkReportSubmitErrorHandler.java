/*
 * Holds the view model passed in and, on a failed submission, reports through setCountOrTotal with
 * the error_report string before turning loading off.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

/**
 * Failure callback for a work report: shows a fixed error toast, then clears loading.
 */
public final class WorkReportSubmitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkReportViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        // A null throwable throws here, so neither the message nor the loading change happens.
        Intrinsics.checkParameterIsNotNull(e, "e");
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.error_report, 0, 2, null);
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public WorkReportSubmitErrorHandler(WorkReportViewModel receiver) {
        // Arity one for Function1.
        super(1);
        viewModel = receiver;
    }
}
