/*
 * Creates RegisterViewModel for Hilt's assisted ViewModel factory from a RegisterModel taken from
 * the injected provider.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.RegisterModel;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<RegisterModel> modelProvider;

  public RegisterViewModel_AssistedFactory(Provider<RegisterModel> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	// The SavedStateHandle goes unused here because the RegisterViewModel constructor takes only
	// the model.
	return new RegisterViewModel(modelProvider.get());
  }
}
