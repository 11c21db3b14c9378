/*
 * Shows one inspection check-in row. Given a RecordsItem, it uses the item_inspection_point
 * layout, and once BindableModel reports the view bound, it writes the point name and the
 * formatted collect time into two TextViews. Both views are found through ViewIdBinding delegates,
 * each read with the KProperty at the matching index of the properties array.
 */
package app.attendance.ui;

import android.widget.TextView;

import org.bridato.manager.data.RecordsItem;

import org.bridato.manager.R;
import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 巡查点列表项
 */
public final class InspectionPointEpoxyModel extends BindableModel {
    public final kotlin.properties.ReadOnlyProperty pointNameView$delegate = new ViewIdBinding(this, R.id.item_tv_point_name);
    public final kotlin.properties.ReadOnlyProperty timeView$delegate = new ViewIdBinding(this, R.id.item_tv_time);
    public final RecordsItem pointItem;

    public InspectionPointEpoxyModel(RecordsItem recordsItem) {
        super(R.layout.item_inspection_point);
        // A null item fails here with an exception naming pointItem, so onViewBound() can read the
        // item without checks.
        Intrinsics.checkNotNullParameter(recordsItem, "pointItem");
        this.pointItem = recordsItem;
    }

    @Override
    public void onViewBound() {
        ((TextView) this.pointNameView$delegate.getValue(this, properties[0])).setText(this.pointItem.getPointName());
        ((TextView) this.timeView$delegate.getValue(this, properties[1])).setText(app.util.Helpers.formatCollectTime(this.pointItem.getCollectTime()));
    }

    /**
     * Order matters: index 0 is the point name delegate and index 1 the time delegate, as read in
     * onViewBound().
     */
    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionPointEpoxyModel.class), "pointNameView", "getPointNameView()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionPointEpoxyModel.class), "timeView", "getTimeView()Landroid/widget/TextView;"))};

    /**
     * Value equality over the bound check-in, so Epoxy's diff rebinds a row whose content changed
     * under the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InspectionPointEpoxyModel) || !super.equals(o)) {
            return false;
        }
        InspectionPointEpoxyModel that = (InspectionPointEpoxyModel) o;
        return pointItem.equals(that.pointItem);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals(), so equal models always hash alike.
        return super.hashCode() * 31 + pointItem.hashCode();
    }
}
