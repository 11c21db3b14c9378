package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an empty MutableLiveData<Boolean> for refreshing. Observers see nothing until a value is
 * set.
 * Supplies a fresh MutableLiveData<Boolean> for the lazy sendingState field on first access.
 */
public final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
