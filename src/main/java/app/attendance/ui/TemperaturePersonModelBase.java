/*
 * Base Epoxy model for a temperature-report person row: bind fills five text views from a
 * PersonnelArchives record and attaches two optional click listeners. One listener goes on the
 * call-phone view and the other on the whole row. The nested holder finds each view lazily through
 * delegates from bindViewById, and each getter hands its delegate the KProperty at the matching
 * index of viewProperties. Unlike the listeners, the archive has no null check, so it must be
 * assigned before bind runs.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.PersonnelArchives;

import org.bridato.manager.R;

public abstract class TemperaturePersonModelBase extends EpoxyModelWithHolder<TemperaturePersonModelBase.TemperaturePersonHolder> {
    /**
     * Row click handler; it is optional, and bind skips it when null.
     */
    public View.OnClickListener itemListener;

    /**
     * Source of every text shown by bind; it is required because bind dereferences it directly.
     */
    public PersonnelArchives personalArchives;

    /**
     * Handler for the call-phone view; it is optional like itemListener.
     */
    public View.OnClickListener callListener;

    @Override
    public void bind(TemperaturePersonModelBase.TemperaturePersonHolder holder) {
        // When a listener is null, the view keeps whatever listener it already had, because
        // nothing is cleared here or in unbind.
        if (Objects.nonNull(callListener)) {
            holder.getCallPhone().setOnClickListener(callListener);
        }
        if (Objects.nonNull(itemListener)) {
            holder.requireView().setOnClickListener(itemListener);
        }
        // Fields map one to one: name, tel, card number, region name and company name each go to
        // their own view.
        holder.getPersonalName().setText(personalArchives.getName());
        holder.getPhone().setText(personalArchives.getTel());
        holder.getIdCard().setText(personalArchives.getCardNo());
        holder.getWorkArea().setText(personalArchives.getRegionName());
        holder.getWorkCompany().setText(personalArchives.getCompanyName());
    }


    public static final class TemperaturePersonHolder extends ViewHolderBase {
        /**
         * Index order used by the getters: 0 personalName, 1 phone, 2 idCard, 3 workArea, 4
         * workCompany, 5 callPhone. Entries and indices must change together.
         */
        public static final KProperty[] viewProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "personalName", "getPersonalName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "phone", "getPhone()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "idCard", "getIdCard()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "workArea", "getWorkArea()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "workCompany", "getWorkCompany()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TemperaturePersonModelBase.TemperaturePersonHolder.class), "callPhone", "getCallPhone()Landroid/widget/TextView;"))};
        public final ReadOnlyProperty personalName$delegate = bindViewById(R.id.tv_name);
        public final ReadOnlyProperty phone$delegate = bindViewById(R.id.tv_phone);
        public final ReadOnlyProperty idCard$delegate = bindViewById(R.id.tv_id_card);
        public final ReadOnlyProperty workArea$delegate = bindViewById(R.id.tv_work_area);
        public final ReadOnlyProperty workCompany$delegate = bindViewById(R.id.tv_work_company);
        /**
         * bind reads the call-phone view as a TextView but only gives it the click listener, never
         * any text.
         */
        public final ReadOnlyProperty callPhone$delegate = bindViewById(R.id.tv_call_phone);

        public TextView getPersonalName() {
            return (TextView) personalName$delegate.getValue(this, viewProperties[0]);
        }

        public TextView getPhone() {
            return (TextView) phone$delegate.getValue(this, viewProperties[1]);
        }

        public TextView getIdCard() {
            return (TextView) idCard$delegate.getValue(this, viewProperties[2]);
        }

        public TextView getWorkArea() {
            return (TextView) workArea$delegate.getValue(this, viewProperties[3]);
        }

        public TextView getWorkCompany() {
            return (TextView) workCompany$delegate.getValue(this, viewProperties[4]);
        }

        public TextView getCallPhone() {
            return (TextView) callPhone$delegate.getValue(this, viewProperties[5]);
        }
    }
}
