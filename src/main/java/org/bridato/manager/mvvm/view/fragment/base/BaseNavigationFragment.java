/*
 * Base fragment that keeps one inflated root view for its whole life. onCreateView returns the
 * same view each time, and the initialized flag lets the superclass's onViewCreated, setupViews
 * and initData run only the first time. As a result, views and data are not set up again when the
 * fragment's view is recreated.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

public abstract class BaseNavigationFragment<V extends BaseViewModel> extends BaseFragment<V> {

    public abstract void setupViews(View rootView);

    public abstract void initData();

    public boolean initialized = false;

    @Nullable
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState);
            setupViews(view);
            this.initData();
            initialized = true;
        }
    }

    @Override
    public void releaseViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
