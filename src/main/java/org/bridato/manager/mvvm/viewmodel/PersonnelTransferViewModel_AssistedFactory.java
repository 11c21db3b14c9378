/*
 * Builds PersonnelTransferViewModel. Each create call takes a DefaultActionBase from the Provider
 * and drops the SavedStateHandle, since the constructor takes only that one argument.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.mvvm.callbacks.DefaultActionBase;

import javax.inject.Provider;

public final class PersonnelTransferViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<DefaultActionBase> provider;


    public PersonnelTransferViewModel_AssistedFactory(Provider<DefaultActionBase> provider) {
        this.provider = provider;
    }

    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        return new PersonnelTransferViewModel(this.provider.get());
    }
}
