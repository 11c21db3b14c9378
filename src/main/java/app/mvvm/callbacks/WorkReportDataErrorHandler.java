/*
 * Handles a failure while loading the work-report summary. It first logs the throwable with a
 * fixed prefix and empty message tags, then clears the loading state, and finally passes the
 * error_get_data string resource to setCountOrTotal.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import org.bridato.manager.R;

public final class WorkReportDataErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkReportViewModel viewModel;

    @Override
    public Unit invoke(Throwable e) {
        StringUtils.loge(e, StringUtils.startErrorMessage(e, "e", "获取工作汇总错误:"), "", "tag", "");
        viewModel.setLoading(false);
        // Mask 2 makes the callee use its default for the second argument, so only the resource id
        // is supplied.
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.error_get_data, 0, 2, null);
        return Unit.INSTANCE;
    }

    public WorkReportDataErrorHandler(WorkReportViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
