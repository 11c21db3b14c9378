/*
 * Stand-in for a Android Support Library class that SmartRefreshLayout 2.0.5 (io.github.scwang90
 * refresh-layout-kernel, built against the pre-AndroidX support library) links to. The support
 * library is not served here; this class hands on to its AndroidX successor so the kernel loads.
 */
package android.support.v4.view;

/** The kernel's SmartRefreshLayout declares this interface; its methods are the AndroidX ones it implements. */
public interface NestedScrollingParent {
}
