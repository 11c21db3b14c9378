/*
 * Success callback for submitting a work report. After rejecting a null response, it passes the
 * su_report string resource to the base view model's setCountOrTotal helper, then sets the
 * submitted LiveData to true. The response body is ignored, and because setValue is used, the
 * callback must run on the main thread.
 */
package app.mvvm.callbacks;

import java.util.Map;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;

public final class WorkReportSubmittedAction extends Lambda<Unit> implements Function1<ResponseData<Map<String, String>>, Unit> {
    public final WorkReportViewModel viewModel;
    @Override
    public Unit invoke(ResponseData<Map<String, String>> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // The resource reaches the helper before the flag is set, so it is in place by the time
        // observers of the submitted LiveData react.
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.su_report, 0, 2, null);
        viewModel.getSubmittedLiveData().setValue(true);
        return Unit.INSTANCE;
    }

    public WorkReportSubmittedAction(WorkReportViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
