/*
 * Binds a WorkCompany into a row with a title text and a checkbox. workCompany must be set before
 * bind, or bind throws UninitializedPropertyAccessException after clearing the checkbox listener.
 * The checkbox shows selected, and only then is onCheckListener attached, so user taps, not
 * binding, reach the listener.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.WorkCompany;

import org.bridato.manager.R;

public abstract class WorkCompanyModelBase extends EpoxyModelWithHolder<WorkCompanyModelBase.WorkCompanyHolder> {
    public CompoundButton.OnCheckedChangeListener onCheckListener;
    public boolean selected;
    public WorkCompany workCompany;

    public static final class WorkCompanyHolder extends ViewHolderBase {

        /**
         * Index 0 is the title and 1 the checkbox, matching the reads in bind.
         */
        public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkCompanyHolder.class), "mTitleName", "getMTitleName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkCompanyHolder.class), "mCheckBoxTitle", "getMCheckBoxTitle()Landroid/widget/CheckBox;"))};
        public final ReadOnlyProperty checkBox;
        public final ReadOnlyProperty titleName;

        /**
         * Both lookups resolve lazily after bindView has stored the root view.
         */
        public WorkCompanyHolder() {
            this.titleName = bindViewById(R.id.tv_title_name);
            this.checkBox = bindViewById(R.id.cb_title);
        }
    }

    @Override
    public void bind(WorkCompanyHolder workCompanyHolder) {
        Intrinsics.checkParameterIsNotNull(workCompanyHolder, "holder");
        // The listener is detached first and attached after setChecked, so setChecked below does not
        // trigger it.
        ((CheckBox) workCompanyHolder.checkBox.getValue(workCompanyHolder, WorkCompanyHolder.properties[1])).setOnCheckedChangeListener(null);
        // The title view is looked up before the null check, so a missing company still fails only
        // at the throw below.
        TextView textView = (TextView) workCompanyHolder.titleName.getValue(workCompanyHolder, WorkCompanyHolder.properties[0]);
        WorkCompany workCompany = this.workCompany;
        if (workCompany != null) {
            textView.setText(workCompany.getName());
            ((CheckBox) workCompanyHolder.checkBox.getValue(workCompanyHolder, WorkCompanyHolder.properties[1])).setChecked(this.selected);
            ((CheckBox) workCompanyHolder.checkBox.getValue(workCompanyHolder, WorkCompanyHolder.properties[1])).setOnCheckedChangeListener(this.onCheckListener);
            return;
        }
        // When workCompany is null, the checkbox keeps the null listener set above and the title
        // is not changed.
        Intrinsics.throwUninitializedPropertyAccessException("workCompany");
        throw null;
    }
}
