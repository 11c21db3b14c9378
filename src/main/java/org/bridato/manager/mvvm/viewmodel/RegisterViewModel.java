/*
 * Holds registration state for a RegisterModel: a fixed countdown of 61 seconds, a Boolean code
 * LiveData made eagerly, a Long timer LiveData that LiveDataProvider builds only on first access
 * through LazyKt.lazy, and a Disposable field that starts null.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.network.RegisterModel;


import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RegisterViewModel extends BaseViewModel {

    public final RegisterModel mModel;

    public final long countdownSeconds;

    public MutableLiveData<Boolean> codeLiveData;

    public final Lazy<MutableLiveData<Long>> timerLiveData;

    public Disposable disposable;

    @ViewModelInject
    public RegisterViewModel(RegisterModel mModel) {
        this.mModel = mModel;
        countdownSeconds = 61L;
        codeLiveData = new MutableLiveData<>();
        timerLiveData = LazyKt.lazy(LiveDataProvider.INSTANCE);
    }
}
