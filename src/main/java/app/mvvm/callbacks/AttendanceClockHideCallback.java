/*
 * Callback that takes no arguments and clears the attendance clock view model's loading flag by
 * calling setLoading(false), then returns Unit.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class AttendanceClockHideCallback extends Lambda<Unit> implements Function0<Unit> {
    public final AttendanceClockViewModel viewModel;

    public AttendanceClockHideCallback(AttendanceClockViewModel attendanceClockViewModel) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.viewModel = attendanceClockViewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
