/*
 * Singleton Function0 behind BaseViewModel's lazy message field. Each invoke returns a new
 * MutableLiveData<String> with no value, so observers stay silent until text is set.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LabelLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final LabelLiveDataFactory INSTANCE = new LabelLiveDataFactory();

    public LabelLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }
}
