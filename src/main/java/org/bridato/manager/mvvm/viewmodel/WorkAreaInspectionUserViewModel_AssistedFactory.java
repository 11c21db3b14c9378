/*
 * Hilt factory that builds WorkAreaInspectionUserViewModel with a WorkAreaInspectionUserRepository
 * taken from its Provider on each create call. The SavedStateHandle argument is dropped because
 * that constructor takes none.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WorkAreaInspectionUserRepository;

import javax.inject.Provider;

public final class WorkAreaInspectionUserViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WorkAreaInspectionUserRepository> modelProvider;

  public WorkAreaInspectionUserViewModel_AssistedFactory(
      Provider<WorkAreaInspectionUserRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle arg0) {
    return new WorkAreaInspectionUserViewModel(modelProvider.get());
  }
}
