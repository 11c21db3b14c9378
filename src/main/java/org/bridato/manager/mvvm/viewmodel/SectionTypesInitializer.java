/*
 * Creates an empty live data for a list of flow types on each invoke. ProblemSubmitViewModel wraps
 * INSTANCE in a Kotlin lazy for its section types, so the live data is built only when that field
 * is first read.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;

/**
 * <pre>
 *     desc   : Used for section type
 * </pre>
 */

final class SectionTypesInitializer extends Lambda<MutableLiveData<ArrayList<FlowType>>> implements Function0<MutableLiveData<ArrayList<FlowType>>> {
    public static final SectionTypesInitializer INSTANCE = new SectionTypesInitializer();

    SectionTypesInitializer() {
        super(0);
    }

    @Override
    public MutableLiveData<ArrayList<FlowType>> invoke() {
        return new MutableLiveData<>();
    }
}
