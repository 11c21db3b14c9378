/*
 * A no-argument callback that does nothing and returns Unit.
 * AttendanceStatisticsViewModel.loadStatistics passes the shared INSTANCE to
 * Helpers.subscribeResponse.
 */
package org.bridato.manager.mvvm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatisticFinallyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final StatisticFinallyAction INSTANCE = new StatisticFinallyAction();

    public StatisticFinallyAction() {
        super(0);
    }

    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
