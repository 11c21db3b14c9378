/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served. The pull-to-refresh work is done by SmartRefreshLayout 2.0.5
 * (com.scwang.smart.refresh.layout.SmartRefreshLayout, io.github.scwang90 refresh-layout-kernel);
 * this 1.x name is that layout, so layouts and callers keep the 1.x name. setOnRefreshListener,
 * setOnLoadMoreListener, setEnableRefresh, setEnableLoadMore, autoRefresh, finishRefresh,
 * finishLoadMore, finishLoadMoreWithNoMoreData and getState are the 2.0.5 ones; the 1.x listeners
 * are 2.0.5 listeners (see listener/). 1.x came with a default header and footer, which the 2.0.5
 * kernel lacks (without them it never reaches the refreshing state): a plain one with a progress
 * spinner stands in where a layout gives none.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    static {
        // These creators are static on the kernel class, so once this class loads, every layout
        // lacking its own header or footer gets the spinner, kernel-named ones included.
        setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new SpinnerComponent(context);
            }
        });
        setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new SpinnerComponent(context);
            }
        });
    }

    /** The default header and footer: a centred progress spinner. */
    private static final class SpinnerComponent extends SimpleComponent implements RefreshHeader, RefreshFooter {
        SpinnerComponent(Context context) {
            super(context, null, 0);
            ProgressBar spinner = new ProgressBar(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(spinner, params);
            setGravity(Gravity.CENTER);
        }
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
