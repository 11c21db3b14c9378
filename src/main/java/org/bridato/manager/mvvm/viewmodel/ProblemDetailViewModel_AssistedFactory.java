/*
 * Lets Hilt build ProblemDetailViewModel with a SavedStateHandle handed over at creation. Each
 * create call fetches a repository from the provider and passes it, together with that handle, to
 * the constructor. Whether calls share one repository depends on the provider's scope.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ProblemDetailRepository;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : Factory that creates the {@link ProblemDetailViewModel} with its SavedStateHandle
 * </pre>
 */
public final class ProblemDetailViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<ProblemDetailRepository> modelProvider;

    public ProblemDetailViewModel_AssistedFactory(
            Provider<ProblemDetailRepository> model) {
        this.modelProvider = model;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle save) {
        return new ProblemDetailViewModel(
                modelProvider.get(), save);
    }
}
