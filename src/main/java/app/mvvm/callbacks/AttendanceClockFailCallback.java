/*
 * Failure callback for clocking in, taking a code and a message: it turns the view model's loading
 * flag off, then hands any message to setMessageOrToast.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceClockFailCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final AttendanceClockViewModel this$0;

    public AttendanceClockFailCallback(AttendanceClockViewModel model) {
        super(2);
        this$0 = model;
    }

    @Override
    public Unit invoke(Integer code, String str) {
        // The code is only unboxed, so a null code throws a NullPointerException before loading is
        // cleared.
        code.intValue();
        this$0.getLoadingLiveData().setValue(Boolean.FALSE);
        // A null message means nothing is shown; loading is still cleared above.
        if (str != null) {
            BaseViewModel.setMessageOrToast$default(this$0, str, 0, 2, null);
        }
        return Unit.INSTANCE;
    }
}
