/*
 * Holds an injected PreventionRepository and a completed LiveData<Boolean> that is empty until
 * set. The SavedStateHandle is accepted for injection but not stored.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.PreventionRepository;

public final class PreventionViewModel  extends BaseViewModel {
    public final PreventionRepository repository;
    public MutableLiveData<Boolean> completed;

    @ViewModelInject
    public PreventionViewModel(PreventionRepository model, @Assisted SavedStateHandle save) {
        super();
        this.repository = model;
        this.completed = new MutableLiveData();
    }
}
