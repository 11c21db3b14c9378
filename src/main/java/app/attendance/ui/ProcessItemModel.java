/*
 * Binds one approval-process step into the item_process row. The constructor keeps the step and
 * creates four lazy view lookups. onViewBound writes task name, handler name, handle time
 * formatted with a fixed pattern, and the result, showing "--" when there is no result. equals and
 * hashCode add the step to the superclass's equality.
 */
package app.attendance.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.ApproveProcessItem;

import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import org.bridato.manager.R;

public final class ProcessItemModel extends BindableModel {

    /**
     * Entries carry the names time, name, result and title at indices 0 to 3. stateView is read
     * with the "result" entry at index 2, so the index, not the field name, ties a delegate to its
     * entry.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProcessItemModel.class), "time", "getTime()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProcessItemModel.class), "name", "getName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProcessItemModel.class), "result", "getResult()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProcessItemModel.class), "title", "getTitle()Landroid/widget/TextView;"))};
    public final ApproveProcessItem processItem;
    public final ReadOnlyProperty timeView$delegate;
    public final ReadOnlyProperty nameView$delegate;
    public final ReadOnlyProperty stateView$delegate;
    public final ReadOnlyProperty titleView$delegate;

    /**
     * The step must be non-null, and the exception names "itemData".
     */
    public ProcessItemModel(ApproveProcessItem approveProcessItem) {
        super(R.layout.item_process);
        Intrinsics.checkParameterIsNotNull(approveProcessItem, "itemData");
        this.processItem = approveProcessItem;
        this.timeView$delegate = new ViewIdBinding(this, R.id.tv_time);
        this.nameView$delegate = new ViewIdBinding(this, R.id.tv_name);
        this.stateView$delegate = new ViewIdBinding(this, R.id.tv_state);
        this.titleView$delegate = new ViewIdBinding(this, R.id.tv_title);
    }

    @Override
    public void onViewBound() {
        ((TextView) this.titleView$delegate.getValue(this, properties[3])).setText(this.processItem.getTaskName());
        ((TextView) this.nameView$delegate.getValue(this, properties[1])).setText(this.processItem.getHandlerName());
        ((TextView) this.timeView$delegate.getValue(this, properties[0])).setText(app.util.Helpers.formatTime(Long.valueOf(this.processItem.getHandleTime()), "yyyy-MM-dd HH:mm:ss"));
        // A null result and an empty result are treated alike and both display "--". For example,
        // "" shows "--", while "approved" shows as is.
        TextView textView = (TextView) this.stateView$delegate.getValue(this, properties[2]);
        CharSequence result = this.processItem.getResult();
        boolean z = true;
        if (!(result == null || result.length() == 0)) {
            z = false;
        }
        textView.setText(z ? "--" : this.processItem.getResult());
    }

    /**
     * Value equality over the bound process step, so Epoxy's diff rebinds a row whose content
     * changed under the same id.
     */
    @Override
    public boolean equals(Object o) {
        // Equality requires the same class, superclass equality and equal process steps.
        if (!(o instanceof ProcessItemModel) || !super.equals(o)) {
            return false;
        }
        ProcessItemModel that = (ProcessItemModel) o;
        return processItem.equals(that.processItem);
    }

    /**
     * Combines the superclass hash times 31 with the step's hash, consistent with equals.
     */
    @Override
    public int hashCode() {
        return super.hashCode() * 31 + processItem.hashCode();
    }
}
