package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.inject.view.fragment.upcoming.ApprovalFragmentInjector;

import g.a.a.b.g.h_2;

import i.b.a.b.c.e;
import i.b.a.b.c.f;
import i.b.b.b;

import org.bridato.manager.mvvm.view.fragment.base.BaseDropMenuFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Base for the approval fragment that injects its dependencies on first attach and wraps its
 * context and inflater.
 */
public abstract class Hilt_ApprovalFragment<V extends BaseViewModel> extends BaseDropMenuFragment<V>
   implements b<Object> {
  public ContextWrapper contextWrapper;

  public volatile e componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    // Injection runs once per instance: once the wrapper is set, later attaches skip it.
    if (contextWrapper == null) {
      Context context = super.getContext();

      contextWrapper = new f(context, this);
      ((ApprovalFragmentInjector) b()).injectApproval((ApprovalFragment) this);
    }
  }

  @Override
  public final Object b() {
    // Double-checked locking on a volatile field builds the component manager at most once across
    // threads.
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
   * Returns null until the fragment has been attached and injected.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A factory from h_2.S0 takes precedence; the superclass factory is the fallback when it
    // returns null.
    ViewModelProvider.Factory defaultFactory = h_2.S0(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  @MainThread
  public void  onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must be to the same activity as the first, since the wrapper keeps the first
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
