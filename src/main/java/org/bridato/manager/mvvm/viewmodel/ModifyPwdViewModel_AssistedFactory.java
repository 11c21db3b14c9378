/*
 * Builds ModifyPwdViewModel for assisted injection. Each create call takes a ModifyPwdRepository
 * from the Provider and passes it with the framework's SavedStateHandle, which the constructor
 * then ignores.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ModifyPwdRepository;

import javax.inject.Provider;

public final class ModifyPwdViewModel_AssistedFactory implements ViewModelAssistedFactory {

    public final Provider<ModifyPwdRepository> provider;

    public ModifyPwdViewModel_AssistedFactory(Provider<ModifyPwdRepository> provider) {
        this.provider = provider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new ModifyPwdViewModel(this.provider.get(), handle);
    }
}
