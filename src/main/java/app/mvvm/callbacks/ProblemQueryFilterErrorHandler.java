/*
 * Stateless error callback with a single shared instance that passes the Throwable and a message
 * built with a problem-query-filter failure prefix to StringUtils.logError.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function:问题查询筛选框，错误处理
 */
public final class ProblemQueryFilterErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ProblemQueryFilterErrorHandler INSTANCE = new ProblemQueryFilterErrorHandler();

    public ProblemQueryFilterErrorHandler() {
        // Arity 1 for the Throwable.
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "问题查询筛选框失败:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }
}
