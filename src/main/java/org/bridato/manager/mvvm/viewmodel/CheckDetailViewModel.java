/*
 * Holds an injected CheckDetailRepository and a detail LiveData that stays empty until something
 * sets it. The SavedStateHandle passed by the factory is accepted but not stored.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.CheckDetailRepository;

import org.bridato.manager.data.CheckDetail;

public final class CheckDetailViewModel  extends BaseViewModel {

    public final CheckDetailRepository repository;
    public MutableLiveData<CheckDetail> detail;

    @ViewModelInject
    public CheckDetailViewModel(CheckDetailRepository repository, @Assisted SavedStateHandle save) {
        super();
        this.repository = repository;
        this.detail = new MutableLiveData();
    }

}
