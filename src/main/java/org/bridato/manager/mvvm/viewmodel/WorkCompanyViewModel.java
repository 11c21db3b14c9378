/*
 * Holds a WorkCompanyRepository and a lazy delegate that creates an empty company-list
 * MutableLiveData through CompanyListLiveDataProvider on first access.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;

import app.network.WorkCompanyRepository;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class WorkCompanyViewModel extends BaseViewModel  {

    /**
     * Not final, so it can be reassigned after construction.
     */
    public WorkCompanyRepository workCompanyModel;

    public final Lazy companyListLiveData$delegate;

    @ViewModelInject
    public WorkCompanyViewModel( WorkCompanyRepository mWorkCompanyModel) {
        super();
        // A null repository fails here, before any field is set.
        Intrinsics.checkParameterIsNotNull(mWorkCompanyModel, "mWorkCompanyModel");

        this.workCompanyModel = mWorkCompanyModel;
        this.companyListLiveData$delegate = LazyKt.lazy(CompanyListLiveDataProvider.INSTANCE);
    }
}
