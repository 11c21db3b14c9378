/*
 * Hands the WorkOrderDetail from a successful response to the work order view model's detail
 * LiveData.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.WorkOrderDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkOrderDetailCallback extends Lambda<Unit> implements Function1<ResponseData<WorkOrderDetail>, Unit> {
    public final WorkOrderViewModel viewModel;

    public WorkOrderDetailCallback(WorkOrderViewModel workOrderViewModel) {
        super(1);
        this.viewModel = workOrderViewModel;
    }

    @Override
    public Unit invoke(ResponseData<WorkOrderDetail> responseData) {
        // setValue must be called on the main thread. A null response throws at getData, since
        // nothing checks it first.
        this.viewModel.getWorkOrderDetailLiveData().setValue(responseData.getData());
        return Unit.INSTANCE;
    }
}
