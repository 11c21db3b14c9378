/*
 * Opens WorkOrderDetailActivity for one work order when its list row is clicked. The order's id
 * goes in the "id" extra, which that activity requires. The controller's activity serves as both
 * the intent context and the starter.
 */
package org.bridato.manager.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.bridato.manager.data.WorkOrder;

public final class OrderClickListener implements View.OnClickListener
{
    public final WorkOrder order;
    public final WorkOrderActivity.OrderListController controller;

    public OrderClickListener(WorkOrder order, WorkOrderActivity.OrderListController controller) {
        this.order       = order;
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.controller.activity;
        Intent intent = new Intent(this.controller.activity, WorkOrderDetailActivity.class);
        intent.putExtra("id", order.getId());
        activity.startActivity(intent);
    }
}
