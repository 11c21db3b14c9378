/*
 * Loads the approval steps for the intent's id and shows them in a RecyclerView driven by an Epoxy
 * controller. initViews attaches the controller's adapter, observes processItems so that each
 * emission rebuilds the rows, and then asks the view model to load. launch is the entry point that
 * puts the id extra.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ui.ProcessItemModel;

import com.airbnb.epoxy.TypedEpoxyController;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.data.ApproveProcessItem;
import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel;

/**
 * Timeline of an approval flow: one row per handled step. Started with the flow id under "id".
 */
@AndroidEntryPoint
public final class ApproveProcessActivity extends Hilt_ApproveProcessActivity<ApproveProcessViewModel> {

    /**
     * Each setData call rebuilds the whole set of rows from the given list.
     */
    public final TypedEpoxyController<List<ApproveProcessItem>> controller = new TypedEpoxyController<List<ApproveProcessItem>>() {
        @Override
        protected void buildModels(List<ApproveProcessItem> list) {
            // A null list leaves the controller with no rows.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Row ids are list positions (0, 1, 2, ...), so a step keeps its id only while
                    // its position is unchanged.
                    new ProcessItemModel(list.get(i)).id(i).addTo(this);
                }
            }
        }
    };

    public ApproveProcessActivity() {
        super(R.layout.activity_approve_process);
    }

    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, ApproveProcessActivity.class).putExtra("id", id));
    }

    @Override
    public int getTitleResId() {
        return R.string.title_approve_process;
    }

    @Override
    public Class<ApproveProcessViewModel> getViewModelClass() {
        return ApproveProcessViewModel.class;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rlv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(controller.getAdapter());
        // Without a view model nothing is observed or loaded, and the list stays empty.
        if (viewModel != null) {
            viewModel.processItems.observe(this, controller::setData);
            viewModel.loadProcess(getIntent().getStringExtra("id"));
        }
    }
}
