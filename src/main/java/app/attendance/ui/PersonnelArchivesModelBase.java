/*
 * Binds one personnel record to a row showing the name, phone, ID card number, work region and
 * company name, plus remove and call actions. Callers set personalArchives and the two optional
 * listeners before binding. A null record makes bind throw, while a null listener only leaves that
 * action without a handler. Each bind writes every view, so a recycled row shows nothing from the
 * record it held before.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.PersonnelArchives;

import org.bridato.manager.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class PersonnelArchivesModelBase extends EpoxyModelWithHolder<app.attendance.ui.PersonnelArchivesModelBase.PersonnelHolder> {

    /**
     * Required by bind; its getters fill the five text views.
     */
    public PersonnelArchives personalArchives;

    /**
     * Optional click handler for the remove view.
     */
    public View.OnClickListener removeListener;

    /**
     * Optional click handler for the call view.
     */
    public View.OnClickListener callListener;

    @Override
    public void bind(PersonnelHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PersonnelHolder personnelHolder = holder;
        View.OnClickListener onClickListener = this.removeListener;
        // Both listeners are optional. When one is null the view's handler from an earlier bind
        // is cleared.
        if (onClickListener != null) {
            ((TextView) personnelHolder.remove.getValue(personnelHolder, PersonnelHolder.viewProperties[5])).setOnClickListener(onClickListener);
        } else {
            ((TextView) personnelHolder.remove.getValue(personnelHolder, PersonnelHolder.viewProperties[5])).setOnClickListener(null);
        }

        onClickListener = this.callListener;
        if (onClickListener != null) {
            ((TextView) personnelHolder.callPhone.getValue(personnelHolder, PersonnelHolder.viewProperties[6])).setOnClickListener(onClickListener);
        } else {
            ((TextView) personnelHolder.callPhone.getValue(personnelHolder, PersonnelHolder.viewProperties[6])).setOnClickListener(null);
        }

        // Kotlin runtime call that throws UninitializedPropertyAccessException, so binding without
        // a record fails here rather than with a NullPointerException on the next line.
        if (personalArchives == null) Intrinsics.throwUninitializedPropertyAccessException("personalArchives");
        ((TextView) personnelHolder.personalName.getValue(personnelHolder, PersonnelHolder.viewProperties[0])).setText(personalArchives.getName());
        ((TextView) personnelHolder.phone.getValue(personnelHolder, PersonnelHolder.viewProperties[1])).setText(personalArchives.getTel());
        ((TextView) personnelHolder.idCard.getValue(personnelHolder, PersonnelHolder.viewProperties[2])).setText(personalArchives.getCardNo());
        ((TextView) personnelHolder.workArea.getValue(personnelHolder, PersonnelHolder.viewProperties[3])).setText(personalArchives.getRegionName());
        ((TextView) personnelHolder.workCompany.getValue(personnelHolder, PersonnelHolder.viewProperties[4])).setText(personalArchives.getCompanyName());
    }

    public PersonnelArchivesModelBase() {
    }

    /**
     * One delegate per view of the row; each is read with getValue and its viewProperties entry.
     */
    public static final class PersonnelHolder extends ViewHolderBase {

        public final kotlin.properties.ReadOnlyProperty personalName = bindViewById(R.id.tv_name);
        public final kotlin.properties.ReadOnlyProperty phone = bindViewById(R.id.tv_phone);
        public final kotlin.properties.ReadOnlyProperty idCard = bindViewById(R.id.tv_id_card);
        public final kotlin.properties.ReadOnlyProperty workArea = bindViewById(R.id.tv_work_area);
        public final kotlin.properties.ReadOnlyProperty workCompany = bindViewById(R.id.tv_work_company);
        public final kotlin.properties.ReadOnlyProperty remove = bindViewById(R.id.tv_remove);
        public final kotlin.properties.ReadOnlyProperty callPhone = bindViewById(R.id.tv_call_phone);

        /**
         * The indexes must match bind(): personalName 0, phone 1, idCard 2, workArea 3, workCompany
         * 4, remove 5, callPhone 6.
         */
        public static final kotlin.reflect.KProperty[] viewProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "personalName", "getPersonalName()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "phone", "getPhone()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "idCard", "getIdCard()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "workArea", "getWorkArea()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "workCompany", "getWorkCompany()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "remove", "getRemove()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonnelHolder.class), "callPhone", "getCallPhone()Landroid/widget/TextView;"))};
    }

}
