/*
 * Handles a successful work-report submission. It passes the su_report string resource to
 * setCountOrTotal, then sets the submitted LiveData to true so observers can react. The response
 * map itself is ignored.
 */
package app.mvvm.callbacks;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import org.bridato.manager.R;

public final class WorkReportSuccessHandler extends Lambda<Unit>
        implements Function1<ResponseData<Map<String, String>>, Unit> {
    public final WorkReportViewModel viewModel;

    @Override
    public Unit invoke(ResponseData<Map<String, String>> data) {
        BaseViewModel.setCountOrTotal$default(viewModel, R.string.su_report, 0, 2, null);
        // LiveData.setValue must be called on the main thread, so this handler must be invoked
        // there, unlike the handlers that use postValue.
        viewModel.getSubmittedLiveData().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public WorkReportSuccessHandler(WorkReportViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
