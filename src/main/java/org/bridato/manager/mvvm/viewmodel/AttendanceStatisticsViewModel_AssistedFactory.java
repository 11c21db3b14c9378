/*
 * Builds AttendanceStatisticsViewModel for Hilt's ViewModel factory. Each create call takes an
 * AttendanceApi from the injected Provider and passes the given SavedStateHandle, which the
 * constructor accepts without storing.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.AttendanceApi;

import javax.inject.Provider;

public final class AttendanceStatisticsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AttendanceApi> modelProvider;

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
      return new AttendanceStatisticsViewModel(modelProvider.get(), handle);
  }
  public AttendanceStatisticsViewModel_AssistedFactory(Provider<AttendanceApi> modelProvider) {
    this.modelProvider = modelProvider;
  }

}
