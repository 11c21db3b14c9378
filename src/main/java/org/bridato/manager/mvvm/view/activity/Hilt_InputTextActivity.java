/*
 * Lets Hilt inject the text input screen. The component manager is created on the first
 * generatedComponent call. onCreate casts the resulting component to the screen's callback, binds
 * this activity to it, then continues the normal base creation. View model creation prefers Hilt's
 * factory.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.InputTextCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InputTextActivity<V extends BaseViewModel> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock object, kept apart from the activity instance, that guards the one-time
     * creation below.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by the lock.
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
        InputTextCallback callback = (InputTextCallback)generatedComponent();
        // Needs this instance to be an InputTextActivity; otherwise the cast fails before
        // super.onCreate runs.
        callback.bindInputText((InputTextActivity) this);
        // Called after binding so that anything the callback sets is ready when the base class
        // creates the screen.
        super.onCreate(savedInstanceState);
    }

    public Hilt_InputTextActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
