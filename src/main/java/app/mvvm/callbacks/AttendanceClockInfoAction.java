/*
 * Success callback that publishes the AttendanceClockInfo from a response into the view model's
 * clock-info live data.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import org.bridato.manager.data.AttendanceClockInfo;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function: 获取打卡信息
 */
public final class AttendanceClockInfoAction extends Lambda<Unit> implements Function1<ResponseData<AttendanceClockInfo>, Unit> {
    public AttendanceClockInfoAction(AttendanceClockViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final AttendanceClockViewModel viewModel;


    /**
     * The delegate's getValue() yields the MutableLiveData holder; a null getData() is stored as
     * null, and setValue must run on the main thread.
     */
    @Override
    public final Unit invoke(ResponseData<AttendanceClockInfo> d) {
        ((MutableLiveData) this.viewModel.clockInfoLiveData$delegate.getValue()).setValue(d.getData());
        return Unit.INSTANCE;
    }
}
