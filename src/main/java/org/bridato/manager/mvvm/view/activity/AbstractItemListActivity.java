/*
 * Wraps the inherited lifecycle so subclasses get two hooks: prepareQueryParams runs right before
 * each super.loadData call, and onPostInit runs once super.onCreate has returned.
 */
package org.bridato.manager.mvvm.view.activity;

import android.os.Bundle;

import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/**
 * List screen whose query parameters are put into the view model by prepareQueryParams before
 * every first load (day temperature).
 */
public abstract class AbstractItemListActivity<D, V extends BaseListViewModel<D>> extends Hilt_DayTemperatureActivity<V, D> {

    public AbstractItemListActivity(int layoutId) {
        super(layoutId);
    }

    /* 查询参数：子类在加载前放入 view model */
    public void prepareQueryParams() {
    }

    /* 界面与首次加载都已完成 */
    public void onPostInit() {
    }

    @Override
    public void loadData() {
        // Runs first so the parameters are already in the view model when the superclass load
        // sends its query.
        prepareQueryParams();
        super.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPostInit();
    }
}
