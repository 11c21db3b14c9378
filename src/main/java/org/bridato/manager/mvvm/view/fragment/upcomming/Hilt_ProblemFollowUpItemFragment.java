/*
 * Connects a ProblemFollowUpItemFragment to Hilt injection on top of the list-based
 * BaseListFragment. On the first attach, injectIfNeeded stores a FragmentContextWrapper around the
 * host context. It then injects the fragment via the component of a FragmentComponentManager
 * created lazily under a lock. getContext returns the stored wrapper and onGetLayoutInflater
 * builds one around the inflater, so later lookups and inflation use this fragment's component.
 * The stored wrapper also marks injection as done.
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

import app.ui.fragment.listener.upcoming.ProblemFollowUpItemInjector;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.fragment.base.BaseListFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProblemFollowUpItemFragment<V extends BaseListViewModel<D>, D> extends BaseListFragment<V,D>
   implements GeneratedComponentManager<Object> {
  /**
   * Null until the first onAttach. ProblemFollowUpItemFragment passes this field as the context
   * when opening the detail screen.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile, so threads that skip the lock in generatedComponent still see a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // Guards against repeat work. With the wrapper already set, calls from both onAttach overloads
    // leave the injected state untouched.
    if (contextWrapper == null) {
      // Uses the superclass context since the overriding getContext returns the wrapper, which is
      // not yet created.
      Context context = super.getContext();

      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((ProblemFollowUpItemInjector) generatedComponent()).injectProblemFollowUpItem((ProblemFollowUpItemFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Two null checks around the lock leave exactly one FragmentComponentManager stored, even
      // under concurrent first calls.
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
    // The returned inflater carries a context wrapped around this fragment, so its inflated views
    // can reach the fragment's component.
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the factory from DefaultViewModelFactories.getFragmentFactory and falls back to the superclass default when it is null.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Accepts a first attach or a re-attach to the same activity. A different activity fails,
    // because injection already bound objects to the first.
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
