/*
 * Bottom sheet with two status choices and a cancel row. A choice is reported to the listener and
 * then the sheet closes.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.widget.TextView;

import app.ui.fragment.listener.PageIndexListener;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.fragment.base.BaseBottomSheetDialogFragment;

/**
 * Bottom sheet that picks the work-order status: 1 has an order, 2 has expired.
 */
public final class WorkOrderStatusFragment extends BaseBottomSheetDialogFragment {
    /**
     * Assigned by whoever shows the sheet. When it is null a tap still closes the sheet but
     * reports nothing.
     */
    public PageIndexListener listener;

    @Override
    public int providerLayout() {
        return R.layout.fragment_work_order_status;
    }

    @Override
    public void initViews() {
        TextView hasOrder = getMDialogView().findViewById(R.id.tv_has_order);
        hasOrder.setText(R.string.has_order);
        hasOrder.setOnClickListener(view -> select(1));
        TextView hasExpired = getMDialogView().findViewById(R.id.tv_has_expired);
        hasExpired.setText(R.string.has_expired);
        hasExpired.setOnClickListener(view -> select(2));
        getMDialogView().findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    /**
     * The status goes out through setPageIndex, so the listener receives 1 or 2 as if it were a
     * page index. The sheet is dismissed whether or not a listener is set.
     */
    public final void select(int status) {
        if (listener != null) {
            listener.setPageIndex(status);
        }
        dismiss();
    }
}
