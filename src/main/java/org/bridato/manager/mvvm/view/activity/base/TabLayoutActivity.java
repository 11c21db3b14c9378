/*
 * Builds a tab screen: initViews puts the subclass's adapter on vp_content and links
 * tab_layout_purchase to the pager, which takes its tab titles from the adapter.
 */
package org.bridato.manager.mvvm.view.activity.base;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.bridato.manager.R;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Screen of tabs over a ViewPager whose pages come from getPagerAdapter.
 */
public abstract class TabLayoutActivity<V extends BaseViewModel> extends BaseActivity<V> {

    public TabLayoutActivity() {
        this(R.layout.activity_tab_layout);
    }

    public TabLayoutActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract MFragmentAdapter getPagerAdapter();

    @Override
    public void initViews() {
        MFragmentAdapter adapter = getPagerAdapter();
        ViewPager viewPager = findCachedView(R.id.vp_content);
        viewPager.setAdapter(adapter);
        // A limit equal to the fragment count keeps every page alive while switching tabs; the
        // adapter must be non-null here.
        viewPager.setOffscreenPageLimit(adapter.getFragmentCount());
        ((TabLayout) findCachedView(R.id.tab_layout_purchase)).setupWithViewPager(viewPager);
    }
}
