/*
 * Concrete Epoxy model for a record row, on top of RecordModelBase. It supplies the holder type,
 * the default layout, debug validation around binding, and value-style equals, hashCode and
 * toString. Those compare and print the record by value and the listener only by whether it is
 * set. The pre-bind and post-bind hooks both call validateStateHasNotChangedSinceAdded, so the
 * model's fields must not be changed after the model is added to a controller.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Objects;

import org.bridato.manager.data.Record;

import org.bridato.manager.R;

public class UpCommingRecordEpoxyModel extends RecordModelBase implements GeneratedModel {

    /**
     * Runs after binding, so a bind that mutated the model is reported with the "during the bind
     * call" message.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        RecordHolder holder = (RecordHolder) obj;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        RecordHolder holder = (RecordHolder) obj;
        // Runs before binding and catches changes made between adding the model and binding it.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model with the controller before addWithDebugValidation() runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Returns this so calls can be chained while keeping the superclass's id handling.
     */
    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Each new view gets its own RecordHolder, whose view lookups start empty.
     */
    @Override
    public RecordHolder createNewHolder() {
        return new RecordHolder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpCommingRecordEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RecordModelBase other = (UpCommingRecordEpoxyModel) obj;
        Objects.requireNonNull(other);
        // Listeners are compared only by presence: two different non-null listeners count as
        // equal, while one null and one set do not.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        Record record = this.recorde;
        Record record2 = other.recorde;
        // Records are compared by value, and two null records are equal.
        if (record != null) {
            if (!record.equals(record2)) {
                return false;
            }
        } else if (record2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms add nothing, but each still multiplies by 31. The result is
        // super*31^6 + listenerFlag*31 + recordHash, wrapping on int overflow. For example, a
        // super hash of 0, a set listener and a record hash of 7 give 31 + 7 = 38.
        int hashCode = ((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.listener != null ? 1 : 0)) * 31;
        Record record = this.recorde;
        return hashCode + (record != null ? record.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout inflated for this model when no other layout is set.
        return R.layout.item_upcomming_record;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed prefix differs from the class name.
        stringBuilder.append("UpCommingRecoderEpoxyModel_{listener=");
        stringBuilder.append(this.listener);
        stringBuilder.append(", recorde=");
        stringBuilder.append(this.recorde);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * Nothing is released when a holder is unbound.
     */
    @Override
    public void unbind(RecordHolder obj) {
        RecordHolder holder = (RecordHolder) obj;
    }

}
