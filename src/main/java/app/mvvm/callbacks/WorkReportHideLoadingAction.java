/*
 * Completion action for work-report requests that switches the view model's loading state off. It
 * takes no arguments, so it runs the same way however the request ended.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

public final class WorkReportHideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final WorkReportViewModel viewModel;

    @Override
    public Unit invoke() {
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public WorkReportHideLoadingAction(WorkReportViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
