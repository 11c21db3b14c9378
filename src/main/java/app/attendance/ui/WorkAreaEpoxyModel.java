/*
 * Concrete Epoxy model for a work-area row, on top of WorkAreaModelBase. It adds the holder
 * factory, the layout and debug checks that the model is not changed after being added or while
 * binding. equals and hashCode cover the bean by value, the listener by presence and the selected
 * flag, so toggling selected yields a model that no longer equals the old one.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Objects;

import org.bridato.manager.data.WorkAreaShowBean;

import org.bridato.manager.R;

public class WorkAreaEpoxyModel extends WorkAreaModelBase implements GeneratedModel {

    /**
     * Checks after bind that binding did not alter the model's state.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass registration runs before addWithDebugValidation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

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
        // Beans are compared by value, and two null beans are equal.
        if (workAreaShowBean != null) {
            if (!workAreaShowBean.equals(other.workAreaShowBean)) {
                return false;
            }
        } else if (other.workAreaShowBean != null) {
            return false;
        }
        // Only whether a listener is set matters, so replacing one listener with another leaves
        // the models equal.
        if ((this.onCheckListener == null) != (other.onCheckListener == null)) {
            return false;
        }
        return this.selected == other.selected;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        WorkAreaShowBean workAreaShowBean = this.workAreaShowBean;
        // The zero terms only multiply by 31, giving super*31^7 + bean*31^2 + listenerFlag*31 +
        // selectedFlag, wrapped to int. For example, super 0, bean 0, a set listener and selected
        // true give 31 + 1 = 32.
        return ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (workAreaShowBean != null ? workAreaShowBean.hashCode() : 0)) * 31 + (this.onCheckListener != null ? 1 : 0)) * 31 + (this.selected ? 1 : 0);
    }

    /**
     * Keeps the superclass id handling and returns this for chaining.
     */
    @Override
    public EpoxyModel id(long j) {
        super.id(j);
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

    /**
     * A fresh WorkAreaHolder per view, with its lookups resolved on first use.
     */
    @Override
    public WorkAreaHolder createNewHolder() {
        return new WorkAreaHolder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_work_area;
    }

    /**
     * Unbinding leaves the holder's views and listener untouched.
     */
    @Override
    public void unbind(WorkAreaHolder obj) {
        WorkAreaHolder holder = (WorkAreaHolder) obj;
    }

}
