/*
 * Handles a failed scan request: it logs the throwable with a fixed prefix and the "msg" tags,
 * then switches the view model's loading state off so the screen leaves its loading display.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ScanViewModel;

public final class ScanErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ScanViewModel viewModel;

    @Override
    public Unit invoke(Throwable e) {
        StringUtils.loge(e, StringUtils.startErrorMessage(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public ScanErrorHandler(ScanViewModel viewModel) {
        // Arity 1 matches invoke's single Throwable parameter.
        super(1);
        this.viewModel = viewModel;
    }
}
