/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (not served): the 1.x name of
 * refresh-layout-kernel 2.0.5's RefreshLayout, which com.scwang.smartrefresh.layout.SmartRefreshLayout
 * implements. Listeners and headers written against 1.x receive the layout under this type.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
