/*
 * Builds WorkAreaViewModel instances for Hilt's view-model factory. create asks the stored
 * Provider for a WorkAreaRepository on each call and ignores the SavedStateHandle, since the view
 * model takes only the repository.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WorkAreaRepository;

import javax.inject.Provider;

public final class WorkAreaViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WorkAreaRepository> modelProvider;

  public WorkAreaViewModel_AssistedFactory(Provider<WorkAreaRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    return new WorkAreaViewModel(modelProvider.get());
  }
}
