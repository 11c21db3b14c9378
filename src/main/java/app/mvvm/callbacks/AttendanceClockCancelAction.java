/*
 * Zero-argument callback that switches off the loading state of the AttendanceClockViewModel given
 * at construction.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function:信息提交取消动作
 */
public final class AttendanceClockCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public AttendanceClockCancelAction(AttendanceClockViewModel viewModel) {
        // Arity 0 for the Lambda base, matching Function0.invoke with no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    public final AttendanceClockViewModel viewModel;


    @Override
    public final Unit invoke() {
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
