/*
 * Singleton Function0 behind BaseViewModel's lazy hint field. Each invoke returns a new
 * MutableLiveData<String> that holds no value until one is set.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final StringLiveDataFactory INSTANCE = new StringLiveDataFactory();

    public StringLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }
}
