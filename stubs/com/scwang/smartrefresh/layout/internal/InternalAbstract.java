/*
 * Stand-in for SmartRefreshLayout 1.x's internal.InternalAbstract (not served): the base of a
 * custom header. It is refresh-layout-kernel 2.0.5's SimpleComponent and a 2.0.5 RefreshHeader, so
 * a 1.x-named SmartRefreshLayout takes it as its header; 2.0.5's onStateChanged is handed on to the
 * 1.x onStateChanged with the 1.x types.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends com.scwang.smart.refresh.layout.simple.SimpleComponent implements RefreshHeader {
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                               com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                               com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        // The cast holds only inside the 1.x-named SmartRefreshLayout; in a plain kernel layout it
        // throws ClassCastException.
        onStateChanged((RefreshLayout) refreshLayout, RefreshState.of(oldState), RefreshState.of(newState));
    }
}
