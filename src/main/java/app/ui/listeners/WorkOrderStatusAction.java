/*
 * Each invoke creates a new WorkOrderStatusFragment and wires a WorkOrderStatusListener around
 * this action, which reaches the activity through its activity field.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.view.activity.WorkOrderActivity;
import org.bridato.manager.mvvm.view.fragment.WorkOrderStatusFragment;

/**
 * Builds the work-order status sheet on first use; its page choice goes to WorkOrderStatusListener.
 */
public final class WorkOrderStatusAction extends Lambda<WorkOrderStatusFragment> implements Function0<WorkOrderStatusFragment> {
    public final WorkOrderActivity activity;

    public WorkOrderStatusAction(WorkOrderActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public WorkOrderStatusFragment invoke() {
        WorkOrderStatusFragment fragment = new WorkOrderStatusFragment();
        // Set before the fragment is returned, so the sheet has its listener by the time it is
        // shown.
        fragment.listener = new WorkOrderStatusListener(this);
        return fragment;
    }
}
