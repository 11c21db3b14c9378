/*
 * Shows two pages, an ApprovalFragment and a ProblemFollowUpFragment, under one tab bar, and
 * answers validity checks by asking whichever page is current. onAttach builds the
 * MFragmentAdapter before any view exists, and createAdapter returns that same instance. initView
 * styles the tab and app bars, then calls setupViewPager. View lookups go through a per-id cache
 * that onDestroyView empties.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.listeners.ValidityCheck;

import java.util.HashMap;

import org.bridato.manager.R;
import org.bridato.manager.adapter.MFragmentAdapter;
import org.bridato.manager.app.App;

public final class UpCommingFragment extends Hilt_UpCommingFragment implements ValidityCheck {
    /**
     * Maps an Integer view id to the View found under getView(). It is created on the first
     * findView call and emptied by releaseViews.
     */
    public HashMap viewCache9;

    /**
     * Set in onAttach, with the work approval page at index 0 and the problem progress page at
     * index 1.
     */
    public MFragmentAdapter pagerAdapter;

    public UpCommingFragment() {
    }

    @Override
    public void initView() {
        ((TabLayout) findView(R.id.tab_layout_purchase)).setTabMode(1);
        AppBarLayout appBarLayout = (AppBarLayout) findView(R.id.appbar_layout_purchase);
        Resources resources = App.getInstance().getResources();
        // Push the app bar below the system status bar.
        appBarLayout
                .setPadding(0, resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), 0, 0);
        setupViewPager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentManager childFragmentManager = getChildFragmentManager();
        MFragmentAdapter adapter = new MFragmentAdapter(childFragmentManager);
        ApprovalFragment approvalFragment = new ApprovalFragment();
        String string = getString(R.string.work_approval);
        adapter.addFragment(approvalFragment, string);
        ProblemFollowUpFragment problemFollowUpFragment = new ProblemFollowUpFragment();
        String string2 = getString(R.string.problem_progress);
        adapter.addFragment(problemFollowUpFragment, string2);
        pagerAdapter = adapter;
    }

    @Override
    public boolean isValid() {
        ValidityCheck check;
        Fragment currentFragment = getCurrentFragment();
        boolean result = false;
        // A current page that cannot report validity counts as invalid, and so does having no
        // current page at all.
        if (!(currentFragment instanceof ValidityCheck)) {
            currentFragment = null;
        }
        if (currentFragment != null && (check = (ValidityCheck) currentFragment) != null) {
            if (check.isValid()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void releaseViews() {
        HashMap hashMap = this.viewCache9;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops the old views; without it, findView would
        // hand back views from a discarded hierarchy.
        releaseViews();
    }

    @Override
    public View findView(int i) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        View view = (View) this.viewCache9.get(Integer.valueOf(i));
        // A null lookup is stored too, but get then returns null again, so an id that is not found
        // is searched for again on every call.
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is gone, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache9.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public MFragmentAdapter createAdapter() {
        return this.pagerAdapter;
    }
}
