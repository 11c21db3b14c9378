/*
 * RecyclerView that keeps a separate empty view in step with its adapter and can cap its own
 * measured height. setAdapter moves a single data observer from the old adapter to the new one.
 * That observer calls updateEmptyViewVisibility whenever the item count may change, switching the
 * empty view and the list between visible and gone. Detaching from the window clears the adapter
 * through the same path.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyRecyclerView extends RecyclerView {
    /**
     * Height cap in pixels used by onMeasure; 0 or less means no cap.
     */
    public int maxHeight;

    public static final int DEFAULT_VALUE = 0;

    public final int getMMaxHeight() {
        return maxHeight;
    }

    public final void setMMaxHeight(int value) {
        maxHeight = value;
    }

    public View emptyView;


    public final View getEmptyView() {
        return emptyView;
    }

    /**
     * Assigning does not refresh visibility by itself; it takes effect on the next
     * updateEmptyViewVisibility call, such as one from setAdapter or the observer.
     */
    public final void setEmptyView(View value) {
        emptyView = value;
    }


    // shows the empty view and hides the list while there is no adapter or no item
    public final void updateEmptyViewVisibility() {
        View view = emptyView;
        if (view != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. The list starts gone and becomes visible only
            // with an adapter holding at least one item, so exactly one of the two views shows.
            int listVisibility = 8;
            int emptyVisibility;
            if (getAdapter() != null) {
                Adapter adapter = getAdapter();
                if (adapter == null || adapter.getItemCount() != 0) {
                    emptyVisibility = 8;
                } else {
                    emptyVisibility = 0;
                }
            } else {
                emptyVisibility = 0;
            }
            view.setVisibility(emptyVisibility);

            if (getAdapter() != null) {
                Adapter adapter = getAdapter();
                if (adapter == null || adapter.getItemCount() != 0) {
                    listVisibility = 0;
                }
            }
            setVisibility(listVisibility);
        }

    }


    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Going through setAdapter unregisters the observer from the old adapter and shows the
        // empty view; the adapter must be set again after reattaching.
        setAdapter(null);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // AT_MOST lets the list be shorter than the cap; e.g. with maxHeight 600 and a parent
            // offering exactly 1000 px, the list measures at most 600.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    public EmptyViewObserver mObserver = new EmptyViewObserver(this);

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // This must run before super.setAdapter, because afterwards getAdapter returns the new
            // adapter and the old one would keep notifying this view.
            oldAdapter.unregisterAdapterDataObserver(this.mObserver);
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.mObserver);
        }

        updateEmptyViewVisibility();
    }

    /**
     * Only the callbacks overridden here refresh visibility: full changes, insertions and
     * removals, which are the cases that can change the item count.
     */
    public static final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
        public final EmptyRecyclerView recyclerView;

        public EmptyViewObserver(EmptyRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public void onChanged() {
            super.onChanged();
            recyclerView.updateEmptyViewVisibility();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            recyclerView.updateEmptyViewVisibility();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            recyclerView.updateEmptyViewVisibility();
        }
    }
}
