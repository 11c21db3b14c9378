/*
 * Builds a two-tab progress screen: a lazily created pager adapter holds two ProcessViewFragment
 * pages that differ only in the "type" argument (1 and 2) and their titles. initViews styles the
 * tab strip before handing off to the parent's setup, and findCachedView memoises view lookups by
 * id in viewCache.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.bridato.manager.R;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.mvvm.view.fragment.ProcessViewFragment;

/**
 * 工程进度
 */
@AndroidEntryPoint
public final class ProgressViewActivity extends Hilt_ProgressViewActivity {

    public HashMap viewCache;

    /**
     * Built on first getValue, so both fragments and their argument bundles are created once per
     * activity instance; page order matches the addFragment order, with "type" 1 first and 2
     * second.
     */
    public final Lazy adapter = LazyKt.lazy(
            new Function0<MFragmentAdapter>() {
                @Override
                public MFragmentAdapter invoke() {
                    MFragmentAdapter fragmentAdapter = new MFragmentAdapter(getSupportFragmentManager());
                    Fragment fragment = new ProcessViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    fragment.setArguments(bundle);
                    fragmentAdapter.addFragment(fragment, getString(R.string.title_work_summary));
                    Fragment fragment2 = new ProcessViewFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 2);
                    fragment2.setArguments(bundle2);
                    fragmentAdapter.addFragment(fragment2, getString(R.string.title_track_laying_detail));
                    return fragmentAdapter;
                }
            }
    );

    @Override
    public MFragmentAdapter getPagerAdapter() {
        // Every call returns the same adapter instance held by the lazy holder, so callers never
        // get a second set of fragments.
        return (MFragmentAdapter) this.adapter.getValue();
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on first lookup rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // An id whose lookup yielded null is stored as null, so the get returns null again and
        // findViewById is retried on each later call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_process_view;
    }

    @Override
    public void initViews() {
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tab_layout_purchase);
        // Value 1 is TabLayout.MODE_FIXED, so both tabs share the strip width instead of
        // scrolling.
        tabLayout.setTabMode(1);
        tabLayout.setSelectedTabIndicatorColor(tabLayout.getResources().getColor(R.color.blue02A8F3));
        // The first colour is for unselected tab text and the second for the selected tab, which
        // matches the indicator colour set above.
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(R.color.text999999),
                tabLayout.getResources().getColor(R.color.blue02A8F3));
        // The tab layout is styled before the parent's initViews runs, and that order is kept.
        super.initViews();
    }

}
