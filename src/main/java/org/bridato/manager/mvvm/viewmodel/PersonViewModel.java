/*
 * Holds an injected PersonRepository and a persons LiveData of PersonBean lists, which stays empty
 * until set. The SavedStateHandle fills the injection signature but is not kept.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.PersonRepository;

import java.util.List;

import org.bridato.manager.data.PersonBean;

public final class PersonViewModel extends BaseViewModel {
    public final PersonRepository repository;
    public MutableLiveData<List<PersonBean>> persons;

    @ViewModelInject
    public PersonViewModel(PersonRepository model, @Assisted SavedStateHandle save) {
        super();

        this.repository = model;
        this.persons = new MutableLiveData();
    }
}
