/*
 * Stand-in for a Android Support Library class that SmartRefreshLayout 2.0.5 (io.github.scwang90
 * refresh-layout-kernel, built against the pre-AndroidX support library) links to. The support
 * library is not served here; this class hands on to its AndroidX successor so the kernel loads.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
