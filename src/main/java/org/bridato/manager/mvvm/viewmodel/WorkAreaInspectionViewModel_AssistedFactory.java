/*
 * Hilt factory that creates WorkAreaInspectionViewModel with a WorkAreaInspectionUserRepository
 * fetched from its Provider on each create call. The SavedStateHandle is ignored because that view
 * model's constructor takes only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WorkAreaInspectionUserRepository;

import javax.inject.Provider;

public final class WorkAreaInspectionViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WorkAreaInspectionUserRepository> modelProvider;

  public WorkAreaInspectionViewModel_AssistedFactory(
      Provider<WorkAreaInspectionUserRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle arg0) {
    return new WorkAreaInspectionViewModel(modelProvider.get());
  }
}
