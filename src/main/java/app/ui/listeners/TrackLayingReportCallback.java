/*
 * Callback contract that receives a TrackLayingReportActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.TrackLayingReportActivity;

public interface TrackLayingReportCallback {

    void onTrackLayingReport(TrackLayingReportActivity activity);
}
