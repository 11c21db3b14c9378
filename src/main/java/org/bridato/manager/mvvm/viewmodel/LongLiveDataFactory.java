/*
 * Creates a new, empty MutableLiveData of Long on every invoke; UserViewModel passes the shared
 * INSTANCE to LazyKt.lazy for its countdown holder.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongLiveDataFactory extends Lambda<MutableLiveData<Long>> implements Function0<MutableLiveData<Long>> {
    public static final LongLiveDataFactory INSTANCE = new LongLiveDataFactory();

    public LongLiveDataFactory() {
        super(0);
    }

    public final MutableLiveData<Long> invoke() {
        return new MutableLiveData<>();
    }
}
