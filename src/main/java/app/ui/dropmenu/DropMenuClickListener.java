package app.ui.dropmenu;

import android.view.View;

import java.util.List;

import org.bridato.manager.mvvm.view.activity.base.BaseDropMenuActivity;

/**
 * Reselects a drop-menu tab: replaces the activity's current items, then closes the menu.
 */
public final class DropMenuClickListener implements View.OnClickListener {
    public final int position;
    public final BaseDropMenuActivity activity;
    public final List itemList;
    /**
     * Stored but not read in onClick.
     */
    public final List otherList;

    public DropMenuClickListener(int position, BaseDropMenuActivity activity, List itemList, List otherList) {
        this.position = position;
        this.activity = activity;
        this.itemList = itemList;
        this.otherList = otherList;
    }

    @Override
    public final void onClick(View view) {
        // Clearing first means currentItems ends up holding only itemList, not old items as well.
        this.activity.currentItems.clear();
        BaseDropMenuActivity.addItems(this.activity, this.itemList, true);
        BaseDropMenuActivity activity = this.activity;
        // The menu is closed before selectTab runs.
        activity.getDropDownMenu().closeMenu();
        activity.selectTab(this.position);
    }
}
