/*
 * Stand-in for SmartRefreshLayout 1.x's constant.RefreshState (not served). The states, in order,
 * are those of refresh-layout-kernel 2.0.5's RefreshState, which drives the layout; of(...) maps a
 * 2.0.5 state to this one (same name and ordinal), so callers switching on ordinals 1 (pull down),
 * 3 (pull down cancelled), 11 (refreshing), 12 (loading) and 14 (refresh finished) see the same
 * states as getState().
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState of(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        // This matches by name, so a kernel state not listed here makes valueOf throw.
        return valueOf(state.name());
    }
}
