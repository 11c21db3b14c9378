/*
 * Supplies ApproveProcessViewModel to Hilt's assisted ViewModel creation. On each create call it
 * takes a repository from the provider and forwards the SavedStateHandle that Hilt passes in.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ApproveProcessRepository;

import javax.inject.Provider;

public final class ApproveProcessViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<ApproveProcessRepository> modelProvider;

    public ApproveProcessViewModel_AssistedFactory(Provider<ApproveProcessRepository> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new ApproveProcessViewModel(modelProvider.get(), savedStateHandle);
    }
}
