/*
 * Creates WeekPlanDetailViewModel for Hilt, fetching the WeekPlanRepository from its Provider on
 * each create call. It forwards the SavedStateHandle, which that constructor accepts but does not
 * keep.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WeekPlanRepository;

import javax.inject.Provider;

public final class WeekPlanDetailViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WeekPlanRepository> modelProvider;

  public WeekPlanDetailViewModel_AssistedFactory(Provider<WeekPlanRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle arg0) {
    return new WeekPlanDetailViewModel(modelProvider.get(), arg0);
  }
}
