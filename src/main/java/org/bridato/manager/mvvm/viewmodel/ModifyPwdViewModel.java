/*
 * The constructor receives a ModifyPwdRepository and a SavedStateHandle but stores neither. All of
 * its observable state comes from BaseViewModel.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import app.network.ModifyPwdRepository;

public final class ModifyPwdViewModel extends BaseViewModel {

    @ViewModelInject
    public ModifyPwdViewModel(ModifyPwdRepository mLoginModel, @Assisted SavedStateHandle save) {
        super();
    }


}
