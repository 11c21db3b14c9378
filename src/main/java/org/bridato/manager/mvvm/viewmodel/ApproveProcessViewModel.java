package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import core.shared.base.mvvm.model.ApproveProcessRepository;

import java.util.List;

import org.bridato.manager.data.ApproveProcessItem;

/**
 * Keeps the repository and an empty LiveData for the approval process list; the saved state handle
 * is accepted but not stored.
 */
final public class ApproveProcessViewModel extends BaseViewModel {

    final public ApproveProcessRepository model;

    public MutableLiveData<List<ApproveProcessItem>> processItems;

    @ViewModelInject
    public ApproveProcessViewModel(ApproveProcessRepository model,@Assisted SavedStateHandle save) {
        this.model =model;
        processItems = new MutableLiveData<>();
    }
}
