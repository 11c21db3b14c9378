/*
 * Callback contract that receives a WeekPlanDetailActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.WeekPlanDetailActivity;

public interface WeekPlanDetailCallback {

    void onWeekPlanDetail(WeekPlanDetailActivity activity);
}
