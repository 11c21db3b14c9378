/*
 * Callback contract that receives a WorkOrderActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.WorkOrderActivity;

public interface WorkOrderCallback {

    void onWorkOrder(WorkOrderActivity activity);
}
