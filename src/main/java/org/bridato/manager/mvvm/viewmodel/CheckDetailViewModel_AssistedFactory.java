/*
 * Builds CheckDetailViewModel for Hilt's assisted injection. Each create call takes a repository
 * from the Provider and passes it along with the SavedStateHandle supplied by the lifecycle
 * framework.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.CheckDetailRepository;

import javax.inject.Provider;

public final class CheckDetailViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<CheckDetailRepository> provider;

    public CheckDetailViewModel_AssistedFactory(Provider<CheckDetailRepository> provider) {
        this.provider = provider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The provider is queried on every create, so whether instances share a repository depends
        // on how it is bound.
        return new CheckDetailViewModel(this.provider.get(), handle);
    }
}
