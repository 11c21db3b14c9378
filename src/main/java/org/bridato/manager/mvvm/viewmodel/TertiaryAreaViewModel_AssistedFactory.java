package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.source.mvvm.repository.TertiaryAreaRepository;

import javax.inject.Provider;

/**
 * Builds TertiaryAreaViewModel for Hilt from the repository provider; the SavedStateHandle is not
 * passed on.
 */
public final class TertiaryAreaViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TertiaryAreaRepository> modelProvider;

  public TertiaryAreaViewModel_AssistedFactory(Provider<TertiaryAreaRepository> modelProvider) {
	this.modelProvider = modelProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
	return new TertiaryAreaViewModel(modelProvider.get());
  }
}
