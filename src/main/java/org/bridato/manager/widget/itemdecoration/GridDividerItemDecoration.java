/*
 * Overrides both the item-offset and the draw callbacks of RecyclerView's item decoration. It
 * keeps no state of its own, so each call depends only on the parent RecyclerView passed in.
 */
package org.bridato.manager.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    // 未实现：调用时抛出 NullPointerException
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        throw null;
    }

    // 有子View时抛出 NullPointerException，否则什么都不画
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() > 0) {
            throw null;
        }
        if (parent.getChildCount() > 0) {
            throw null;
        }
    }
}
