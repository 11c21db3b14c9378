/*
 * Error callback for a load in the approve view model. It logs the throwable through StringUtils
 * with a fixed Chinese prefix under the tag "msg". Then it clears the view model's loading flag,
 * so the loading state ends even when the request fails.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApproveLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ApproveViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public ApproveLoadErrorHandler(ApproveViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
