/*
 * Base fragment that shows a ViewPager filled from the subclass's MFragmentAdapter, with a
 * TabLayout bound to it. initView builds the pager once the view exists. Views are found through
 * an id cache that is cleared when the view is destroyed, so a recreated hierarchy is looked up
 * afresh.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import org.bridato.manager.R;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.widget.DropDownMenu;

public abstract class TabLayoutFragment<V extends BaseViewModel> extends BaseFragment<V> {

    /**
     * Maps view id to view, so each found view is looked up in the hierarchy once until
     * releaseViews.
     */
    public HashMap viewCache;

    public View findView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View parentView = getView();
            if (parentView == null) return null;
            view = parentView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void releaseViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    public abstract MFragmentAdapter createAdapter();


    public final Fragment getCurrentFragment() {
        MFragmentAdapter adapter = createAdapter();
        if (adapter != null && adapter.fragments != null) {
            // Indexes the fragments list of a new createAdapter result by the pager's current
            // page.
            return adapter.fragments.get(((ViewPager) findView(R.id.vp_content)).getCurrentItem());
        }
        return null;
    }

    public void setupViewPager() {
        MFragmentAdapter adapter = createAdapter();
        // Nothing is wired when createAdapter returns null. An offscreen limit equal to the page
        // count keeps every page alive while switching tabs, and a click on the tab layout hides
        // the drop-down menu.
        if (adapter != null) {
            ((ViewPager) findView(R.id.vp_content)).setAdapter(adapter);
            ((ViewPager) findView(R.id.vp_content)).setOffscreenPageLimit(adapter.getFragmentCount());
            ((TabLayout) findView(R.id.tab_layout_purchase)).setupWithViewPager((ViewPager) findView(R.id.vp_content));
            ((TabLayout) findView(R.id.tab_layout_purchase)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ((DropDownMenu) findView(R.id.mDropDownMenu)).setVisibility(View.GONE);
                }
            });
        }
    }


}
