/*
 * Singleton Function0 behind BaseViewModel's lazy loading field. Each invoke returns a new
 * MutableLiveData<Boolean> that stays empty until setLoading is first called.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final ToggleLiveDataFactory INSTANCE = new ToggleLiveDataFactory();


    public ToggleLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData();
    }
}
