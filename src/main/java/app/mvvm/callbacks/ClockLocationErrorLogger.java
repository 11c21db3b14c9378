/*
 * Error callback that logs a Throwable's message through Helpers.logInfo after a fixed prefix. It
 * keeps no state, so the static INSTANCE can be shared.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ClockLocationErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ClockLocationErrorLogger INSTANCE = new ClockLocationErrorLogger();

    public ClockLocationErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        handle(th);
        return Unit.INSTANCE;
    }

    public final void handle(Throwable th) {
        // A null Throwable fails this check and nothing is logged.
        Intrinsics.checkNotNullParameter(th, "e");
        // getMessage() may return null, which string concatenation writes as "null".
        Helpers.logInfo("打卡点定位可打卡地点:" + th.getMessage());
    }
}
