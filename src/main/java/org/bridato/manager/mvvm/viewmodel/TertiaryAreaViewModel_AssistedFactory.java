/*
 * Creates TertiaryAreaViewModel for Hilt's assisted ViewModel factory, handing its constructor a
 * ProblemSubmitPlaceholder fetched from the injected provider on each create call; the
 * SavedStateHandle argument is not used.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.mvvm.callbacks.ProblemSubmitPlaceholder;

import javax.inject.Provider;

public final class TertiaryAreaViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProblemSubmitPlaceholder> modelProvider;

  public TertiaryAreaViewModel_AssistedFactory(Provider<ProblemSubmitPlaceholder> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	return new TertiaryAreaViewModel(modelProvider.get());
  }
}
