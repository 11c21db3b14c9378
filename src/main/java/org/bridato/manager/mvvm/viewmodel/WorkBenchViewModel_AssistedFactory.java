/*
 * Creates WorkBenchViewModel for Hilt's assisted view-model factory. It holds one Provider per
 * injected dependency. On each create call it pulls a Context, GsonHolder, UserManager and
 * WorkBenchRepository from them and passes the SavedStateHandle through as the assisted argument.
 */
package org.bridato.manager.mvvm.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.base.UserManager;
import app.filter.GsonHolder;
import app.network.WorkBenchRepository;

import javax.inject.Provider;

public final class WorkBenchViewModel_AssistedFactory implements ViewModelAssistedFactory {

    public final Provider<? extends Context> contextProvider;

    public final Provider<GsonHolder> jsonUtilProvider;

    public final Provider<UserManager> userManagerProvider;

    public final Provider<WorkBenchRepository> signModelProvider;

    public WorkBenchViewModel_AssistedFactory(Provider<? extends Context> contextProvider,
                                              Provider<GsonHolder> jsonUtilProvider,
                                              Provider<UserManager> userManagerProvider,
                                              Provider<WorkBenchRepository> signModelProvider) {
        this.contextProvider = contextProvider;
        this.jsonUtilProvider = jsonUtilProvider;
        this.userManagerProvider = userManagerProvider;
        this.signModelProvider = signModelProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The argument order must match the view-model constructor: context, JSON holder, user
        // manager, repository, then the handle. A null handle fails the constructor's parameter
        // check.
        return new WorkBenchViewModel(contextProvider.get(), jsonUtilProvider.get(), userManagerProvider.get(), signModelProvider.get(), handle);
    }
}
