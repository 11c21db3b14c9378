/*
 * Adds a right gap to every RecyclerView item except the last adapter position, and no other
 * offsets.
 */
package org.bridato.manager.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Helpers;

/**
 * 最后一个Item不设置间距，其余Item只设置右边间距
 **/
public final class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int id = parent.getChildAdapterPosition(view);
        Integer totalOfItem = parent.getAdapter() == null ? null : parent.getAdapter().getItemCount();
            // With 5 items, position 4 returns early and keeps the offsets from super. With no
            // adapter, every item gets the gap.
            if (totalOfItem!=null && id == totalOfItem - 1) return;
            outRect.set(0, 0, Helpers.dp2px(0), 0);
    }
}
