/*
 * Zero-argument callback that ends the WorkReportViewModel loading state.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function: 报工单结束加载
 */
public final class WorkReportDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public WorkReportDismissAction(WorkReportViewModel viewModel) {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    public final WorkReportViewModel viewModel;


    @Override
    public final Unit invoke() {
        // Passes false on every call.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
