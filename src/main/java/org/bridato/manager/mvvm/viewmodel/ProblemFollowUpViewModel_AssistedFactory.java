/*
 * Lets Hilt build ProblemFollowUpViewModel. Each create call fetches a repository from the
 * provider. The SavedStateHandle it receives is dropped, because the view model's constructor
 * takes only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ProblemFollowUpRepository;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : Factory that creates the {@link ProblemFollowUpViewModel}
 * </pre>
 */
public final class ProblemFollowUpViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<ProblemFollowUpRepository> modelProvider;

    public ProblemFollowUpViewModel_AssistedFactory(
            Provider<ProblemFollowUpRepository> model) {
        this.modelProvider = model;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle save) {
        return new ProblemFollowUpViewModel(
                modelProvider.get());
    }
}
