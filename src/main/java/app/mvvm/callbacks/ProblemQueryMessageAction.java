/*
 * Callback taking a code and a text; non-null text goes to the ProblemQueryViewModel's
 * message-or-toast path, and the code is not read.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function: 问题查询消息提示
 */
public final class ProblemQueryMessageAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public ProblemQueryMessageAction(ProblemQueryViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final ProblemQueryViewModel viewModel;

    @Override
    public final Unit invoke(Integer code, String msg) {
        if (msg != null) {

            // Mask 2 defaults the second parameter, so the 0 is only a placeholder.
            BaseViewModel.setMessageOrToast$default(this.viewModel, msg, 0, 2, null);

        }
        return Unit.INSTANCE;

    }
}
