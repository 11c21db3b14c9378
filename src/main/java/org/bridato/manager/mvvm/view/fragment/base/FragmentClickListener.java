/*
 * Click listener that dispatches on an action code: 0 ignores the click, and 1 calls loadData on
 * the fragment, which must then be a BaseListFragment.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int action;

    public FragmentClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // clicking the empty view does nothing
                break;
            case 1:
                ((BaseListFragment) fragment).loadData();
                break;
        }
    }
}
