/*
 * Lists work orders with an Epoxy controller, a search box and a status picker. Pressing the
 * keyboard search action reloads the list through the view model, filtered by the typed code.
 * Tapping the status label shows a WorkOrderStatusFragment sheet that is built lazily.
 * createController supplies OrderListController, which turns each WorkOrder into a row model whose
 * click opens that order's detail screen. initViews wires these listeners before it calls the base
 * initViews.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.listeners.WorkOrderStatusAction;

import com.airbnb.epoxy.TypedEpoxyController;


import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

import org.bridato.manager.data.WorkOrder;
import org.bridato.manager.mvvm.view.fragment.WorkOrderStatusFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;

import org.bridato.manager.R;
import kotlin.LazyKt;
import app.attendance.ui.WorkOrderEpoxyModel;
import kotlin.collections.CollectionsKt;

public final class WorkOrderActivity extends Hilt_WorkOrderActivity {
    /**
     * Created on first use by findCachedView and maps view id to View, including null results.
     */
    public HashMap viewCache;
    /**
     * Lazy holder created through LazyKt.lazy; the sheet is built on first getValue and reused after
     * that.
     */
    public final Lazy statusFragment;

    public static final int DEFAULT_INDEX = 0;

    public WorkOrderActivity() {
        super(R.layout.activity_work_order);
        // Builds the status picker sheet on first use
        statusFragment = LazyKt.lazy(new WorkOrderStatusAction(this));
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.grayEEEEEE;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_work_order;
    }

    @Override
    public Class<WorkOrderViewModel> getViewModelClass() {
        return WorkOrderViewModel.class;
    }

    @Override
    public TypedEpoxyController<List<WorkOrder>> createController() {
        return new OrderListController(this);
    }

    @Override
    public void initViews() {
        AppCompatEditText et_search_content = (AppCompatEditText) this.findCachedView(R.id.et_search_content);
        et_search_content.setHint(this.getString(R.string.work_order_code));
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false and are
                // left to default handling.
                if (actionId == 3) {
                    int defaultIndex = WorkOrderActivity.DEFAULT_INDEX;
                    WorkOrderViewModel workOrderViewModel = (WorkOrderViewModel) WorkOrderActivity.this.viewModel;
                    if (workOrderViewModel != null) {
                        // The filter map holds one pair, code to the typed text; typing WO12 gives
                        // {code=WO12}.
                        Pair[] data = new Pair[1];
                        Pair<String, String> keyword = new Pair<>("code", v.getText().toString());
                        data[0] = keyword;
                        // Reloads through the view model with the code filter; nothing is sent
                        // when no view model exists.
                        BaseListViewModel.loadData$default((BaseListViewModel) workOrderViewModel, false, true, MapsKt.mapOf(data), 1, (Object) null);
                    }
                    // Returning true consumes the search action.
                    return true;
                } else {
                    return false;
                }
            }
        });
        TextView tv_status = (TextView) this.findCachedView(R.id.tv_status);
        tv_status.setText(R.string.has_order);
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((WorkOrderStatusFragment) WorkOrderActivity.this.statusFragment.getValue()).show(WorkOrderActivity.this.getSupportFragmentManager(), "status");
            }
        });
        // The base initViews runs last, after the search and status listeners are set.
        super.initViews();
    }

    @Override
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Builds one Epoxy row per work order in list order; a null list builds no rows.
     */
    public static final class OrderListController extends TypedEpoxyController<List<WorkOrder>> {

        public final WorkOrderActivity activity;

        public OrderListController(WorkOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void buildModels(List<WorkOrder> list) {
            if (list != null) {
                int i = 0;

                for (Object t : list) {
                    int index = i++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    WorkOrder it = (WorkOrder) t;
                    // Each row gets its own listener holding that order and this controller.
                    WorkOrderEpoxyModel model = new WorkOrderEpoxyModel(it, new OrderClickListener(it, this));
                    // The model id is derived from both the order id and the row position.
                    model.id(it.getId() + index);
                    model.addTo(this);
                }

            }
        }
    }
}
