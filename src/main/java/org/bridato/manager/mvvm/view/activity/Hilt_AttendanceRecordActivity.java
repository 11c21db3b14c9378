/*
 * Base for AttendanceRecordActivity, built on the list variant BaseListActivity with a view model
 * type V and an item type D. It lazily builds a Hilt ActivityComponentManager and hands the
 * activity to the component's onAttendanceRecord before the base onCreate. generatedComponent
 * creates the manager once under componentLock and delegates to it. The view model factory prefers
 * Hilt's activity factory.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.AttendanceRecordCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import org.bridato.manager.mvvm.view.activity.base.BaseListActivity;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AttendanceRecordActivity<V extends BaseListViewModel<D>, D> extends BaseListActivity<V, D> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked read in generatedComponent observes a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_AttendanceRecordActivity(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check under componentLock ensures that only one manager is created.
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
     * onAttendanceRecord receives the activity before super.onCreate, so its work precedes the
     * list base class setup; the cast fails unless this is an AttendanceRecordActivity.
     */
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        ((AttendanceRecordCallback) generatedComponent()).onAttendanceRecord((AttendanceRecordActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory returned by DefaultViewModelFactories.getActivityFactory. When it returns null, the base class factory is
        // used.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
