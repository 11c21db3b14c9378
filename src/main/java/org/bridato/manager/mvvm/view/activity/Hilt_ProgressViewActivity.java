/*
 * Gives ProgressViewActivity a dependency component, built once on demand, and binds the activity
 * to it as a ProgressViewCallback before TabLayoutActivity's onCreate. View model creation goes
 * through the DefaultViewModelFactories factory when there is one. It declares no constructor, so
 * the implicit one calls TabLayoutActivity's no-argument constructor.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.ProgressViewCallback;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.activity.base.TabLayoutActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProgressViewActivity<V extends BaseViewModel> extends TabLayoutActivity<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile and null until first use, so a thread that reads it set sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The second null check under the lock keeps racing first calls from creating two managers.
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
    // This runs before super.onCreate so the callback is bound before tab layout setup runs. The
    // cast throws if generatedComponent() returns something that is not a ProgressViewCallback.
    ProgressViewCallback progressViewCallback = (ProgressViewCallback) generatedComponent();
    progressViewCallback.bindProgressView((ProgressViewActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to TabLayoutActivity's factory when none is returned.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }
}
