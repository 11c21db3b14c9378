/*
 * Builds MessageBoardViewModel. Each create call takes an AddMsgRepository from the Provider and
 * drops the SavedStateHandle, because the constructor it calls accepts only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.AddMsgRepository;

import javax.inject.Provider;

public final class MessageBoardViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<AddMsgRepository> provider;

    public MessageBoardViewModel_AssistedFactory(Provider<AddMsgRepository> repository) {
        this.provider = repository;
    }

    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        AddMsgRepository repository = this.provider.get();
        return new MessageBoardViewModel(repository);
    }
}
