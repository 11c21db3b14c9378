/*
 * Singleton Function0 behind PersonnelArchivesViewModel's lazy companies field. Each invoke
 * returns a new MutableLiveData holding an ArrayList of WorkCompany, with no value, not even an
 * empty list, until one is set.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.WorkCompany;

public final class WorkCompanyLiveDataFactory extends Lambda<MutableLiveData<ArrayList<WorkCompany>>> implements Function0<MutableLiveData<ArrayList<WorkCompany>>> {

    public static final WorkCompanyLiveDataFactory INSTANCE = new WorkCompanyLiveDataFactory();

    public WorkCompanyLiveDataFactory() {
        super(0);
    }

    public MutableLiveData<ArrayList<WorkCompany>> invoke() {
        return new MutableLiveData();
    }
}
