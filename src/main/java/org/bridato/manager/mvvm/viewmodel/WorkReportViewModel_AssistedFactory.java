/*
 * Creates WorkReportViewModel instances for Hilt's ViewModel factory from injected providers of
 * the user session and the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.base.UserManager;
import app.network.WorkReportRepository;

import javax.inject.Provider;

/**
 * Hilt factory for WorkReportViewModel; the SavedStateHandle is not passed on.
 */
public final class WorkReportViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<UserManager> userManagerProvider;
    public final Provider<WorkReportRepository> repositoryProvider;

    public WorkReportViewModel_AssistedFactory(Provider<UserManager> userManagerProvider,
            Provider<WorkReportRepository> repositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are asked again on every create, so one factory can build several view
        // models, each with what the providers supply at that moment.
        return new WorkReportViewModel(userManagerProvider.get(), repositoryProvider.get());
    }
}
