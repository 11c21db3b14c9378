package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.inject.view.fragment.upcoming.ProblemFollowUpItemFragmentInjector;

import g.a.a.b.g.h_2;

import i.b.a.b.c.e;
import i.b.a.b.c.f;
import i.b.b.b;

import org.bridato.manager.mvvm.view.fragment.base.BaseListFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/**
 * Base for the problem follow-up list item fragment that injects on first attach and wraps its
 * context and inflater.
 */
public abstract class Hilt_ProblemFollowUpItemFragment<V extends BaseListViewModel<D>, D> extends BaseListFragment<V,D>
   implements b<Object> {
  public ContextWrapper contextWrapper;

  public volatile e componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // Injects only while the wrapper is null, so later attaches leave existing bindings in place.
    if (contextWrapper == null) {
      Context context = super.getContext();

      contextWrapper = new f(context, this);
      ((ProblemFollowUpItemFragmentInjector) b()).injectProblemFollowUpItem((ProblemFollowUpItemFragment) this);
    }
  }

  @Override
  public final Object b() {
    // Double-checked locking builds one component manager; the lock object is never exposed.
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
   * Null until attached, so callers before onAttach get no context.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the factory from h_2.S0 and falls back to the superclass default when it is null.
    ViewModelProvider.Factory defaultFactory = h_2.S0(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails the check, since the wrapper keeps the old
    // context.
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
