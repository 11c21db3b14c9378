package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ScanModel;

/**
 * Exposes a loading flag for scan screens; the SavedStateHandle is accepted but not stored.
 */
public final class ScanViewModel extends BaseViewModel {
    public final ScanModel model;

    public final MutableLiveData<Boolean> loadingLiveData;

    @ViewModelInject
    public ScanViewModel(ScanModel model, @Assisted SavedStateHandle save) {
        this.model = model;
        loadingLiveData = new MutableLiveData<>();
    }
}
