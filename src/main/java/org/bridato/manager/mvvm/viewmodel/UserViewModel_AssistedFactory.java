/*
 * Builds UserViewModel for Hilt's ViewModel machinery. On each create call it takes a repository
 * and a user manager from the injected Providers and passes through the SavedStateHandle it
 * receives.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.base.UserManager;

import app.network.ModifyPwdRepository;

import javax.inject.Provider;

public final class UserViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ModifyPwdRepository> userModelProvider;

  public final Provider<UserManager> userManagerProvider;

  public UserViewModel_AssistedFactory(Provider<ModifyPwdRepository> userModelProvider,
      Provider<UserManager> userManagerProvider) {
    this.userModelProvider = userModelProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle arg0) {
    // The Providers are read here rather than in the constructor, so each view model gets what
    // they supply at creation time.
    return new UserViewModel(userModelProvider.get(), userManagerProvider.get(), arg0);
  }
}
