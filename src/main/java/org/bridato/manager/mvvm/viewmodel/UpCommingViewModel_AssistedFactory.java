/*
 * Creates UpCommingViewModel for Hilt's assisted ViewModel factory from an UpCommingModel supplied
 * by the injected provider; the SavedStateHandle given to create is not passed on.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.UpCommingModel;

import javax.inject.Provider;

public final class UpCommingViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<UpCommingModel> modelProvider;

  public UpCommingViewModel_AssistedFactory(Provider<UpCommingModel> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	return new UpCommingViewModel(modelProvider.get());
  }
}
