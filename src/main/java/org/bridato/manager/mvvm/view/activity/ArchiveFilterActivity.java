/*
 * Lets subclasses add a toolbar menu by returning a menu resource from getMenuResId, and ends the
 * pull-to-refresh when list data arrives through onListLoaded.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.Menu;

import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/**
 * List screen with a filter entry in the toolbar menu (personnel archives).
 */
public abstract class ArchiveFilterActivity<D, V extends BaseListViewModel<D>> extends Hilt_PersonnelArchivesActivity<V, D> {

    public ArchiveFilterActivity(int layoutId) {
        super(layoutId);
    }

    /* 工具栏菜单，0 表示没有 */
    public int getMenuResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any non-zero id is inflated and true is returned so the menu shows; zero leaves the menu
        // to the superclass.
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /* 列表数据到达 */
    public void onListLoaded() {
        finishRefresh();
    }
}
