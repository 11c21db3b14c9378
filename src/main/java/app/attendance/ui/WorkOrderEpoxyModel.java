/*
 * Shows one work order row: the send time, order code, company name and content text, with a click
 * listener on the whole row. The constructor rejects a null order or listener and passes the
 * item_work_order layout to BindableModel. onViewBound() then fills four views, each resolved
 * through a ViewIdBinding delegate with the KProperty at the same index of the properties array.
 * Equality covers the work order only.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.WorkOrder;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;
import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 工单列表项
 */
public final class WorkOrderEpoxyModel extends BindableModel {
    public final kotlin.properties.ReadOnlyProperty itemTimeView$delegate = new ViewIdBinding(this, R.id.item_time);
    public final kotlin.properties.ReadOnlyProperty itemNumView$delegate = new ViewIdBinding(this, R.id.item_work_order_num);
    public final kotlin.properties.ReadOnlyProperty itemAddressView$delegate = new ViewIdBinding(this, R.id.item_where);
    public final kotlin.properties.ReadOnlyProperty contentView$delegate = new ViewIdBinding(this, R.id.item_tv_content);
    public final View.OnClickListener listener;
    public final WorkOrder workOrder;

    public WorkOrderEpoxyModel(WorkOrder workOrder, View.OnClickListener onClickListener) {
        super(R.layout.item_work_order);
        Intrinsics.checkNotNullParameter(workOrder, "workOrder");
        // Both checks throw with the parameter name, so onViewBound() reads both fields without
        // null checks.
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.workOrder = workOrder;
        this.listener = onClickListener;
    }

    @Override
    public void onViewBound() {
        View view = this.view;
        // The listener is set only when the base class holds a root view.
        if (view != null) {
            view.setOnClickListener(this.listener);
        }
        ((ItemInfoView) this.itemTimeView$delegate.getValue(this, properties[0])).setRightText(app.util.Helpers.formatCollectTime(this.workOrder.getSendTime()));
        ((ItemInfoView) this.itemNumView$delegate.getValue(this, properties[1])).setRightText(this.workOrder.getCode());
        ((ItemInfoView) this.itemAddressView$delegate.getValue(this, properties[2])).setRightText(this.workOrder.getCompanyName());
        ((TextView) this.contentView$delegate.getValue(this, properties[3])).setText(this.workOrder.getContext());
    }

    /**
     * Index order must match the reads in onViewBound(): 0 is the time, 1 the code, 2 the company
     * name and 3 the content.
     */
    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkOrderEpoxyModel.class), "itemTimeView", "getItemTimeView()Lorg/bridato/manager/widget/ItemInfoView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkOrderEpoxyModel.class), "itemNumView", "getItemNumView()Lorg/bridato/manager/widget/ItemInfoView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkOrderEpoxyModel.class), "itemAddressView", "getItemAddressView()Lorg/bridato/manager/widget/ItemInfoView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkOrderEpoxyModel.class), "contentView", "getContentView()Landroid/widget/TextView;"))};

    /**
     * Value equality over the bound work order, so Epoxy's diff rebinds a row whose content changed
     * under the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorkOrderEpoxyModel) || !super.equals(o)) {
            return false;
        }
        WorkOrderEpoxyModel that = (WorkOrderEpoxyModel) o;
        // The listener is left out, so two rows for equal orders with different listeners count as
        // unchanged and are not rebound.
        return workOrder.equals(that.workOrder);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the order's hash, matching equals(); for example, base hash
        // h and order hash k give h*31+k.
        return super.hashCode() * 31 + workOrder.hashCode();
    }
}
