/*
 * Declares one method, bindMyAttendance, which receives a MyAttendanceActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.MyAttendanceActivity;

/**
 * My attendance callback.
 */
public interface MyAttendanceCallback {
    public void bindMyAttendance(MyAttendanceActivity activity);
}
