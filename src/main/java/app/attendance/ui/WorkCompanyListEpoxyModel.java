/*
 * Makes the work company list row concrete for Epoxy, on top of WorkCompanyModelBase and its
 * WorkCompanyHolder. It names the item_work_company_list layout, creates the holder, and checks
 * that the model's hash stays the same from being added to the controller through each bind.
 * Equality and hashing use the inherited workCompany, selected and onCheckListener, so the
 * controller's diff can decide when a row must be rebound.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;

public class WorkCompanyListEpoxyModel extends WorkCompanyModelBase implements GeneratedModel<WorkCompanyModelBase.WorkCompanyHolder> {
    @Override
    public void handlePostBind(WorkCompanyHolder object, int adapterPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, WorkCompanyHolder object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the baseline hash for the pre-bind and post-bind checks.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public WorkCompanyListEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(WorkCompanyModelBase.WorkCompanyHolder object) {
    }

    @Override
    public String toString() {
        return "WorkCompanyListEpoxyModel_{"
                + "workCompany=" + workCompany
                + ", " + "selected=" + selected
                + ", " + "onCheckListener=" + onCheckListener
                + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WorkCompanyListEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WorkCompanyListEpoxyModel that = (WorkCompanyListEpoxyModel) o;
        if ((workCompany == null) != (that.workCompany == null)) {
            return false;
        }
        // A change in selected alone makes the models unequal, so toggling it rebinds the row.
        if (selected != that.selected) {
            return false;
        }
        if ((onCheckListener == null) != (that.onCheckListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Each of the three fields adds 1 or 0 here, matching the checks in equals(), so equal
        // models hash alike; with selected true and both other fields set, each slot adds 1.
        result = 31 * result + (workCompany != null ? 1 : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (onCheckListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_work_company_list;
    }

    @Override
    public WorkCompanyModelBase.WorkCompanyHolder createNewHolder() {
        return new WorkCompanyHolder();
    }
}
