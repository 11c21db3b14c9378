package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.WorkCompanyRepository;

import g.a.a.b.g.h_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the work company repository and a lazy company list LiveData.
 */
public final class WorkCompanyViewModel extends BaseViewModel  {

    public WorkCompanyRepository workCompanyModel;

    public final Lazy companyListLiveData$delegate;

    @ViewModelInject
    public WorkCompanyViewModel( WorkCompanyRepository mWorkCompanyModel) {
        super();
        Intrinsics.checkParameterIsNotNull(mWorkCompanyModel, "mWorkCompanyModel");

        this.workCompanyModel = mWorkCompanyModel;
        // The LiveData is created only on first access of the delegate.
        this.companyListLiveData$delegate = h_2.s2(CompanyListLiveDataProvider.INSTANCE);
    }
}
