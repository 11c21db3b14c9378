/*
 * Base for AddMessageActivity that lazily builds a Hilt ActivityComponentManager and hands the
 * activity to the component's onAddMessage before BaseActivity's onCreate runs. generatedComponent
 * creates the manager once under componentLock and then delegates every call to it. The view model
 * factory falls back from Hilt's activity factory to the base one.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.AddMessageCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AddMessageActivity<V extends BaseViewModel> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager published by one thread is seen fully built by threads that read
     * it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_AddMessageActivity(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager is set, and
        // the second test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * onAddMessage runs before super.onCreate so its work on this activity is finished before the
     * base setup; the cast throws ClassCastException unless this is an AddMessageActivity.
     */
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        ((AddMessageCallback) generatedComponent()).onAddMessage((AddMessageActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from DefaultViewModelFactories.getActivityFactory when it returns one, and falls back to the base factory
        // when it returns null.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
