/*
 * Creates WorkOrderViewModel instances on demand from two stored Providers, one for WorkOrderModel
 * and one for a Context.
 */
package org.bridato.manager.mvvm.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.WorkOrderModel;

import javax.inject.Provider;

public final class WorkOrderViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WorkOrderModel> modelProvider;

  public final Provider<? extends Context> contextProvider;

  public WorkOrderViewModel_AssistedFactory(Provider<WorkOrderModel> modelProvider,
      Provider<? extends Context> contextProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // Both providers are asked at create time, model first and then context, matching the
    // constructor's argument order; the SavedStateHandle is not passed on.
    return new WorkOrderViewModel(modelProvider.get(), contextProvider.get());
  }
}
