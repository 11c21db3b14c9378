/*
 * Adds no behaviour of its own: it only forwards the layout id to Hilt_ProblemQueryActivity and
 * passes its view model type V on as the superclass type argument.
 */
package org.bridato.manager.mvvm.view.activity;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Drop-down filter screen whose results are shown in a ViewPager (problem query); the menu, the
 * snapshot of choices and the page callbacks come from BaseDropMenuActivity.
 */
public abstract class AbsViewPagerWithDropDownMenuActivity<V extends BaseViewModel> extends Hilt_ProblemQueryActivity<V> {

    public AbsViewPagerWithDropDownMenuActivity(int layoutId) {
        super(layoutId);
    }
}
