/*
 * Singleton Function0 behind BaseViewModel's lazy total field. Each invoke returns a new
 * MutableLiveData<Integer> with no value, so observers see nothing until one is set.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final CountLiveDataFactory INSTANCE = new CountLiveDataFactory();

    public CountLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Integer> invoke() {
        return new MutableLiveData();
    }

}
