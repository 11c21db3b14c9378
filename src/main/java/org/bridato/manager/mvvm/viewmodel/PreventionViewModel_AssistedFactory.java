/*
 * Lets Hilt build PreventionViewModel with a SavedStateHandle that it supplies at creation time.
 * Each create call takes a repository from the provider and passes it along with that handle. The
 * provider's scope decides whether several view models share one repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.PreventionRepository;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : Factory that creates the {@link PreventionViewModel} with its SavedStateHandle
 * </pre>
 */
public final class PreventionViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<PreventionRepository> modelProvider;

    public PreventionViewModel_AssistedFactory(
            Provider<PreventionRepository> model) {
        this.modelProvider = model;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle save) {
        return new PreventionViewModel(
                modelProvider.get(), save);
    }
}
