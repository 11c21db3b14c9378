/*
 * Connects a ProblemFollowUpFragment to Hilt injection on top of BaseDropMenuFragment. On attach,
 * injectIfNeeded builds a FragmentContextWrapper around the host context one time. It then injects
 * the fragment from the component held by a lazily created FragmentComponentManager. getContext
 * returns that wrapper, and onGetLayoutInflater wraps the inflater the same way, so code using
 * either reaches the fragment's component. The wrapper's presence records that injection already
 * ran.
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

import app.ui.fragment.listener.upcoming.ProblemFollowUpInjector;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.fragment.base.BaseDropMenuFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProblemFollowUpFragment<V extends BaseViewModel> extends BaseDropMenuFragment<V>
   implements GeneratedComponentManager<Object> {
  /**
   * Null until attachment. getContext returns this field directly, so callers before onAttach get
   * null.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile is needed for the double-checked locking in generatedComponent to publish the manager
   * safely.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // A non-null wrapper means injection already happened. Repeat calls from either onAttach
    // overload then do nothing.
    if (contextWrapper == null) {
      // Goes to the superclass for the real host context; this class's own getContext would return
      // the unset wrapper.
      Context context = super.getContext();

      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((ProblemFollowUpInjector) generatedComponent()).injectProblemFollowUp((ProblemFollowUpFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Checked again under the lock so two threads racing on the first call still share one
      // manager.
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
    // Views inflated through the returned inflater get a context wrapped around this fragment and
    // its component.
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from DefaultViewModelFactories.getFragmentFactory wins; the superclass default is used only when it returns null.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A re-attach to the same activity is accepted. Any other activity fails the check, because
    // the injected objects were built for the first.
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
