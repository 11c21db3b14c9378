/*
 * Error callback for a temperature submission. It logs the throwable through StringUtils with a
 * fixed Chinese prefix under the tag "msg", then calls setLoading with true. After this handler
 * runs, the view model's loading flag is therefore set.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemperatureSubmitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final TemperatureRecordViewModel viewModel;
    @Override
    public Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "提交测温错误:"), "msg", "tag", "msg");
        viewModel.setLoading(true);
        return Unit.INSTANCE;
    }


    public TemperatureSubmitErrorHandler(TemperatureRecordViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
