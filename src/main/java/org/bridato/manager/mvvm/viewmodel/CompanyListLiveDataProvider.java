/*
 * A zero-argument Kotlin function object whose invoke returns a new empty MutableLiveData for a
 * list of WorkCompany. Its single shared INSTANCE is passed to LazyKt.lazy, so each owning view
 * model gets its list holder only on first access.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.WorkCompany;

@Metadata(
        mv = {1, 1, 15},
        d1 = {},
        d2 = {}
)
public final class CompanyListLiveDataProvider extends Lambda<MutableLiveData<ArrayList<WorkCompany>>>
        implements Function0<MutableLiveData<ArrayList<WorkCompany>>> {
    public static final CompanyListLiveDataProvider INSTANCE;

    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    public CompanyListLiveDataProvider() {
        super(0);
    }

    static {
        CompanyListLiveDataProvider provider = new CompanyListLiveDataProvider();
        INSTANCE = provider;
    }
}
