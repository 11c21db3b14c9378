/*
 * Singleton Function0 behind BaseViewModel's lazy result field. Each invoke returns a new, empty
 * MutableLiveData whose values pair a Boolean with an Integer. The field has no typed getter, so
 * readers must cast it to this pair type.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PairLiveDataFactory extends Lambda<MutableLiveData<Pair<? extends Boolean, ? extends Integer>>> implements Function0<MutableLiveData<Pair<? extends Boolean, ? extends Integer>>> {

    public static final PairLiveDataFactory INSTANCE = new PairLiveDataFactory();

    public PairLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Pair<? extends Boolean, ? extends Integer>> invoke() {
        return new MutableLiveData();
    }
}
