/*
 * Collects filter conditions and merges their results into one callback. Each filter added through
 * addFilter shares a single observer, and when any filter reports a change, that observer either
 * joins every filter's result list in the order the filters were added or, on reset, reports an
 * empty list. The merged outcome goes to the listener only if one is set.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class FilterManager {
    public final ArrayList<FilterCondition> filters = new ArrayList<>();
    public final FilterObserver observer = new FilterObserver() {
        @Override
        public void onFilterChanged(boolean isReset) {
            // On reset this list stays empty and the key stays blank. Example: filters giving ("",
            // [1]) and then ("status", [2, 3]) produce key "status" and result [1, 2, 3].
            ArrayList<Object> result = new ArrayList<>();
            String key = "";
            if (!isReset) {
                Iterator<FilterCondition> iterator = FilterManager.this.filters.iterator();
                while (iterator.hasNext()) {
                    Pair<String, List<Object>> pair = iterator.next().getResult();
                    result.addAll(pair.getSecond());
                    // the last filter with a non-empty key decides the reported key
                    if (pair.getFirst().length() > 0) {
                        key = pair.getFirst();
                    }
                }
                // With no listener set, the merge is computed and then dropped.
                FilterListener filterListener = FilterManager.this.listener;
                if (filterListener != null) {
                    filterListener.onFilterResult(key, result, false);
                }
                return;
            }
            FilterListener filterListener = FilterManager.this.listener;
            if (filterListener != null) {
                filterListener.onFilterResult("", result, true);
            }
        }
    };
    public FilterListener listener;

    public interface FilterListener {
        void onFilterResult(String key, List<? extends Object> result, boolean isReset);
    }

    public final void addFilter(FilterCondition filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        // A filter put into the public list directly gets no observer, so its changes never start
        // a merge.
        filter.setObserver(this.observer);
        this.filters.add(filter);
    }
}
