/*
 * Supplies a new, empty MutableLiveData holding a list of LineRecord on every invoke. Its shared
 * INSTANCE is handed to LazyKt.lazy, so the holder is built only on first access.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.LineRecord;

public final class LineRecordLiveDataFactory extends Lambda<MutableLiveData<ArrayList<LineRecord>>> implements Function0<MutableLiveData<ArrayList<LineRecord>>> {
    public static final LineRecordLiveDataFactory INSTANCE = new LineRecordLiveDataFactory();

    public LineRecordLiveDataFactory() {
        // Zero is the arity, matching Function0's no-argument invoke.
        super(0);
    }

    public final MutableLiveData<ArrayList<LineRecord>> invoke() {
        return new MutableLiveData<>();
    }
}
