/*
 * Makes the region pick row concrete for Epoxy: it names item_name_selected as the layout, creates
 * the RegionPickHolder, and uses debug validation to check that the row's state does not change
 * between being added and being bound. Equality and hashing cover the base class fields so the
 * controller's diff can tell when a row needs rebinding. data is compared by value, both flags by
 * value, and the click listener only by whether one is set.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;

public class ItemProjectRegionPickEpoxyModel extends BaseRegionPickEpoxyModel implements GeneratedModel<BaseRegionPickEpoxyModel.RegionPickHolder> {
    @Override
    public void handlePostBind(RegionPickHolder object, int adapterPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, RegionPickHolder object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Registers the hash that handlePreBind() and handlePostBind() use as their baseline.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public BaseRegionPickEpoxyModel.RegionPickHolder createNewHolder() {
        return new RegionPickHolder();
    }

    @Override
    public ItemProjectRegionPickEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(RegionPickHolder object) {
    }

    @Override
    public String toString() {
        return "ItemProjectRegionPickEpoxyModel_{"
                + "data=" + data
                + ", " + "lastLevel=" + lastLevel
                + ", " + "selectTopLevel=" + selectTopLevel
                + ", " + "listener=" + listener
                + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemProjectRegionPickEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemProjectRegionPickEpoxyModel that = (ItemProjectRegionPickEpoxyModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (lastLevel != that.lastLevel) {
            return false;
        }
        if (selectTopLevel != that.selectTopLevel) {
            return false;
        }
        // Listeners count by presence alone, so swapping one non-null listener for another does
        // not make the models unequal or force a rebind.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only scale the base hash; the next four terms mirror equals(). For
        // example, lastLevel true adds 1 in its slot, and a set listener adds 1 in the last slot.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data     != null ? data.hashCode() : 0);
        result = 31 * result + (lastLevel     ? 1 : 0);
        result = 31 * result + (selectTopLevel     ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_name_selected;
    }
}
