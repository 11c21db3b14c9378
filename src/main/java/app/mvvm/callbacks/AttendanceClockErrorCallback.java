/*
 * Handles a failed attendance clock request. It turns off both loading indicators on the view
 * model, the live data value and the loading flag, and then logs the error message after a fixed
 * prefix.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceClockErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AttendanceClockViewModel this$0;

    public AttendanceClockErrorCallback(AttendanceClockViewModel model) {
        super(1);
        this$0 = model;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null throwable fails here, before any loading state changes.
        Intrinsics.checkParameterIsNotNull(th, "e");
        this$0.getLoadingLiveData().setValue(Boolean.FALSE);
        this$0.setLoading(false);
        app.util.Helpers.logInfo("考勤打卡:" + th.getMessage());
        return Unit.INSTANCE;
    }
}
