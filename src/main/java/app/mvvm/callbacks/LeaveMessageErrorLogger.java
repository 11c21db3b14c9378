/*
 * Logs a failure with a fixed prefix and the tags shown, and changes no view model state. One
 * shared instance serves every caller because the logger keeps no state.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeaveMessageErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LeaveMessageErrorLogger INSTANCE = new LeaveMessageErrorLogger();

    @Override
    public Unit invoke(Throwable e) {
        StringUtils.loge(e, StringUtils.startErrorMessage(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }

    public LeaveMessageErrorLogger() {
        super(1);
    }
}
