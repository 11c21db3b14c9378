/*
 * Builds AddMsgViewModel for Hilt's assisted ViewModel creation, taking the repository from the
 * injected provider on each create call. The SavedStateHandle it receives is not passed on.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.AddMsgRepository;

import javax.inject.Provider;

public final class AddMsgViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<AddMsgRepository> modelProvider;

    public AddMsgViewModel_AssistedFactory(Provider<AddMsgRepository> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new AddMsgViewModel(modelProvider.get());
    }
}
