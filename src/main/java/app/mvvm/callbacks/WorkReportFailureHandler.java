/*
 * Handles a failed work-report submission by switching loading off and passing the error_report
 * string resource to setCountOrTotal. The throwable is not logged or inspected.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import org.bridato.manager.R;

public final class WorkReportFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkReportViewModel viewModel;

    @Override
    public Unit invoke(Throwable e) {
        viewModel.setLoading(false);
        // Mask 2 in the $default bridge makes the callee use its own default for the second
        // argument.
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.error_report, 0, 2, null);
        return Unit.INSTANCE;
    }

    public WorkReportFailureHandler(WorkReportViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
