/*
 * Builds AttendanceRecordViewModel for Hilt's ViewModel factory. It takes an ApiService from the
 * injected Provider on every create call and ignores the SavedStateHandle, because the constructor
 * takes none.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ApiService;

import javax.inject.Provider;

public final class AttendanceRecordViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ApiService> modelProvider;

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
      return new AttendanceRecordViewModel(modelProvider.get());
  }
  public AttendanceRecordViewModel_AssistedFactory(Provider<ApiService> modelProvider) {
    this.modelProvider = modelProvider;
  }

}
