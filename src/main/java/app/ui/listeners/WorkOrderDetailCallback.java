/*
 * Callback contract that receives a WorkOrderDetailActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.WorkOrderDetailActivity;

public interface WorkOrderDetailCallback {

    void onWorkOrderDetail(WorkOrderDetailActivity activity);
}
