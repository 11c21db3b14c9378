/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener (not served). It is a 2.0.5
 * OnRefreshListener (refresh-layout-kernel), so SmartRefreshLayout.setOnRefreshListener takes it;
 * the 2.0.5 call is handed on to the 1.x onRefresh with the layout under its 1.x type.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // This throws ClassCastException unless the layout is the 1.x-named SmartRefreshLayout.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
