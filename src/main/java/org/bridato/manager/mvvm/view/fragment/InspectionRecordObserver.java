/*
 * Gives one shared Observer of ArrayList values, which InspectionRecordFragment registers in
 * bindViewModel on its line-records LiveData.
 */
package org.bridato.manager.mvvm.view.fragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class InspectionRecordObserver<T> implements Observer<ArrayList<?>> {
    public static final InspectionRecordObserver INSTANCE = new InspectionRecordObserver<>();

    // Updates are ignored.
    @Override
    public void onChanged(ArrayList<?> list) {
    }
}
