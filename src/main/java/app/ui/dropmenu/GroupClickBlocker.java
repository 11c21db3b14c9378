/*
 * Consumes every group click on an expandable list so the platform's default expand and collapse
 * toggle never runs.
 */
package app.ui.dropmenu;

import android.view.View;
import android.widget.ExpandableListView;

// 禁止收起标签组
public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    public static final GroupClickBlocker INSTANCE = new GroupClickBlocker();

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
        // Returning true marks the click as handled, so the group stays as it is.
        return true;
    }
}
