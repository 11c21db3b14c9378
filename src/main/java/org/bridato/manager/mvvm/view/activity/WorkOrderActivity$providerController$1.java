package org.bridato.manager.mvvm.view.activity;

import com.airbnb.epoxy.TypedEpoxyController;

import app.attendance.ui.WorkOrderEpoxyModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.bridato.manager.data.WorkOrder;

/**
 * Builds one row model per work order; the list is rebuilt on each new data set.
 */
public final class WorkOrderActivity$providerController$1 extends TypedEpoxyController<List<WorkOrder>> {

    public final WorkOrderActivity activity;

    public WorkOrderActivity$providerController$1(WorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void buildModels(List<WorkOrder> list) {
        // A null list adds no models.
        if (list != null) {
            int i = 0;

            for (Object t : list) {
                int index = i++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                WorkOrder it = (WorkOrder) t;
                WorkOrderEpoxyModel model = new WorkOrderEpoxyModel(it, new OrderClickListener(it, this));
                // The model id joins the order id and the row position, e.g. id "A7" at position 2
                // gives "A72", so repeated ids still get different keys.
                model.id(it.getId() + index);
                // Adds the model to this controller; models must only be added inside buildModels.
                model.addTo(this);
            }

        }
    }
}
