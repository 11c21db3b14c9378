/*
 * Supplies ProblemDetailActivity with a dependency component that is built on first request and
 * kept for that activity instance. onCreate hands the activity to that component, cast to
 * ProblemDetailCallback, before BaseActivity setup runs. View models come from the
 * DefaultViewModelFactories factory when one exists.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.ProblemDetailCallback;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProblemDetailActivity<V extends BaseViewModel> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first generatedComponent() call; volatile so a thread reading it non-null also
   * sees the manager fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock, so the lock is skipped after setup, and again inside it, so
    // racing threads create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // This runs before super.onCreate so the callback gets this activity before base setup runs.
    // The cast throws if generatedComponent() returns something that is not a ProblemDetailCallback.
    ProblemDetailCallback problemDetailCallback = (ProblemDetailCallback) generatedComponent();
    problemDetailCallback.onProblemDetail((ProblemDetailActivity) this);
    super.onCreate(savedInstanceState);
  }

  public Hilt_ProblemDetailActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null factory falls back to BaseActivity's own default factory.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }
}
