/*
 * Single-method contract that receives an AttendanceStatisticFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment;

public interface AttendanceStatisticInjector {
    void injectAttendanceStatistic(AttendanceStatisticFragment fragment);
}
