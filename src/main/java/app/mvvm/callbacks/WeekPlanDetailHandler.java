/*
 * Success callback that passes the WeekPlanDetail payload of a response to the
 * WeekPlanDetailViewModel's planDetail LiveData. invoke forwards to handle and returns Unit.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.WeekPlanDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WeekPlanDetailHandler extends Lambda<Unit> implements Function1<ResponseData<WeekPlanDetail>, Unit> {
    public final WeekPlanDetailViewModel viewModel;

    public WeekPlanDetailHandler(WeekPlanDetailViewModel weekPlanDetailViewModel) {
        super(1);
        this.viewModel = weekPlanDetailViewModel;
    }

    @Override
    public Unit invoke(ResponseData<WeekPlanDetail> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<WeekPlanDetail> responseData) {
        // A null responseData fails this check. postValue queues the update for the main thread,
        // so this may run on a background thread, and observers see the value later. A null
        // payload is posted as it is.
        Intrinsics.checkNotNullParameter(responseData, "d");
        ((MutableLiveData) this.viewModel.planDetail).postValue(responseData.getData());
    }
}
