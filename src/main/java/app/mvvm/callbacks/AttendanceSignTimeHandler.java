/*
 * Success callback that stores the SignTime payload of a response in the
 * AttendanceClockViewModel's sign-time LiveData. invoke forwards to handle and then returns Unit.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.SignTime;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceSignTimeHandler extends Lambda<Unit> implements Function1<ResponseData<SignTime>, Unit> {
    public final AttendanceClockViewModel viewModel;

    public AttendanceSignTimeHandler(AttendanceClockViewModel attendanceClockViewModel) {
        super(1);
        this.viewModel = attendanceClockViewModel;
    }

    @Override
    public Unit invoke(ResponseData<SignTime> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<SignTime> responseData) {
        // A null responseData fails this check. A null payload is set as it is, so observers see
        // null. The delegate's getValue() returns the MutableLiveData, and setValue needs the main
        // thread.
        Intrinsics.checkNotNullParameter(responseData, "d");
        ((MutableLiveData) this.viewModel.signTimeLiveData$delegate.getValue()).setValue(responseData.getData());
    }
}
