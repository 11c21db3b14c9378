/*
 * Returns a new, empty MutableLiveData on each invocation. BaseListViewModel uses the shared
 * INSTANCE to build its lazy list LiveData.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewLiveDataInitializer extends Lambda implements Function0 {
    public static final NewLiveDataInitializer INSTANCE = new NewLiveDataInitializer();

    public NewLiveDataInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    public final Object invoke() {
        return new MutableLiveData();
    }
}
