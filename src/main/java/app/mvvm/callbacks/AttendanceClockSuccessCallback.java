/*
 * Handles a successful attendance clock response by setting the view model's loading LiveData to
 * true; the response body is only checked for null and never read.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceClockSuccessCallback extends Lambda<Unit> implements Function1<ResponseData<Object>, Unit> {
    public final AttendanceClockViewModel viewModel;

    public AttendanceClockSuccessCallback(AttendanceClockViewModel attendanceClockViewModel) {
        super(1);
        this.viewModel = attendanceClockViewModel;
    }

    @Override
    public Unit invoke(ResponseData<Object> responseData) {
        // A null response throws here, before the LiveData is touched.
        Intrinsics.checkParameterIsNotNull(responseData, "it");
        // setValue is the main-thread LiveData setter, so this callback has to run on the main
        // thread.
        this.viewModel.getLoadingLiveData().setValue(true);
        return Unit.INSTANCE;
    }
}
