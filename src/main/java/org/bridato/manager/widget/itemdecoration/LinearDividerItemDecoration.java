/*
 * getItemOffsets reserves dividerSize pixels under each row, and onDraw paints into that gap; both
 * skip the row that isLast picks. The DividerConfig is kept by reference, so its size is read on
 * every layout and draw. Its colour, by contrast, is copied into the Paint only once, in the
 * constructor.
 */
package org.bridato.manager.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider below every row of a vertical list but the last, dividerSize high, drawn with the given
 * drawable or, when it is null, filled with dividerColor.
 */
public final class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final class DividerConfig {
        public int dividerColor;
        public int dividerSize;
    }

    private final DividerConfig config;
    private final Drawable drawable;
    private final Paint paint = new Paint();

    public LinearDividerItemDecoration(DividerConfig config, Drawable drawable) {
        this.config = config;
        this.drawable = drawable;
        paint.setColor(config.dividerColor);
    }

    /**
     * Also true when no adapter is set, so then no row gets a gap. With 5 items, position 4 counts
     * as last and positions 0 to 3 each get a divider.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : config.dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The gap starts at the child's bottom edge, which is the space getItemOffsets added.
            // It spans the parent's width inside its left and right padding.
            int top = child.getBottom();
            int bottom = top + config.dividerSize;
            if (drawable != null) {
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                drawable.draw(c);
            } else {
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            }
        }
    }
}
