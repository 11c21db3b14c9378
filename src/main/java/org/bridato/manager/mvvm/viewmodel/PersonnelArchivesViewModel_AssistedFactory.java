/*
 * Builds PersonnelArchivesViewModel. Each create call takes a PersonnelArchivesRepository from the
 * Provider; the SavedStateHandle is dropped, because the constructor accepts only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.PersonnelArchivesRepository;

import javax.inject.Provider;

public final class PersonnelArchivesViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<PersonnelArchivesRepository> provider;


    public PersonnelArchivesViewModel_AssistedFactory(Provider<PersonnelArchivesRepository> provider) {
        this.provider = provider;
    }

    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        return new PersonnelArchivesViewModel(this.provider.get());
    }
}
