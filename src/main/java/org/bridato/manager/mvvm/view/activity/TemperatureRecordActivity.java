/*
 * Shows temperature records in two tabs backed by a ViewPager. A lazily built MFragmentAdapter
 * holds two TemperatureRecordFragment instances that differ only in their type argument, 0 and 1,
 * and are titled with the nonormal_person and normal_person strings. initViews styles the
 * TabLayout, links it to the pager and then attaches the adapter; that is the first read of the
 * lazy value, so it is what creates the adapter.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;


import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.mvvm.view.fragment.TemperatureRecordFragment;

import org.bridato.manager.R;
import kotlin.LazyKt;

@AndroidEntryPoint
public final class TemperatureRecordActivity extends Hilt_TemperatureRecordActivity {
    public HashMap viewCache;
    /**
     * Built on the first getValue by PagerAdapterInitializer. LazyKt.lazy caches the result, so
     * the adapter and its fragments are created once per activity instance.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new PagerAdapterInitializer());

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public TemperatureRecordActivity() {
        super(R.layout.activity_temperature_record);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_day_temperature_record;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void initViews() {
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tab_layout_temperature);
        tabLayout.setTabMode(1);
        tabLayout.setSelectedTabIndicatorColor(tabLayout.getResources().getColor(R.color.blue02A8F3));
        // Unselected tab text uses text999999, and the selected tab uses the same blue as the
        // indicator.
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(R.color.text999999), tabLayout.getResources().getColor(R.color.blue02A8F3));
        ((TabLayout) findCachedView(R.id.tab_layout_temperature)).setupWithViewPager((ViewPager) findCachedView(R.id.vp_content));
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_content);
        viewPager.setAdapter((MFragmentAdapter) this.adapter$delegate.getValue());
    }

    /**
     * Function0 body for the lazy adapter. The order in which fragments are added decides the tab
     * order, so type 0 is the first tab and type 1 the second.
     */
    final class PagerAdapterInitializer extends Lambda<MFragmentAdapter> implements Function0<MFragmentAdapter> {
        PagerAdapterInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final MFragmentAdapter invoke() {
            FragmentManager supportFragmentManager = TemperatureRecordActivity.this.getSupportFragmentManager();
            MFragmentAdapter mFragmentAdapter = new MFragmentAdapter(supportFragmentManager);
            TemperatureRecordFragment temperatureRecordFragment = new TemperatureRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            temperatureRecordFragment.setArguments(bundle);
            String string = TemperatureRecordActivity.this.getString(R.string.nonormal_person);
            mFragmentAdapter.addFragment(temperatureRecordFragment, string);
            TemperatureRecordFragment temperatureRecordFragment2 = new TemperatureRecordFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 1);
            temperatureRecordFragment2.setArguments(bundle2);
            String string2 = TemperatureRecordActivity.this.getString(R.string.normal_person);
            mFragmentAdapter.addFragment(temperatureRecordFragment2, string2);
            return mFragmentAdapter;
        }
    }
}
