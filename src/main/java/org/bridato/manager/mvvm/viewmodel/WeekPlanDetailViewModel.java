/*
 * Holds a WeekPlanRepository and a MutableLiveData for one WeekPlanDetail. Nothing in this class
 * loads or sets data, so planDetail starts without a value.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.WeekPlanRepository;

import org.bridato.manager.data.WeekPlanDetail;

public final class WeekPlanDetailViewModel extends BaseViewModel {
    public final WeekPlanRepository planModel;
    public MutableLiveData<WeekPlanDetail> planDetail;

    @ViewModelInject
    public WeekPlanDetailViewModel(WeekPlanRepository model,
                                   @Assisted SavedStateHandle save) {
        planModel = model;
        // Created in the constructor, so planDetail is non-null from construction onward unless it
        // is reassigned.
        planDetail = new MutableLiveData<>();
    }
}
