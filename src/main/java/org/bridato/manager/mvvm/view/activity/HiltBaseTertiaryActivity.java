/*
 * Hides the search field when a subclass turns isSearchEnabled off, and shows a level by copying
 * the given list into the inherited items list and calling refreshList.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/**
 * List screen that drills down a tree level by level (project / section / region picker): the rows
 * shown are replaced by setupRecycler instead of being paged.
 */
public abstract class HiltBaseTertiaryActivity<D, V extends BaseListViewModel<D>> extends Hilt_TertiaryAreaPickActivity<V, D> {

    // the rows shown now
    public final List<D> adapter = items;

    public HiltBaseTertiaryActivity(int layoutId) {
        super(layoutId);
    }

    public boolean isSearchEnabled() {
        return true;
    }

    public boolean isBottomBarEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // findViewById returns null when the layout has no search field, and the hide is skipped
        // then.
        View search = findViewById(R.id.et_search_content);
        if (search != null && !isSearchEnabled()) {
            search.setVisibility(View.GONE);
        }
    }

    /* 显示这一级的列表 */
    public void setupRecycler(List<D> list) {
        // Copied first so that the call still works when list is the same object as adapter, which
        // clear would otherwise empty.
        List<D> rows = new ArrayList<>(list);
        adapter.clear();
        adapter.addAll(rows);
        refreshList();
    }
}
