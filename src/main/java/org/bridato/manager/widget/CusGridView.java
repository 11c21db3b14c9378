/*
 * Replaces the height limit from the parent with a nearly unbounded one during measurement.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the full height of its rows, for use as a child row of an expandable
 * list (the filter options of a group): it does not scroll itself.
 */
public class CusGridView extends GridView {
    public CusGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's 30
        // size bits, so GridView sizes itself to all of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
