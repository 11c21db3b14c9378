/*
 * Lets Hilt build ProblemQueryViewModel. Each create call takes a repository from the provider.
 * The SavedStateHandle argument is not used, since the constructor needs only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ProblemQueryRepository;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : Factory that creates the {@link ProblemQueryViewModel}
 * </pre>
 */
public final class ProblemQueryViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<ProblemQueryRepository> modelProvider;

    public ProblemQueryViewModel_AssistedFactory(
            Provider<ProblemQueryRepository> model) {
        this.modelProvider = model;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle save) {
        return new ProblemQueryViewModel(
                modelProvider.get());
    }
}
