package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import uni.app.R;
import h.a.a.l_2;
import h.a.a.r;

/**
 * Concrete temperature row using item_temperature_record.
 */
public class TemperatureRecordEpoxyModel extends BaseTemperatureRecordEpoxyModel implements r<BaseTemperatureRecordEpoxyModel.TemperatureRecordHolder> {
    @Override
    public void a(TemperatureRecordHolder object, int adapterPosition) {
        v("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public void b(EpoxyViewHolder epoxyViewHolder, TemperatureRecordHolder object, int i) {
        v("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(l_2 modelCollector) {
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override
    public BaseTemperatureRecordEpoxyModel.TemperatureRecordHolder x() {
        return new TemperatureRecordHolder();
    }

    @Override
    public TemperatureRecordEpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public void u(TemperatureRecordHolder object) {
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
        // recordData is compared by value and null-safe, so a changed record causes a rebind.
        if (recordData != null ? !recordData.equals(that.recordData) : that.recordData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four constant terms scale the super hash by 31^4 before recordData is added, keeping
        // the hash consistent with equals.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (recordData     != null ? recordData.hashCode() : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int i() {
        // The layout must contain the four ids that the holder looks up.
        return R.layout.item_temperature_record;
    }
}
