/*
 * Supplies, through its shared INSTANCE, a fresh empty MutableLiveData meant to hold a Pair of a
 * Menu list and a String list. WorkBenchViewModel hands it to LazyKt.lazy, so the holder is built
 * once, on the first getMenuLiveData call.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.Menu;

@Metadata(
        mv = {1, 1, 15},
        d1 = {},
        d2 = {}
)
public final class MenuLiveDataProvider extends Lambda<MutableLiveData<Pair<? extends ArrayList<Menu>, ? extends ArrayList<String>>>>
        implements Function0<MutableLiveData<Pair<? extends ArrayList<Menu>, ? extends ArrayList<String>>>> {
    public static final MenuLiveDataProvider INSTANCE;

    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    public MenuLiveDataProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    static {
        MenuLiveDataProvider provider = new MenuLiveDataProvider();
        INSTANCE = provider;
    }
}
