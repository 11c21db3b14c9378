package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.core.mvvm.model.repository.ProblemDetailRepository;

import org.bridato.manager.data.ProblemDetail;

/**
 * <pre>
 *     desc   : 问题详情
 * </pre>
 */

public final class ProblemDetailViewModel extends BaseViewModel {

    public final ProblemDetailRepository model;
    public MutableLiveData<ProblemDetail> detail;


    /**
     * The handle is accepted so the assisted factory can supply it, but this constructor does not
     * keep it.
     */
    @ViewModelInject
    public ProblemDetailViewModel(ProblemDetailRepository model, @Assisted SavedStateHandle save) {
        this.model = model;
        // Starts empty; observers see no value until something sets a detail.
        this.detail = new MutableLiveData<>();
    }


}
