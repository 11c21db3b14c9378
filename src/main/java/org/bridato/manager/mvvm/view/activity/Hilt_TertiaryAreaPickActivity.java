/*
 * Gives TertiaryAreaPickActivity, a list screen typed by its view model V and item type D, a
 * dependency component built on first request. onCreate casts that component to
 * TertiaryAreaPickCallback and gives it the activity before BaseListActivity's setup. View models
 * use the DefaultViewModelFactories factory when it returns one.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.TertiaryAreaPickCallback;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridato.manager.mvvm.view.activity.base.BaseListActivity;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * V must be a BaseListViewModel over the same item type D that BaseListActivity is given.
 */
public abstract class Hilt_TertiaryAreaPickActivity<V extends BaseListViewModel<D>, D> extends BaseListActivity<V, D> implements GeneratedComponentManager<Object> {
  /**
   * Null until first use; volatile so a thread reading a set value sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking under componentManagerLock creates at most one manager per activity.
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
    // This runs before super.onCreate so the callback gets this activity before list base setup
    // runs. The cast throws if generatedComponent() returns something that is not a TertiaryAreaPickCallback.
    TertiaryAreaPickCallback tertiaryAreaPickCallback = (TertiaryAreaPickCallback) generatedComponent();
    tertiaryAreaPickCallback.onTertiaryAreaPick((TertiaryAreaPickActivity) this);
    super.onCreate(savedInstanceState);
  }

  public Hilt_TertiaryAreaPickActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Otherwise BaseListActivity's default factory is used.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }
}
