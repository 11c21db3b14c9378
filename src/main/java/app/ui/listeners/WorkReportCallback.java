/*
 * Callback contract that receives a WorkReportActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.WorkReportActivity;

public interface WorkReportCallback {

    void onWorkReport(WorkReportActivity activity);
}
