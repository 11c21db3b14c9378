/*
 * Stand-in for a Android Support Library class that SmartRefreshLayout 2.0.5 (io.github.scwang90
 * refresh-layout-kernel, built against the pre-AndroidX support library) links to. The support
 * library is not served here; this class hands on to its AndroidX successor so the kernel loads.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * No AttributeSet constructor, unlike the support class.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
