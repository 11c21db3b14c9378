package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.inject.view.fragment.upcoming.ProblemFollowUpFragmentInjector;

import g.a.a.b.g.h_2;

import i.b.a.b.c.e;
import i.b.a.b.c.f;
import i.b.b.b;

import org.bridato.manager.mvvm.view.fragment.base.BaseDropMenuFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Base for the problem follow-up fragment that injects on first attach and wraps its context and
 * inflater.
 */
public abstract class Hilt_ProblemFollowUpFragment<V extends BaseViewModel> extends BaseDropMenuFragment<V>
   implements b<Object> {
  public ContextWrapper contextWrapper;

  public volatile e componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // The wrapper doubles as the injected flag: it is set only once, so injection happens once.
    if (contextWrapper == null) {
      Context context = super.getContext();

      contextWrapper = new f(context, this);
      ((ProblemFollowUpFragmentInjector) b()).injectProblemFollowUp((ProblemFollowUpFragment) this);
    }
  }

  @Override
  public final Object b() {
    // Double-checked locking; the volatile field makes the built manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        new f(inflater, this));
  }

  /**
   * Null before the first attach, since the wrapper is assigned in injectIfNeeded.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from h_2.S0 wins; the superclass default is used only when it returns null.
    ViewModelProvider.Factory defaultFactory = h_2.S0(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach must reach the same activity, otherwise the check fails with the message below.
    ContextWrapper contextWrapper = this.contextWrapper;
    h_2.D(
            contextWrapper == null || e.c(contextWrapper) == activity,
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
