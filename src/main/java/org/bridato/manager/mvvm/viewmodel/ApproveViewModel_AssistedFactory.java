/*
 * Supplies ApproveViewModel to Hilt's assisted ViewModel creation. On each create call it draws
 * both repositories from their providers and passes the SavedStateHandle through. The order of
 * arguments in create must match the constructor: the approval repository first, then the problem
 * repository used for image uploads.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ApproveRepository;
import app.network.ProblemRepository;

import javax.inject.Provider;

public final class ApproveViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<ApproveRepository> approveModelProvider;
    public final Provider<ProblemRepository> problemSubmitModelProvider;

    public ApproveViewModel_AssistedFactory(Provider<ApproveRepository> approveModelProvider, Provider<ProblemRepository> problemSubmitModelProvider) {
        this.approveModelProvider = approveModelProvider;
        this.problemSubmitModelProvider = problemSubmitModelProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new ApproveViewModel(approveModelProvider.get(), problemSubmitModelProvider.get(), savedStateHandle);
    }
}
