/*
 * Loads the approval process for a single id. loadProcess raises the loading flag, sends the
 * request through the repository's API, and passes four callback objects, each bound to this
 * ViewModel, to handle its outcomes.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.mvvm.callbacks.ApproveProcessErrorHandler;
import app.mvvm.callbacks.ApproveProcessLoadingStopper;
import app.mvvm.callbacks.ApproveProcessMessageHandler;
import app.mvvm.callbacks.ApproveProcessSuccessHandler;
import app.network.ApproveProcessRepository;

import java.util.List;

import app.util.Helpers;

import org.bridato.manager.data.ApproveProcessItem;

final public class ApproveProcessViewModel extends BaseViewModel {

    final public ApproveProcessRepository model;

    /**
     * Holds the process steps for observers. It starts with no value, and nothing in this class
     * sets it.
     */
    public MutableLiveData<List<ApproveProcessItem>> processItems;

    @ViewModelInject
    public ApproveProcessViewModel(ApproveProcessRepository model,@Assisted SavedStateHandle save) {
        this.model =model;
        processItems = new MutableLiveData<>();
    }

    //审批流程
    public final void loadProcess(String id) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(model.api().dealApproveProcess(id)), new ApproveProcessLoadingStopper(this),
                new ApproveProcessSuccessHandler(this), new ApproveProcessMessageHandler(this), new ApproveProcessErrorHandler(this));
    }
}
