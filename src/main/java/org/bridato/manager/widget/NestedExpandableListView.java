/*
 * Measures with an AT_MOST height spec of Integer.MAX_VALUE >> 2, the largest size the spec's size
 * bits can carry. The list therefore lays out every row and reports their total height to the
 * scrolling parent.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that takes the full height of its rows, for use inside a scrolling parent
 * (the drop-down filter panels): it does not scroll itself.
 */
public class NestedExpandableListView extends ExpandableListView {
    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
