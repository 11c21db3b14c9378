package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Objects;

import org.bridato.manager.data.Record;

import uni.app.R;

/**
 * Epoxy model for an upcoming record row. It uses the item_upcomming_record layout and a
 * RecordHolder.
 */
public class UpCommingRecordEpoxyModel extends RecordModelBase implements h.a.a.r {

    @Override
    public void a(Object obj, int i) {
        RecordHolder holder = (RecordHolder) obj;
        // Raises an error if the model's state changed while it was being bound at position i.
        super.v("The model was changed during the bind call.", i);
    }

    @Override
    public void b(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        RecordHolder holder = (RecordHolder) obj;
        super.v("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(h.a.a.l_2 controller) {
        // Registers the model with the controller before d() runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public h.a.a.n_2 l(long j) {
        // Returns this, so the ID setter can be chained.
        super.l(j);
        return this;
    }

    @Override
    public h.a.a.m_2 x() {
        return new RecordHolder();
    }

    /**
     * Listeners are compared only by presence, not identity. Two models with different non-null
     * listeners are therefore equal when their records match.
     */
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
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        Record record = this.record;
        Record record2 = other.record;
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
        // The constant zero terms keep the hash layout fixed. Like equals, only listener presence
        // and the record contribute beyond the superclass.
        int hashCode = ((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31;
        Record record = this.record;
        return hashCode + (record != null ? record.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int i() {
        return R.layout.item_upcomming_record;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UpCommingRecoderEpoxyModel_{listener=");
        stringBuilder.append(this.clickListener);
        stringBuilder.append(", recorde=");
        stringBuilder.append(this.record);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public void u(Object obj) {
        RecordHolder holder = (RecordHolder) obj;
    }

    @Override
    public void u(h.a.a.m_2 epoxyHolder) {
        RecordHolder holder = (RecordHolder) epoxyHolder;
    }
}
