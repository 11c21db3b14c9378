/*
 * Builds WorkCompanyViewModel for Hilt. Each create call fetches a WorkCompanyRepository from the
 * stored Provider and constructs the view model with it, without passing on the SavedStateHandle.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WorkCompanyRepository;

import javax.inject.Provider;

public final class WorkCompanyViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WorkCompanyRepository> modelProvider;

  public WorkCompanyViewModel_AssistedFactory(Provider<WorkCompanyRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    return new WorkCompanyViewModel(modelProvider.get());
  }
}
