/*
 * Makes the temperature record row concrete for Epoxy: it uses the item_temperature_record layout,
 * creates the TemperatureRecordHolder that finds its views, and runs the debug hash checks before
 * and after each bind. Two models are equal when their base state matches and their recordData is
 * equal or both null. That equality lets the controller's diff skip rebinding an unchanged row.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;

public class TemperatureRecordEpoxyModel extends BaseTemperatureRecordEpoxyModel implements GeneratedModel<BaseTemperatureRecordEpoxyModel.TemperatureRecordHolder> {
    @Override
    public void handlePostBind(TemperatureRecordHolder object, int adapterPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TemperatureRecordHolder object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Stores the hash that handlePreBind() and handlePostBind() compare against, so changing
        // recordData after the model is added is reported at bind time.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public BaseTemperatureRecordEpoxyModel.TemperatureRecordHolder createNewHolder() {
        return new TemperatureRecordHolder();
    }

    @Override
    public TemperatureRecordEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TemperatureRecordHolder object) {
    }

    @Override
    public String toString() {
        return "ItemTemperatureEpoxyModel_{"
                + "recordData=" + recordData
                + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemperatureRecordEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemperatureRecordEpoxyModel that = (TemperatureRecordEpoxyModel) o;
        // Null-safe: a null record equals only another null record.
        if (recordData != null ? !recordData.equals(that.recordData) : that.recordData != null) {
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
        // Only recordData changes the result beyond the base hash scaled by 31 to the fifth power;
        // a null record adds 0.
        result = 31 * result + (recordData     != null ? recordData.hashCode() : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_temperature_record;
    }
}
