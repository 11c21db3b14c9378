/*
 * Stateless error callback that only logs the throwable through StringUtils, with a fixed Chinese
 * prefix under the tag "msg". Unlike the per-view-model handlers it changes no loading flag, so
 * one shared INSTANCE serves every caller.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();
    @Override
    public Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载留言错误:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }


    public LoadErrorLogger() {
        super(1);
    }
}
