/*
 * Supplies AttendanceClockViewModel to Hilt's assisted ViewModel creation. On each create call it
 * takes the repository from the injected provider and forwards the SavedStateHandle.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.AttendanceClockRepository;

import javax.inject.Provider;

public final class AttendanceClockViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<AttendanceClockRepository> modelProvider;

    public AttendanceClockViewModel_AssistedFactory(Provider<AttendanceClockRepository> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new AttendanceClockViewModel(modelProvider.get(), savedStateHandle);
    }
}
