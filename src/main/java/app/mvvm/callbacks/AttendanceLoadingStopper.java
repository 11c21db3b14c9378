/*
 * Zero-argument callback that sets the AttendanceClockViewModel loading flag to false. invoke
 * calls handle and then returns Unit, which lets the object serve as a Kotlin () -> Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceLoadingStopper extends Lambda<Unit> implements Function0<Unit> {
    public final AttendanceClockViewModel viewModel;

    public AttendanceLoadingStopper(AttendanceClockViewModel attendanceClockViewModel) {
        super(0);
        this.viewModel = attendanceClockViewModel;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        this.viewModel.setLoading(false);
    }
}
