package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Objects;

import org.bridato.manager.data.WorkAreaShowBean;

import uni.app.R;

/**
 * Epoxy model for a work area row, either a title or a child entry, with a checkbox.
 */
public class WorkAreaEpoxyModel extends WorkAreaModelBase implements h.a.a.r {

    @Override
    public void a(Object obj, int i) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
        super.v("The model was changed during the bind call.", i);
    }

    @Override
    public void b(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
        super.v("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(h.a.a.l_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Compares the bean by value, the listener only by presence, and the selected flag.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WorkAreaEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        WorkAreaModelBase other = (WorkAreaEpoxyModel) obj;
        Objects.requireNonNull(other);
        WorkAreaShowBean workAreaShowBean = this.workAreaShowBean;
        if (workAreaShowBean != null) {
            if (!workAreaShowBean.equals(other.workAreaShowBean)) {
                return false;
            }
        } else if (other.workAreaShowBean != null) {
            return false;
        }
        if ((this.onCheckListener == null) != (other.onCheckListener == null)) {
            return false;
        }
        return this.selected == other.selected;
    }

    @Override
    public int hashCode() {
        // The fields are hashed in the same order equals compares them, and the listener counts
        // only as 1 or 0, keeping hashCode consistent with equals.
        int hashCode = super.hashCode() * 31;
        WorkAreaShowBean workAreaShowBean = this.workAreaShowBean;
        return ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (workAreaShowBean != null ? workAreaShowBean.hashCode() : 0)) * 31 + (this.onCheckListener != null ? 1 : 0)) * 31 + (this.selected ? 1 : 0);
    }

    @Override
    public h.a.a.n_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WorkAreaEpoxyModel_{workAreaShowBean=");
        stringBuilder.append(this.workAreaShowBean);
        stringBuilder.append(", onCheckListener=");
        stringBuilder.append(this.onCheckListener);
        stringBuilder.append(", selected=");
        stringBuilder.append(this.selected);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public h.a.a.m_2 x() {
        return new WorkAreaHolder();
    }

    @Override
    @LayoutRes
    public int i() {
        return R.layout.item_work_area;
    }

    @Override
    public void u(Object obj) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
    }

    @Override
    public void u(h.a.a.m_2 epoxyHolder) {
        WorkAreaHolder holder = (WorkAreaHolder) epoxyHolder;
    }
}
