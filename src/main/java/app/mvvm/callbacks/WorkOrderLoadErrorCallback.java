/*
 * Handles a failed work order details load. It logs the throwable with a fixed prefix and then
 * turns off the view model's loading flag.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;
import app.util.StringUtils;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class WorkOrderLoadErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WorkOrderViewModel this$0;

    public WorkOrderLoadErrorCallback(WorkOrderViewModel model) {
        super(1);
        this$0 = model;
    }

    @Override
    public Unit invoke(Throwable th) {
        StringUtils.logError(th, StringUtils.checkAndAppend(th, "e", "作业令详情加载错误:"), "load", "tag", "load");
        // Loading is cleared only after logging, so an exception thrown inside logError would
        // leave the flag set.
        this$0.setLoading(false);
        return Unit.INSTANCE;
    }
}
