/*
 * Success callback that puts the map of WorkDetail lists from a response into the
 * WorkReportViewModel's work-detail LiveData. invoke forwards to handle and then returns Unit.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.WorkDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkReportDataHandler extends Lambda<Unit> implements Function1<ResponseData<Map<String, ArrayList<WorkDetail>>>, Unit> {
    public final WorkReportViewModel viewModel;

    public WorkReportDataHandler(WorkReportViewModel workReportViewModel) {
        super(1);
        this.viewModel = workReportViewModel;
    }

    @Override
    public Unit invoke(ResponseData<Map<String, ArrayList<WorkDetail>>> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    // There is no null check here, so a null responseData throws NullPointerException at
    // getData(). A null payload is set as it is, and setValue must be called on the main thread.
    public final void handle(ResponseData<Map<String, ArrayList<WorkDetail>>> responseData) {
        ((MutableLiveData) this.viewModel.workDetailLiveData.getValue()).setValue(responseData.getData());
    }
}
