/*
 * Connects an ApprovalFragment to Hilt injection on top of BaseDropMenuFragment. On attach,
 * injectIfNeeded wraps the host context once in a FragmentContextWrapper. It then asks the
 * component from a lazily built FragmentComponentManager to inject the fragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach the
 * fragment's component. contextWrapper also serves as the "already injected" flag.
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

import app.ui.fragment.listener.upcoming.ApprovalInjector;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.fragment.base.BaseDropMenuFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ApprovalFragment<V extends BaseViewModel> extends BaseDropMenuFragment<V>
   implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach. Because getContext returns this field, getContext is null
   * before attachment.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile, so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // Once the wrapper is set, later calls do nothing. The two onAttach overloads together
    // therefore inject only once.
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns the wrapper, which is
      // still null here.
      Context context = super.getContext();

      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((ApprovalInjector) generatedComponent()).injectApproval((ApprovalFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check inside the lock keeps concurrent first calls from building two
      // managers.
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
    // The inflater is rebuilt on a wrapper around the original inflater, so views inflated by this
    // fragment see its component.
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A factory from DefaultViewModelFactories.getFragmentFactory takes precedence; the superclass factory is the fallback when it
    // returns null.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Attaching again to the same activity passes. A different activity fails the check, because
    // the objects already injected belong to the first one.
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
