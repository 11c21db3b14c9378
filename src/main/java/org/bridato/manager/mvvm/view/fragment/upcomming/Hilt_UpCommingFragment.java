/*
 * Connects an UpCommingFragment to Hilt injection on top of TabLayoutFragment. When first
 * attached, injectIfNeeded wraps the host context in a FragmentContextWrapper and injects the
 * fragment. It injects from the component of a FragmentComponentManager built once under a lock.
 * getContext and onGetLayoutInflater then supply wrapped contexts, so anything resolved or
 * inflated through them uses this fragment's component. A set contextWrapper signals that
 * injection has run.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.listener.upcoming.UpComingInjector;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.fragment.base.TabLayoutFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UpCommingFragment<V extends BaseViewModel> extends TabLayoutFragment<V>
   implements GeneratedComponentManager<Object> {
  /**
   * Unset until attachment, so getContext returns null before onAttach.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile lets the lock-free first check in generatedComponent see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // After the first successful run this test fails, so both onAttach overloads together inject
    // the fragment a single time.
    if (contextWrapper == null) {
      // Takes the context from the superclass; the overriding getContext would return the wrapper,
      // which is still null.
      Context context = super.getContext();

      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((UpComingInjector) generatedComponent()).injectUpComing((UpCommingFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Rechecking inside the lock ensures concurrent first callers share one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through the returned inflater uses a context wrapped around this fragment.
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the factory from DefaultViewModelFactories.getFragmentFactory if present, otherwise the superclass factory.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The same activity may attach again. A different one fails the check, because the injected
    // objects are tied to the first activity.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public  void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }
}
