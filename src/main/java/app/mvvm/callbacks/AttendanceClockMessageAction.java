/*
 * Callback taking a code and a text that forwards non-null text to the AttendanceClockViewModel's
 * message-or-toast path; the code is ignored.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function: 打卡信息动作
 */
public final class AttendanceClockMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public AttendanceClockMessageAction(AttendanceClockViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final AttendanceClockViewModel viewModel;


    @Override
    public final Unit invoke(Integer code, String msg) {


        // A null text skips the call entirely.
        if (msg != null) {

            // Mask 2 leaves the second parameter at its default, so the 0 is a placeholder.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }


        return Unit.INSTANCE;
    }
}
