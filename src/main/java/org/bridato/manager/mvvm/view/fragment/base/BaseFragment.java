/*
 * Adds shared helpers to the screen fragments: a per-view id cache for lookups, toast display, and
 * one click listener for many views. Once the activity is created it observes the view model's
 * message and toast streams and shows each non-empty string as a short toast.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.base.UserManager;
import app.widget.ActivityNavigator;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Base of the screen fragments: the injected user session and navigator, cached view lookup and
 * toasts, on top of MvvmFragment's view model and lazy loading.
 */
public abstract class BaseFragment<V extends BaseViewModel> extends MvvmFragment<V> {
    // injected by AppComponent when the fragment attaches
    public UserManager userManager;
    public ActivityNavigator requestDialog;

    /**
     * Maps view id to the found view. It is created on first lookup and emptied by releaseViews.
     */
    public HashMap<Integer, View> viewCache;

    public UserManager getUserManager() {
        return userManager;
    }

    /**
     * Views are looked up once and cached by id. Returns null before the fragment has a view;
     * releaseViews clears the cache when the view is destroyed.
     */
    public View findView(int viewId) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = viewCache.get(viewId);
        if (view == null) {
            View parentView = getView();
            if (parentView == null) return null;
            view = parentView.findViewById(viewId);
            // An id that is not found is stored as null, and get then returns null, so that id is
            // searched again on every call rather than remembered as absent.
            viewCache.put(viewId, view);
        }
        return view;
    }

    /** The view model's messages and toasts show as toasts, as BaseActivity shows its own. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewModel == null) {
            return;
        }
        // One observer serves both streams. Null or empty strings are skipped, so resetting a
        // message to "" shows nothing.
        Observer<String> toastObserver = msg -> {
            if (msg != null && msg.length() > 0) {
                showToast(msg);
            }
        };
        // getViewLifecycleOwner throws when the fragment has no view, so the fragment itself is
        // used as owner in that case. With a view, the observers stop when the view is destroyed.
        LifecycleOwner owner = getView() != null ? getViewLifecycleOwner() : this;
        viewModel.getMessage().observe(owner, toastObserver);
        viewModel.getToast().observe(owner, toastObserver);
    }

    @Override
    public void releaseViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void showToast(String msg) {
        // requireContext throws when the fragment has no context, so both toast methods may only
        // be called while it is attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null entries in the array are skipped, so views that may be absent can be passed as they
     * are.
     */
    public void setOnClickListeners(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
