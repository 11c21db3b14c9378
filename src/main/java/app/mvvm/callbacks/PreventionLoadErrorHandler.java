/*
 * Error callback for the prevention view model. It logs the throwable through StringUtils with a
 * fixed Chinese prefix under the tag "msg". It then sets loading to false, so a failed request
 * still ends the loading state.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.PreventionViewModel;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreventionLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PreventionViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }


    public PreventionLoadErrorHandler(PreventionViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
