package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.inject.view.fragment.upcoming.ApprovalItemFragmentInjector;

import g.a.a.b.g.h_2;

import i.b.a.b.c.e;
import i.b.a.b.c.f;
import i.b.b.b;

import org.bridato.manager.mvvm.view.fragment.base.BaseListFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/**
 * Base for the approval list item fragment that injects on first attach and wraps its context and
 * inflater.
 */
public abstract class Hilt_ApprovalItemFragment<V extends BaseListViewModel<D>, D> extends BaseListFragment<V,D>
   implements b<Object> {
  public ContextWrapper contextWrapper;

  public volatile e componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // Injection runs only while the wrapper is null, so repeated attaches inject once.
    if (contextWrapper == null) {
      Context context = super.getContext();

      contextWrapper = new f(context, this);
      ((ApprovalItemFragmentInjector) b()).injectApprovalItem((ApprovalItemFragment) this);
    }
  }

  @Override
  public final Object b() {
    // Double-checked locking on a volatile field keeps one component manager even with concurrent
    // callers.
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
   * Null until onAttach has run, because the wrapper is created there.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the factory from h_2.S0 when present, otherwise the superclass default.
    ViewModelProvider.Factory defaultFactory = h_2.S0(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity, because the wrapper still holds the first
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
