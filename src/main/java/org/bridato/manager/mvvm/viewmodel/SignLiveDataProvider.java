/*
 * A function object whose invoke builds an empty MutableLiveData for a Sign. WorkBenchViewModel
 * wraps the shared INSTANCE in a lazy delegate, and the sign-detail success callback posts each
 * received Sign into that one holder.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.Sign;

@Metadata(
        mv = {1, 1, 15},
        d1 = {},
        d2 = {}
)
public final class SignLiveDataProvider extends Lambda<MutableLiveData<Sign>> implements Function0<MutableLiveData<Sign>> {
    public static final SignLiveDataProvider INSTANCE;

    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    public SignLiveDataProvider() {
        super(0);
    }

    static {
        SignLiveDataProvider provider = new SignLiveDataProvider();
        INSTANCE = provider;
    }
}
