/*
 * Singleton Function0 behind BaseViewModel's lazy index field. Each invoke returns a new
 * MutableLiveData<Integer>, which stays empty until a value is set.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    public IntLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Integer> invoke() {
        return new MutableLiveData();
    }
}
