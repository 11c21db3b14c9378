/*
 * Singleton Function0 behind BaseViewModel's lazy finished field. Each invoke returns a new, empty
 * MutableLiveData<Boolean>, which PersonnelArchivesViewModel later sets to false.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData();
    }
}
