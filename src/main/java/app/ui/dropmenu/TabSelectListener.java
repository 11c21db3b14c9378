/*
 * Resets the selection of one tab's filter items when that tab is clicked, then refreshes the
 * expandable list. tabLists is a list of lists of Pairs, and each Pair's second value is an
 * iterable of FlowType items. onClick walks every item in every pair, and changes only those whose
 * tab id equals tabId. After all flags are updated, each group index from zero up to the size of
 * groups is collapsed and expanded again, so the list shows its children again from the new flags.
 */
package app.ui.dropmenu;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.mvvm.view.activity.base.BaseDropMenuActivity;
import kotlin.collections.CollectionsKt;

// 点击标签时更新选中状态

public final class TabSelectListener implements View.OnClickListener {
    /**
     * Items whose tab id differs from this value, or is null, keep their selection unchanged.
     */
    public final int tabId;
    public final ExpandableListView expandableList;
    public final List groups;
    public final List tabLists;
    public final List lists;

    public TabSelectListener(int tabId, ExpandableListView expandableList, List groups, BaseDropMenuActivity activity, List tabLists, List lists) {
        this.tabId = tabId;
        this.expandableList = expandableList;
        this.groups = groups;
        this.tabLists = tabLists;
        this.lists = lists;
    }

    @Override
    public final void onClick(View view) {
        int listIndex = 0;
        Iterator listIterator = tabLists.iterator();
        while (listIterator.hasNext()) {
            Object item = listIterator.next();
            int nextListIndex = listIndex + 1;
            // The index can only turn negative after wrapping past Integer.MAX_VALUE; an
            // index-overflow error is thrown then instead of reading a bad index.
            if (listIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            List columnList = (List) item;

            // The group count is read again from tabLists by index rather than from the element
            // just iterated; both point to the same list.
            int groupCount = ((Collection) tabLists.get(listIndex)).size();
            for (int index = 0; index < groupCount; index++) {
                int flowIndex = 0;
                Iterator flowIterator = ((Iterable) ((Pair) ((List) tabLists.get(listIndex)).get(index)).getSecond()).iterator();
                while (flowIterator.hasNext()) {
                    Object flowItem = flowIterator.next();
                    int nextFlowIndex = flowIndex + 1;
                    if (flowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FlowType key = (FlowType) flowItem;

                    // 该标签下只有 key 为 "-1" 的项保持选中
                    Integer tabId = key.getTabId();
                    // Worked case: with tabId 3, an item of tab 3 with key "-1" becomes selected,
                    // one of tab 3 with key "5" is deselected, and an item of tab 2 is skipped.
                    if (tabId != null && tabId.intValue() == this.tabId) {
                        key.setSelected(Intrinsics.areEqual(key.getKey(), "-1"));
                    }
                    flowIndex = nextFlowIndex;
                }
            }
            listIndex = nextListIndex;
        }

        ExpandableListView expandableListView = this.expandableList;
        int groupSize = this.groups.size();
        // The collapse and expand pair leaves every group expanded, whatever its state before the
        // click.
        for (int groupIndex = 0; groupIndex < groupSize; groupIndex++) {
            expandableListView.collapseGroup(groupIndex);
            expandableListView.expandGroup(groupIndex);
        }
    }

}
