/*
 * Hosts a tabbed pager with an inspection-line page and a personnel page, and gives it to the base
 * class through getPagerAdapter. The adapter and its two fragments are created on the first
 * getPagerAdapter call by the lazy initializer, then reused for the rest of the activity's life.
 * initViews styles the tab strip before running the base setup.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;


import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.mvvm.view.fragment.InspectionRecordFragment;
import org.bridato.manager.mvvm.view.fragment.InspectionRecordUserInfoFragment;

import org.bridato.manager.R;
import kotlin.LazyKt;

public final class InspectionRecordActivity extends Hilt_InspectionRecordActivity {
    /**
     * Kotlin's lazy builds the adapter only when it is first read, and every later read returns
     * that same instance.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterInitializer());
    public HashMap viewCache;

    /** Builds the pager adapter with the line and personnel tabs. */
    final class AdapterInitializer extends Lambda<MFragmentAdapter> implements Function0<MFragmentAdapter> {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public MFragmentAdapter invoke() {
            FragmentManager supportFragmentManager = InspectionRecordActivity.this.getSupportFragmentManager();
            MFragmentAdapter adapter = new MFragmentAdapter(supportFragmentManager);
            // Tabs appear in the order they are added: the line fragment first, then the personnel
            // fragment.
            InspectionRecordFragment fragment = new InspectionRecordFragment();
            String string = InspectionRecordActivity.this.getString(R.string.line);
            adapter.addFragment(fragment, string);
            InspectionRecordUserInfoFragment userInfoFragment = new InspectionRecordUserInfoFragment();
            String string1 = InspectionRecordActivity.this.getString(R.string.personnel);
            adapter.addFragment(userInfoFragment, string1);
            return adapter;
        }
    }

    @Override
    public MFragmentAdapter getPagerAdapter() {
        return (MFragmentAdapter) adapterLazy.getValue();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_inspection_record;
    }

    @Override
    public void initViews() {
        TabLayout initTabs = (TabLayout) findCachedView(R.id.tab_layout_purchase);
        initTabs.setTabMode(1);
        // The selected tab's indicator and text share the blue color, while unselected tab text
        // uses the gray text color.
        initTabs.setSelectedTabIndicatorColor(initTabs.getResources().getColor(R.color.blue02A8F3));
        initTabs.setTabTextColors(initTabs.getResources().getColor(R.color.text999999), initTabs.getResources().getColor(R.color.blue02A8F3));
        super.initViews();
    }

    /**
     * This is the same id-keyed lookup cache the other activities use. A view that is found is
     * stored and returned on later calls, while a missing one is looked up again.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
