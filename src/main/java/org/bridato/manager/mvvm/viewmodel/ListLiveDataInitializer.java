/*
 * Builds the empty live data behind ProblemFollowUpViewModel's flowTypeGroups when that lazy field
 * is first read. The value type is a list of groups; each group is a list of pairs that join a
 * string to a list of flow types. invoke sets no value, so observers see nothing until something
 * sets one.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;

/**
 * <pre>
 *     desc   : Creates the live data of flow type groups for the problem follow-up list.
 * </pre>
 */

final class ListLiveDataInitializer extends Lambda<MutableLiveData<ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>>> implements Function0<MutableLiveData<ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>>> {

    public static final ListLiveDataInitializer INSTANCE = new ListLiveDataInitializer();

    ListLiveDataInitializer() {
        super(0);
    }

    @Override
    public MutableLiveData<ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>> invoke() {
        return new MutableLiveData<>();
    }
}
