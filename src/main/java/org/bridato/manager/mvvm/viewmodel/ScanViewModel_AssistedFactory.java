/*
 * Creates ScanViewModel for Hilt's assisted ViewModel factory, passing it a ScanModel from the
 * injected provider together with the SavedStateHandle given to create.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ScanModel;

import javax.inject.Provider;

public final class ScanViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ScanModel> modelProvider;

  public ScanViewModel_AssistedFactory(Provider<ScanModel> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	return new ScanViewModel(modelProvider.get(), handle);
  }
}
