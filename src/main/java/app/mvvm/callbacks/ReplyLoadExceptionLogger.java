/*
 * Error callback for loading replies: checkAndAppend builds the log text from the throwable and a
 * fixed prefix, and logError writes it along with the throwable.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.StringUtils;

/**
 * Shared stateless error logger for reply loading. It builds a message from the throwable and logs
 * it, and shows nothing to the user.
 */
@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ReplyLoadExceptionLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    // Callers can pass this one instance; nothing in it varies per call.
    public static final ReplyLoadExceptionLogger INSTANCE = new ReplyLoadExceptionLogger();

    public ReplyLoadExceptionLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        StringUtils.logError(th, StringUtils.checkAndAppend(th, "e", "加载回复错误:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }
}
