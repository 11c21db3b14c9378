/*
 * Creates an empty live data for a list of flow types on each invoke. ProblemSubmitViewModel wraps
 * INSTANCE in a Kotlin lazy for its region types, so the live data exists only after first read.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;

/**
 * <pre>
 *     desc   : Used for region type
 * </pre>
 */

final class RegionTypesInitializer extends Lambda<MutableLiveData<ArrayList<FlowType>>> implements Function0<MutableLiveData<ArrayList<FlowType>>> {
    public static final RegionTypesInitializer INSTANCE = new RegionTypesInitializer();

    RegionTypesInitializer() {
        super(0);
    }

    @Override
    public MutableLiveData<ArrayList<FlowType>> invoke() {
        return new MutableLiveData<>();
    }
}
