/*
 * Binds a WorkAreaShowBean into a row that has a title text, a child text and a checkbox. The
 * three public fields are read on each bind. workAreaShowBean must be set before bind, or bind
 * throws UninitializedPropertyAccessException. The bean's isTitle flag decides which of the two
 * text views is visible and receives the name, and the checkbox shows selected and then gets
 * onCheckListener.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.WorkAreaShowBean;

import org.bridato.manager.R;

public abstract class WorkAreaModelBase extends EpoxyModelWithHolder<WorkAreaModelBase.WorkAreaHolder> {
    /**
     * May be null, in which case the checkbox is left with no listener after bind.
     */
    public CompoundButton.OnCheckedChangeListener onCheckListener;
    public boolean selected;
    public WorkAreaShowBean workAreaShowBean;

    public static final class WorkAreaHolder extends ViewHolderBase {

        /**
         * Index 0 title, 1 child title, 2 checkbox. The getters and bind read by these indices.
         */
        public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkAreaHolder.class), "mTitleName", "getMTitleName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkAreaHolder.class), "mChildTitleName", "getMChildTitleName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkAreaHolder.class), "mCheckBoxTitle", "getMCheckBoxTitle()Landroid/widget/CheckBox;"))};
        public final ReadOnlyProperty checkBox;
        public final ReadOnlyProperty childTitleName;
        public final ReadOnlyProperty titleName;

        /**
         * The lookups resolve only after bindView has stored the root view, so building a holder
         * needs no view.
         */
        public WorkAreaHolder() {
            this.titleName = bindViewById(R.id.tv_title_name);
            this.childTitleName = bindViewById(R.id.tv_child_title_name);
            this.checkBox = bindViewById(R.id.cb_title);
        }

        public final TextView getChildTitleView() {
            return (TextView) this.childTitleName.getValue(this, properties[1]);
        }

        public final TextView getTitleView() {
            return (TextView) this.titleName.getValue(this, properties[0]);
        }
    }

    @Override
    public void bind(WorkAreaHolder workAreaHolder) {
        Intrinsics.checkParameterIsNotNull(workAreaHolder, "holder");
        ((CheckBox) workAreaHolder.checkBox.getValue(workAreaHolder, WorkAreaHolder.properties[2])).setOnCheckedChangeListener(null);
        WorkAreaShowBean currentBean = this.workAreaShowBean;
        // A missing bean fails here, before any view changes.
        if (currentBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workAreaShowBean");
            throw null;
        }
        TextView childTitleView;
        WorkAreaShowBean workAreaShowBean;
        // Title rows show the title view and hide the child view. Child
        // rows do the reverse, and the name goes into whichever view is shown.
        if (currentBean.isTitle()) {
            workAreaHolder.getTitleView().setVisibility(View.VISIBLE);
            workAreaHolder.getChildTitleView().setVisibility(View.GONE);
            childTitleView = workAreaHolder.getTitleView();
            // The field is read again in each branch, and a null at this point throws in the same
            // way.
            workAreaShowBean = this.workAreaShowBean;
            if (workAreaShowBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workAreaShowBean");
                throw null;
            }
        } else {
            workAreaHolder.getChildTitleView().setVisibility(View.VISIBLE);
            workAreaHolder.getTitleView().setVisibility(View.GONE);
            childTitleView = workAreaHolder.getChildTitleView();
            workAreaShowBean = this.workAreaShowBean;
            if (workAreaShowBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workAreaShowBean");
                throw null;
            }
        }
        // The name goes into whichever text view the branch above made visible.
        childTitleView.setText(workAreaShowBean.getName());
        ((CheckBox) workAreaHolder.checkBox.getValue(workAreaHolder, WorkAreaHolder.properties[2])).setChecked(this.selected);
        ((CheckBox) workAreaHolder.checkBox.getValue(workAreaHolder, WorkAreaHolder.properties[2])).setOnCheckedChangeListener(this.onCheckListener);
    }
}
