/*
 * Connects a plain fragment to Hilt so the concrete ProcessViewFragment gets its dependencies on
 * attach. Both onAttach overloads funnel into injectIfNeeded, which stores a wrapped context and
 * injects through the component from generatedComponent. That component comes from a
 * FragmentComponentManager built once on first request. Layout inflation uses a context wrapper
 * bound to this fragment, and the ViewModel factory prefers Hilt's fragment factory, falling back
 * to the base one.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.listener.ProcessViewInjector;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.fragment.base.BaseFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProcessViewFragment<V extends BaseViewModel> extends BaseFragment<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * volatile lets a thread that skips the lock still see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Only one thread at a time gets past here, so a race cannot create two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a wrapper around the base inflater's context that also
        // carries this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Reading super.getContext() avoids this class's own getContext, which returns the
            // still-null field.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ProcessViewInjector) generatedComponent()).injectProcessView((ProcessViewFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's factory wins whenever it returns one; otherwise the base class factory is used.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when this instance was already injected under another activity; the null field
        // lets a first attach through.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Calling again after injection does nothing, because of the null check in injectIfNeeded.
        injectIfNeeded();
    }
}
