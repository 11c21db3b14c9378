/*
 * Creates TemperatureRecordViewModel for Hilt's assisted ViewModel factory from a
 * TemperatureRecordModel taken from the injected provider; the SavedStateHandle given to create is
 * not used because the constructor takes only the model.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.TemperatureRecordModel;

import javax.inject.Provider;

public final class TemperatureRecordViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TemperatureRecordModel> modelProvider;

  public TemperatureRecordViewModel_AssistedFactory(
	  Provider<TemperatureRecordModel> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	return new TemperatureRecordViewModel(modelProvider.get());
  }
}
