/*
 * Forwards a server message for the week-plan detail screen to the view model as a message or
 * toast. The integer code is ignored, and a null message does nothing.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel;

public final class WeekPlanDetailMessageHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final WeekPlanDetailViewModel viewModel;

    @Override
    public Unit invoke(Integer code, String msg) {
        if (msg != null) {
            // Mask 2 in the $default bridge makes the callee fall back to its own default for the
            // second argument.
            BaseViewModel.setMessageOrToast$default(viewModel, msg, 0, 2, null);
        }
        return Unit.INSTANCE;
    }

    public WeekPlanDetailMessageHandler(WeekPlanDetailViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}
