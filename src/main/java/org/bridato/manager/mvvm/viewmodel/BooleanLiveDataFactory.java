package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an empty MutableLiveData<Boolean> for refreshing (and for the lazy sendingState field of
 * UserViewModel). Observers see nothing until a value is
 * set.
 */
public final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData();
    }
}
