/*
 * Sends a patrol report through ScanModel's API and routes the outcome to four callback objects
 * bound to this ViewModel. doPatrolRequest switches loading on, moves the request through
 * Helpers.ioToMain, and hands the resulting stream to Helpers.subscribeResponse with loading-stop,
 * success, message and error handlers.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.mvvm.callbacks.ScanErrorHandler;
import app.mvvm.callbacks.ScanLoadingStopper;
import app.mvvm.callbacks.ScanMessageHandler;
import app.mvvm.callbacks.ScanSuccessHandler;
import app.network.ScanModel;

import app.util.Helpers;

import org.bridato.manager.data.PatrolRequest;

public final class ScanViewModel extends BaseViewModel {
    public final ScanModel model;

    public final MutableLiveData<Boolean> loadingLiveData;

    @ViewModelInject
    public ScanViewModel(ScanModel model, @Assisted SavedStateHandle save) {
        // The SavedStateHandle is taken for assisted injection but not kept.
        this.model = model;
        loadingLiveData = new MutableLiveData<>();
    }

    //巡更上报
    public final void doPatrolRequest(PatrolRequest request) {
        // Loading is switched on before the request is subscribed, so the stop handler has a
        // loading state to clear.
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(model.api().patrol(request)), new ScanLoadingStopper(this), new ScanSuccessHandler(this),
                new ScanMessageHandler(this), new ScanErrorHandler(this));
    }
}
