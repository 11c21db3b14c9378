/*
 * Builds PersonViewModel. Each create call takes a PersonRepository from the Provider and forwards
 * it together with the SavedStateHandle passed in by the lifecycle framework.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.PersonRepository;

import javax.inject.Provider;

public final class PersonViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<PersonRepository> provider;


    public PersonViewModel_AssistedFactory(Provider<PersonRepository> provider) {
        this.provider = provider;
    }

    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        return new PersonViewModel(this.provider.get(), handle);
    }
}
