package org.bridato.manager.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the empty view in step with the adapter's item count.
 */
public final class EmptyRecyclerView$mObserver$1 extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyRecyclerView$mObserver$1(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * A full data change may leave the list empty or filled, so visibility is recomputed.
     */
    public void onChanged() {
        super.onChanged();
        EmptyRecyclerView emptyRecyclerView = this.recyclerView;
        int defaultValue = EmptyRecyclerView.DEFAULT_VALUE;
        emptyRecyclerView.updateEmptyViewVisibility();
    }

    /**
     * Inserts and removals are the only range events that change the item count; plain range
     * changes keep the default no-op handling.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        EmptyRecyclerView emptyRecyclerView = this.recyclerView;
        int defaultValue = EmptyRecyclerView.DEFAULT_VALUE;
        emptyRecyclerView.updateEmptyViewVisibility();
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        EmptyRecyclerView emptyRecyclerView = this.recyclerView;
        int defaultValue = EmptyRecyclerView.DEFAULT_VALUE;
        emptyRecyclerView.updateEmptyViewVisibility();
    }
}
