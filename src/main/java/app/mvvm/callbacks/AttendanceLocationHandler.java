/*
 * Success callback that puts the LocationConfirm payload of a response into the
 * AttendanceClockViewModel's location LiveData. invoke forwards to handle, which checks its
 * argument and then sets the value.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.LocationConfirm;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceLocationHandler extends Lambda<Unit> implements Function1<ResponseData<LocationConfirm>, Unit> {
    public final AttendanceClockViewModel viewModel;

    public AttendanceLocationHandler(AttendanceClockViewModel attendanceClockViewModel) {
        super(1);
        this.viewModel = attendanceClockViewModel;
    }

    @Override
    public Unit invoke(ResponseData<LocationConfirm> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<LocationConfirm> responseData) {
        // A null responseData fails this check. A null payload is still set, so observers must
        // handle null. The delegate's getValue() supplies the MutableLiveData, and setValue must
        // run on the main thread.
        Intrinsics.checkNotNullParameter(responseData, "d");
        ((MutableLiveData) this.viewModel.locationConfirmLiveData$delegate.getValue()).setValue(responseData.getData());
    }
}
