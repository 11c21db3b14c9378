/*
 * Handles a failed approve-process request: it logs the throwable with a fixed Chinese prefix,
 * then turns the view model's loading state off so the screen does not stay in its loading display
 * after the error.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel;

public final class ApproveProcessErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ApproveProcessViewModel viewModel;

    @Override
    public Unit invoke(Throwable e) {
        StringUtils.loge(e, StringUtils.startErrorMessage(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public ApproveProcessErrorHandler(ApproveProcessViewModel viewModel) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.viewModel = viewModel;
    }
}
