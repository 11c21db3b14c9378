package org.bridato.manager.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.GridUtilsKt;

import app.util.Helpers;

/**
 * Grid spacing: every item gets right spacing, and bottom spacing unless isLastInRow selects it.
 */
public final class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int id = parent.getChildAdapterPosition(view);
        Integer totalOfItem = parent.getAdapter() == null ? null : parent.getAdapter().getItemCount();
        int spacing = Helpers.dp2px(0);

        // A detached adapter has no item count, so offsets cannot be decided and this throws.
        if (totalOfItem == null) throw new NullPointerException();
        // Items picked by isLastInRow get only right spacing; the rest also get bottom spacing.
        if (GridUtilsKt.isLastInRow(parent, id, 0, totalOfItem)) {
            outRect.set(0, 0, spacing, 0);
        } else {
            outRect.set(0, 0, spacing, spacing);
        }
    }
}
