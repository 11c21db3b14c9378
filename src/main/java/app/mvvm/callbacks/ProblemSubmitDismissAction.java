/*
 * Zero-argument callback that ends the ProblemSubmitViewModel loading state when invoked.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * function: 问题提交等待结束动作
 */
public final class ProblemSubmitDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public ProblemSubmitDismissAction(ProblemSubmitViewModel viewModel) {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    public final ProblemSubmitViewModel viewModel;


    @Override
    public final Unit invoke() {
        // Only false is ever passed.
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
