package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Creates the empty timer LiveData that {@link RegisterViewModel} holds lazily.
 */
public final class LiveDataProvider implements Function0<MutableLiveData<Long>> {
    /**
     * One shared instance suffices because invoke keeps no state and returns a new LiveData each
     * call.
     */
    public static final LiveDataProvider INSTANCE = new LiveDataProvider();

    @Override
    public MutableLiveData<Long> invoke() {
        // Starts with no value, so observers see nothing until the countdown posts one.
        return new MutableLiveData<>();
    }
}
