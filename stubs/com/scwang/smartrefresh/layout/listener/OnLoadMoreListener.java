/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnLoadMoreListener (not served). It is a 2.0.5
 * OnLoadMoreListener (refresh-layout-kernel), so SmartRefreshLayout.setOnLoadMoreListener takes it;
 * the 2.0.5 call is handed on to the 1.x onLoadMore with the layout under its 1.x type.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // This throws ClassCastException unless the layout is the 1.x-named SmartRefreshLayout.
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
