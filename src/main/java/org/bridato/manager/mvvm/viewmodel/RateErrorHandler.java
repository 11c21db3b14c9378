/*
 * Logs a Throwable from the attendance-rate request through StringUtils with a fixed prefix and
 * returns Unit. AttendanceStatisticsViewModel.loadAttendanceRate passes the shared INSTANCE as its
 * Throwable callback.
 */
package org.bridato.manager.mvvm.viewmodel;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final RateErrorHandler INSTANCE = new RateErrorHandler();

    public RateErrorHandler() {
        super(1);
    }

    public final Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "getAttendanceRate错误:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }
}
