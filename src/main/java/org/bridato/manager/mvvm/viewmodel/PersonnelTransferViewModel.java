/*
 * Holds an injected DefaultActionBase as its repository, plus two empty LiveData: transfer for
 * SearchUserInfo and submitted for a Boolean. Both carry no value until something sets them.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.callbacks.DefaultActionBase;
import app.mvvm.callbacks.SearchUserInfo;

//人员转岗的viewModel
public final class PersonnelTransferViewModel extends BaseViewModel {

    public final DefaultActionBase repository;

    public final MutableLiveData<SearchUserInfo> transfer;
    public final MutableLiveData<Boolean> submitted;

    @ViewModelInject
    public PersonnelTransferViewModel(DefaultActionBase mModel) {
        super();
        this.repository = mModel;
        this.transfer = new MutableLiveData();
        this.submitted = new MutableLiveData();
    }
}
