/*
 * Base for paged list view models. It holds pageSize and the 1-based pageNum that subclasses move
 * in loadData, plus a lazily created LiveData carrying each page with a boolean flag.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;


import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;

/**
 * 包裹了分页的ViewModel
 */
public abstract class BaseListViewModel<T> extends BaseViewModel {
    public int pageSize = 10;
    public int pageNum = 1;
    /**
     * Created on the first getListLiveData call, using NewLiveDataInitializer.
     */
    public final Lazy liveData = LazyKt.lazy(NewLiveDataInitializer.INSTANCE);
    public final MutableLiveData<Pair<ArrayList<T>, Boolean>> getListLiveData() {
        return (MutableLiveData) this.liveData.getValue();
    }

    public abstract void loadData(boolean loadMore, boolean refresh, Map<String, String> params);

    /**
     * Mask 1 resets loadMore, 2 resets refresh and 4 sets the map to null. For example, i = 5
     * calls loadData(false, refresh, null). obj is unused.
     */
    public static void loadData$default(BaseListViewModel model, boolean loadMore, boolean refresh, Map map, int i, Object obj) {
        if ((i & 1) != 0) {
            loadMore = false;
        }
        if ((i & 2) != 0) {
            refresh = false;
        }
        if ((i & 4) != 0) {
            map = null;
        }
        model.loadData(loadMore, refresh, map);
    }
}
