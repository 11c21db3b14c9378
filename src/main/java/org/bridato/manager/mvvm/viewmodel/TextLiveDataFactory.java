/*
 * Singleton Function0 behind BaseViewModel's lazy toast field. Each invoke returns a new
 * MutableLiveData<String>, which is empty until setMessageOrToast$default picks toast.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final TextLiveDataFactory INSTANCE = new TextLiveDataFactory();

    public TextLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }
}
