/*
 * Base fragment for a paged, pull-to-refresh list. It wires a SmartRefreshLayout and a
 * RecyclerView driven by an Epoxy TypedEpoxyController, asks the view model for pages and merges
 * each result into the shared items list. Pull-to-refresh calls refreshData, pull-up calls
 * loadData with the first flag true, and the retry image calls loadData. The view model's list,
 * finished and error LiveData feed back into updateData, updateRefreshState and the error view.
 * The loadingMore and hasMore fields carry state from a request to its result: they decide whether
 * rows are appended or replaced and which footer is shown.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.widget.itemdecoration.LinearDividerItemDecoration;

/**
 * V supplies the pages and D is the row type that the controller renders from items.
 */
public abstract class BaseListFragment<V extends BaseListViewModel<D>, D> extends BaseFragment<V> {


    /**
     * Keyed by view id, so a found view is looked up in the hierarchy once until releaseViews
     * clears the cache.
     */
    public HashMap viewCache;

    public TypedEpoxyController<List<D>> controller;

    public List<D> items = new ArrayList<>();
    // 判断 更新 时是否还有更多
    public boolean hasMore = true;

    /**
     * Set true by pull-up and false by pull-to-refresh. updateData reads it to append instead of
     * replace, and to treat an empty page as the end of data rather than an empty list.
     */
    public boolean loadingMore;

    /**
     * Passed unchanged to every viewModel.loadData call and stays null until setParams is called.
     */
    public Map<String, String> params;

    public View findView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        // A miss falls through to findViewById, and the method returns null while the fragment has
        // no view.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View parentView = getView();
            if (parentView == null) return null;
            view = parentView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void releaseViews() {
        if (viewCache != null) {
            // Clearing drops the views of the destroyed hierarchy, so a recreated view is not
            // given stale references.
            viewCache.clear();
        }
    }

    public abstract TypedEpoxyController<List<D>> createController();

    public RecyclerView.ItemDecoration createItemDecoration() {
        LinearDividerItemDecoration.DividerConfig config =
                new LinearDividerItemDecoration.DividerConfig();
        config.dividerColor = getResources().getColor(R.color.gray_f5f5f5);
        config.dividerSize = getResources().getDimensionPixelSize(R.dimen.default_small_margin);
        return new LinearDividerItemDecoration(config, null);
    }

    public void setController(TypedEpoxyController<List<D>> controller) {
        this.controller = controller;
        ((RecyclerView) findView(R.id.rlv_content)).setAdapter(controller.getAdapter());
        // Pushes the current items, so a controller created after data arrived still shows that
        // data.
        if (this.controller != null) {
            this.controller.setData(items);
        }
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void rebuildController() {
        if (controller != null) {
            // Passing the controller its own current data back makes it rebuild its models.
            controller.setData(controller.getCurrentData());
        }
    }

    @Override
    public void initView() {
        ((SmartRefreshLayout) findView(R.id.srl_fragment_list)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                // Resetting both flags makes the coming result replace items and lets the plain
                // load-more footer return.
                loadingMore = false;
                hasMore = true;
                refreshData();
            }
        });
        ((SmartRefreshLayout) findView(R.id.srl_fragment_list)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                loadingMore = true;
                if (viewModel != null) {
                    // The page arrives through the list observer and is appended, because
                    // loadingMore is now true.
                    viewModel.loadData(true, false, params);
                }
            }
        });
        int bottomPadding = getBottomPadding();
        if (bottomPadding > 0) {
            ((RecyclerView) findView(R.id.rlv_content)).setPadding(0, 0, 0, bottomPadding);
        }
        ((RecyclerView) findView(R.id.rlv_content)).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        View view = (View) findView(R.id.vs_empty);
        // Action 0 makes clicks on the empty view a no-op, and action 1 on the error image below
        // retries with loadData.
        if (view != null) view.setOnClickListener(new FragmentClickListener(0, this));
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            ((RecyclerView) findView(R.id.rlv_content)).addItemDecoration(itemDecoration);
        }
        ((ImageView) findView(R.id.network_error_image)).setOnClickListener(new FragmentClickListener(1, this));
        // Created last, after the padding, layout manager and divider are in place.
        setController(this.createController());
    }

    public void updateData(ArrayList<D> result) {
        // Example: with items [a, b], a first-load result [c] gives [c] and a load-more result [c]
        // gives [a, b, c]. An empty load-more result keeps [a, b] and sets hasMore false, while an
        // empty first load only shows the empty view.
        if (result == null || result.isEmpty()) {
            if (loadingMore) {
                this.hasMore = false;
            } else {
                findView(R.id.vs_empty).setVisibility(View.VISIBLE);
            }
        } else {
            if (!loadingMore) {
                items.clear();
            }
            findView(R.id.vs_empty).setVisibility(View.GONE);
            items.addAll(result);
        }
        if (controller != null) {
            controller.setData(items);
        } else {
            // With no controller yet, one is created, and setController pushes items itself.
            this.setController(this.createController());
        }
        // Stops whichever refresh or load-more indicator is running, using the hasMore value set
        // above.
        updateRefreshState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    /**
     * Subclasses return a positive value to pad the bottom of the list; zero leaves the padding
     * untouched.
     */
    public int getBottomPadding() {
        return 0;
    }

    /**
     * setEnableLoadMore also marks load-more as set by hand, no matter which arguments are passed.
     */
    public void setRefreshMode(boolean enableRefresh, boolean enableLoadMore) {
        SmartRefreshLayout srl = (SmartRefreshLayout) findView(R.id.srl_fragment_list);
        srl.setEnableRefresh(enableRefresh);
        srl.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void loadData() {
        long currentTimeMillis = System.currentTimeMillis();

        if (viewModel != null) {
            // Also called by the network error image's click listener to retry.
            viewModel.loadData(false, false, params);
        }
    }

    public void refreshData() {
        if (viewModel != null) {
            // Differs from loadData only in the second argument, which is true here.
            this.viewModel.loadData(false, true, params);
        }
    }

    @Override
    public void bindViewModel() {
        super.bindViewModel();
        if (viewModel != null) {
            // Lets the indicators stop when the view model reports it has finished, not only when
            // a list arrives.
            viewModel.getFinished().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean b) {
                    updateRefreshState();
                }
            });
            ((MutableLiveData<Boolean>) viewModel.visible.getValue()).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean error) {
                    // The error view is toggled only while the list is empty, so rows already
                    // shown are not covered.
                    if (controller == null || controller.getCurrentData() == null || controller.getCurrentData().isEmpty()) {
                        findView(R.id.network_error_fragment_list).setVisibility(error ? View.VISIBLE : View.GONE);
                    }
                }
            });
            viewModel.getListLiveData().observe(this, new Observer<kotlin.Pair<ArrayList<D>, Boolean>>() {
                @Override
                public void onChanged(kotlin.Pair<ArrayList<D>, Boolean> listResult) {
                    // This flag matters where updateData would not clear on its own, such as
                    // during load-more or for an empty result.
                    if ((Boolean) listResult.getSecond()) { // need clear
                        items.clear();
                    }
                    ArrayList<D> data = (ArrayList<D>) listResult.getFirst();
                    updateData(data);
                }
            });
        }
    }

    /** Starts a refresh, which reloads the list with the current params. */
    public void refresh() {
        SmartRefreshLayout srl = (SmartRefreshLayout) findView(R.id.srl_fragment_list);
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    public void updateRefreshState() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findView(R.id.srl_fragment_list);
        // Only the two states matched below are acted on; any other state leaves the layout as it
        // is.
        int state = refreshLayout.getState().ordinal();
        switch (state) {
            case 11: // refreshing
                refreshLayout.finishRefresh();
                break;
            case 12: // loading more
                // A false hasMore, set by an empty load-more page, shows the no-more-data footer
                // instead.
                if (hasMore) refreshLayout.finishLoadMore();
                else refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }

}
