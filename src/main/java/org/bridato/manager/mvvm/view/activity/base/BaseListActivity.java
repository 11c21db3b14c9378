/*
 * Drives a paged list from a BaseListViewModel. initViews connects the RecyclerView to the
 * controller and the refresh layout's gestures to loadData calls, and onCreate requests the first
 * page after the base hooks have run. Pages come back through getListLiveData, where items gains
 * or replaces rows depending on loadingMore, and refreshList passes the controller a copy. The
 * view model's finished signal and error flag end the indicators and switch the gestures and the
 * error view.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.ui.dropmenu.ReloadAllAction;
import app.ui.dropmenu.ReloadUnfilteredAction;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.widget.itemdecoration.LinearDividerItemDecoration;

/**
 * Screen showing one paged list: an Epoxy controller over a RecyclerView (rlv_content) inside a
 * SmartRefreshLayout (srl_activity_list); the view model supplies the pages.
 */
public abstract class BaseListActivity<V extends BaseListViewModel<D>, D> extends BaseActivity<V> {

    /**
     * Made by createController in initViews; it is null before then, and refreshList allows for
     * that.
     */
    public TypedEpoxyController<List<D>> controller;
    public final List<D> items = new ArrayList<>();
    /**
     * Passed unchanged to every loadData call; it is null unless a subclass sets it.
     */
    public Map<String, String> params;
    // true while a load-more page is awaited, so the result is appended
    public boolean loadingMore;

    public BaseListActivity() {
        this(R.layout.activity_base_list);
    }

    public BaseListActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract TypedEpoxyController<List<D>> createController();

    public int getDividerColorResId() {
        return 0;
    }

    public int getDividerHeightResId() {
        return R.dimen.divider_height;
    }

    public int getBackgroundColorRes() {
        return 0;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Without a color resource there is no divider; the height resource is read only when a
        // color is given.
        if (getDividerColorResId() == 0) {
            return null;
        }
        LinearDividerItemDecoration.DividerConfig config = new LinearDividerItemDecoration.DividerConfig();
        config.dividerColor = getResources().getColor(getDividerColorResId());
        config.dividerSize = getResources().getDimensionPixelSize(getDividerHeightResId());
        return new LinearDividerItemDecoration(config, null);
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findCachedView(R.id.rlv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getBackgroundColorRes() != 0) {
            recyclerView.setBackgroundResource(getBackgroundColorRes());
        }
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        controller = createController();
        recyclerView.setAdapter(controller.getAdapter());
        SmartRefreshLayout refreshLayout = findCachedView(R.id.srl_activity_list);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout it) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout it) {
                loadingMore = true;
                if (viewModel != null) {
                    // Load-more passes true, false; a refresh passes false, true; the first load
                    // passes false, false.
                    viewModel.loadData(true, false, params);
                }
            }
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.getListLiveData().observe(this, new Observer<Pair<ArrayList<D>, Boolean>>() {
            @Override
            public void onChanged(Pair<ArrayList<D>, Boolean> listResult) {
                // A first page or a refresh replaces the rows, a load-more page is appended.
                if (listResult.getSecond() || !loadingMore) {
                    // For example, after a load-more request a page whose second value is false is
                    // appended to the rows; a page whose second value is true replaces them even
                    // then.
                    items.clear();
                }
                if (listResult.getFirst() != null) {
                    items.addAll(listResult.getFirst());
                }
                // Reset after every page, so the next result replaces the rows unless another
                // load-more starts.
                loadingMore = false;
                refreshList();
                finishRefresh();
            }
        });
        viewModel.getFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Any finished value, true or false, stops both indicators.
                finishRefresh();
            }
        });
        ((androidx.lifecycle.MutableLiveData<Boolean>) viewModel.visible.getValue()).observe(this, new ReloadHandler(this));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after initViews and observeViewModel, so the first page finds the controller and
        // its observer already in place.
        loadData();
    }

    /* 首次加载 */
    public void loadData() {
        if (viewModel != null) {
            viewModel.loadData(false, false, params);
        }
    }

    /* 下拉刷新：从第一页重新加载 */
    public void refreshData() {
        // Cleared so the refresh result replaces the rows even if a load-more was pending.
        loadingMore = false;
        if (viewModel != null) {
            viewModel.loadData(false, true, params);
        }
    }

    /* 用当前数据重建列表 */
    public void refreshList() {
        if (controller != null) {
            // A copy is passed, so later changes to items do not alter the data the controller
            // holds.
            controller.setData(new ArrayList<>(items));
        }
    }

    /* 开关下拉刷新与上拉加载 */
    public void reload(boolean enableRefresh, boolean enableLoadMore) {
        SmartRefreshLayout refreshLayout = findCachedView(R.id.srl_activity_list);
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    public void finishRefresh() {
        SmartRefreshLayout refreshLayout = findCachedView(R.id.srl_activity_list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Both indicators are finished because one method serves refresh, load-more and the
            // finished signal.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Follows the view model's network-error flag: on error the refresh layout is switched off and
     * the error view shown, otherwise both gestures are on and the error view hidden.
     */
    public static final class ReloadHandler implements Observer<Boolean> {
        public final BaseListActivity this$0;

        public ReloadHandler(BaseListActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onChanged(Boolean error) {
            int visibility = error != null && error
                    ? new ReloadUnfilteredAction(this).invoke()
                    : new ReloadAllAction(this).invoke();
            // Layouts without include_empty get only the gesture change.
            View errorView = this$0.findViewById(R.id.include_empty);
            if (errorView != null) {
                errorView.setVisibility(visibility);
            }
        }
    }
}
