/*
 * Disposes a CompositeDisposable when the observed lifecycle reaches ON_DESTROY.
 * compositeDisposable must be set before then, or onDestroy throws an uninitialized-property
 * exception.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * @description 生命周期销毁时，自动释放订阅
 */
public final class AutoDisposable implements LifecycleObserver {
    /**
     * Assigned by the owner; nothing here creates it.
     */
    public CompositeDisposable compositeDisposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        compositeDisposable.dispose();
    }
}
