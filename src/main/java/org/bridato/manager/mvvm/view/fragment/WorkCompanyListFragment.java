/*
 * Shows a list of companies, each with a check box, and stores every tick on the WorkCompany
 * object itself. showCompanies keeps a copy of the list and pushes it to the controller. The
 * controller's buildModels turns each company into a WorkCompanyListEpoxyModel whose box reflects
 * isChecked, and a tap writes back and rebuilds.
 */
package org.bridato.manager.mvvm.view.fragment;

import app.attendance.ui.WorkCompanyListEpoxyModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import org.bridato.manager.data.WorkCompany;
import org.bridato.manager.mvvm.view.fragment.base.BaseListFragment;
import org.bridato.manager.mvvm.viewmodel.WorkCompanyListViewModel;

/**
 * One tab of the company filter: a checkable list of the companies WorkCompanyFragment hands over.
 * A check is kept on the company itself (isChecked), which the filter reads.
 */
public final class WorkCompanyListFragment extends BaseListFragment<WorkCompanyListViewModel, WorkCompany> {

    @Override
    public Class<WorkCompanyListViewModel> getViewModelClass() {
        return WorkCompanyListViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshMode(false, false);
    }

    /**
     * The list may arrive before this tab has a view; it is shown once the controller exists.
     */
    public final void showCompanies(List<WorkCompany> companies) {
        // The ArrayList copy is shallow. Later changes to the caller's list do not reach this tab,
        // but the WorkCompany objects are shared, so ticks made here are seen wherever those
        // objects are held.
        items = new ArrayList<>(companies);
        if (controller != null) {
            controller.setData(items);
        }
    }

    @Override
    public TypedEpoxyController<List<WorkCompany>> createController() {
        return new TypedEpoxyController<List<WorkCompany>>() {
            @Override
            protected void buildModels(List<WorkCompany> list) {
                for (int i = 0; i < list.size(); i++) {
                    WorkCompany company = list.get(i);
                    WorkCompanyListEpoxyModel model = new WorkCompanyListEpoxyModel();
                    // The list position is used as the model id. Ids stay stable only while the
                    // order does: a company moved from index 0 to index 2 gets id 2.
                    model.id(i);
                    model.workCompany = company;
                    // The box is always drawn from the company's current flag, so clearing
                    // isChecked elsewhere and rebuilding unticks it.
                    model.selected = company.isChecked();
                    // A tick is kept on the company and the list rebuilt, as the area list does, so a
                    // reset that clears it redraws the box.
                    model.onCheckListener = (button, isChecked) -> {
                        company.setChecked(isChecked);
                        rebuildController();
                    };
                    model.addTo(this);
                }
            }
        };
    }
}
