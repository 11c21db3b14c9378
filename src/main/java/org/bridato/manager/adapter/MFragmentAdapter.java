/*
 * Feeds a FragmentPagerAdapter from two parallel lists, fragments and titles, each holding one
 * entry per page.
 */
package org.bridato.manager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MFragmentAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public MFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    /**
     * Adding both values in one call keeps a page's fragment and title at the same index. Adding
     * to either public list directly would let the lengths differ and make getPageTitle fail.
     */
    public final void addFragment(Fragment fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(str, "title");
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    /**
     * Gives the same value as getCount.
     */
    public final int getFragmentCount() {
        return this.fragments.size();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Returns the stored instance every time, and i must be below getCount.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentSparseArray[i]");
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        String str = this.titles.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "mTitle[position]");
        return str;
    }
}
