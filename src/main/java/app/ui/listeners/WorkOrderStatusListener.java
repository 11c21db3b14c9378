/*
 * Reacts to a page index change on the work order screen by treating the index as a status. It
 * updates the status label and reloads the view model's data with that status as a query
 * parameter.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.ui.fragment.listener.PageIndexListener;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;
import kotlin.collections.MapsKt;

public final class WorkOrderStatusListener implements PageIndexListener {

    public final WorkOrderStatusAction owner;

    @Override //app.ui.fragment.listener.PageIndexListener
    public void setPageIndex(int status) {
        TextView statusText = (TextView) this.owner.activity.findCachedView(R.id.tv_status);
        // status 1 shows the "has order" text, anything else the "has expired" text
        int textRes = ((Number) app.util.Helpers.orElse(app.util.Helpers.valueIf(status == 1, HasOrderText.INSTANCE),
                HasExpiredText.INSTANCE)).intValue();
        statusText.setText(textRes);
        WorkOrderViewModel viewModel = (WorkOrderViewModel) this.owner.activity.viewModel;
        if (viewModel != null) {
            // The status is sent as its decimal string, so status 2 becomes the entry status=2;
            // the two flags are passed as false and true.
            viewModel.loadData(false, true, MapsKt.mapOf(new kotlin.Pair<>("status", String.valueOf(status))));
        }

    }

    public WorkOrderStatusListener(WorkOrderStatusAction owner) {
        this.owner = owner;
    }
}
