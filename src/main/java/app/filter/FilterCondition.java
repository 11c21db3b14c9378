/*
 * A panel gets its observer from setObserver and later hands over its choice as a key and values
 * pair through getResult.
 */
package app.filter;

import java.util.List;

import kotlin.Pair;

/**
 * A filter panel registered with FilterManager: it reports changes to the observer, and its result
 * is a key (empty for none) with the selected values.
 */
public interface FilterCondition {
    void setObserver(FilterObserver observer);

    Pair<String, List<Object>> getResult();
}
