/*
 * Stand-in for a Android Support Library class that SmartRefreshLayout 2.0.5 (io.github.scwang90
 * refresh-layout-kernel, built against the pre-AndroidX support library) links to. The support
 * library is not served here; this class hands on to its AndroidX successor so the kernel loads.
 */
package android.support.v4.view;

/** Static calls (isNestedScrollingEnabled) resolve to the AndroidX superclass. */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
