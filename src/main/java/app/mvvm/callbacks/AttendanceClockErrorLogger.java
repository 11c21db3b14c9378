/*
 * Shared, stateless logger for attendance-clock failures. It builds a line from a fixed prefix
 * plus the throwable's message and hands it to LogUtils.parseLog, and nothing on screen changes.
 */
package app.mvvm.callbacks;

import app.util.LogUtils;
import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttendanceClockErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * One shared instance is enough because the logger keeps no state.
     */
    public static final AttendanceClockErrorLogger INSTANCE = new AttendanceClockErrorLogger();

    @Override
    public Unit invoke(Throwable e) {
        LogUtils.parseLog(StringUtils.startErrorMessage(e, "e", "获得考勤打卡时间段:")
                .append(e.getMessage()).toString());
        return Unit.INSTANCE;
    }

    public AttendanceClockErrorLogger() {
        super(1);
    }
}
