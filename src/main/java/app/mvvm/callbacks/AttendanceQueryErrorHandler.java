/*
 * Stateless error callback shared through one static instance, which logs a line made from the
 * 查询用户打卡信息: prefix and the Throwable's message.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function: 查询用户打卡信息错误处理
 */
public final class AttendanceQueryErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final AttendanceQueryErrorHandler INSTANCE;

    static {
        // Built once in the static initializer, so every caller shares this instance; it holds no
        // fields.
        INSTANCE = new AttendanceQueryErrorHandler();
    }

    public AttendanceQueryErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
        app.util.Helpers.logInfo(StringUtils.checkAndAppend(e, "e", "查询用户打卡信息:")
                .append(e.getMessage()).toString());
        return Unit.INSTANCE;
    }
}
