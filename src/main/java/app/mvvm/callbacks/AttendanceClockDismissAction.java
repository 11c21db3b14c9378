/*
 * Zero-argument callback that ends the AttendanceClockViewModel loading state, doing the same as
 * AttendanceClockCancelAction.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:打卡动作
 */
public final class AttendanceClockDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public AttendanceClockDismissAction(AttendanceClockViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final AttendanceClockViewModel viewModel;


    @Override
    public final Unit invoke() {
        // It receives no argument, so it cannot tell success from failure and always clears the
        // flag.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
