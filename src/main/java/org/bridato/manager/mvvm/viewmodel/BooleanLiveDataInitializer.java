/*
 * Creates an empty boolean live data on each invoke. A Kotlin lazy holder built from INSTANCE
 * calls it on first read and keeps the result, as ProblemSubmitViewModel does for its submit
 * result.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * <pre>
 *     desc   : Used for making live data of boolean
 * </pre>
 */

final class BooleanLiveDataInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final BooleanLiveDataInitializer INSTANCE = new BooleanLiveDataInitializer();

    BooleanLiveDataInitializer() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
