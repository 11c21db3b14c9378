package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import h.a.a.l_2;
import h.a.a.r;
import uni.app.R;

/**
 * Row for one work company, inflated from item_work_company_list.
 */
public class WorkCompanyListEpoxyModel extends WorkCompanyModelBase implements r<WorkCompanyModelBase.WorkCompanyHolder> {
    @Override
    public void a(WorkCompanyHolder object, int adapterPosition) {
        v("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public void b(EpoxyViewHolder epoxyViewHolder, WorkCompanyHolder object, int i) {
        v("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(l_2 modelCollector) {
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override
    public WorkCompanyListEpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public void u(WorkCompanyModelBase.WorkCompanyHolder object) {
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
        // Only the presence of workCompany and onCheckListener is compared, not their content, so
        // swapping one company for another does not count as a change for diffing.
        if ((workCompany == null) != (that.workCompany == null)) {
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
        // Mirrors equals: each nullable field adds 1 or 0, keeping equal models at equal hashes.
        result = 31 * result + (workCompany != null ? 1 : 0);
        result = 31 * result + (onCheckListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int i() {
        return R.layout.item_work_company_list;
    }

    @Override
    public WorkCompanyModelBase.WorkCompanyHolder x() {
        // Each bound view gets a new holder; the holder is not shared between rows.
        return new WorkCompanyHolder();
    }
}
