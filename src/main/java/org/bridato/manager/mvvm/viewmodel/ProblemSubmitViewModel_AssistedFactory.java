/*
 * Builds ProblemSubmitViewModel for Hilt's assisted ViewModel creation by pairing a
 * ProblemRepository from the injected provider with the SavedStateHandle that create receives.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.ProblemRepository;

import javax.inject.Provider;

public final class ProblemSubmitViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProblemRepository> modelProvider;

  public ProblemSubmitViewModel_AssistedFactory(Provider<ProblemRepository> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	// The repository is fetched from the provider on every create call, so each new ViewModel gets
	// whatever instance the provider's binding yields then.
	return new ProblemSubmitViewModel(modelProvider.get(), handle);
  }
}
