/*
 * Stand-in for a Android Support Library class that SmartRefreshLayout 2.0.5 (io.github.scwang90
 * refresh-layout-kernel, built against the pre-AndroidX support library) links to. The support
 * library is not served here; this class hands on to its AndroidX successor so the kernel loads.
 */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    /** The kernel's offset listener; handed on as a Material listener. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /**
     * Each call wraps the listener anew; unlike the support class, there is no matching remove
     * method here.
     */
    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(new com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(com.google.android.material.appbar.AppBarLayout layout, int verticalOffset) {
                listener.onOffsetChanged(AppBarLayout.this, verticalOffset);
            }
        });
    }
}
