/*
 * Binds one inspector's info into the item_inspection_user row. The constructor stores the user
 * info and a StringCallback and creates lazy view lookups by id. onViewBound copies name, phone,
 * region and company into text views and shows the record count in an ItemInfoView. It then
 * attaches two InspectionUserClickListener instances: id 0 dials the phone and id 1 reports
 * company plus region to the callback. equals and hashCode depend on the superclass and userInfo
 * only.
 */
package app.attendance.ui;

import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.InspectionUserInfo;
import org.bridato.manager.data.RecordsItem;
import org.bridato.manager.widget.ItemInfoView;

import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import org.bridato.manager.R;

public final class InspectionUserModel extends BindableModel {

    /**
     * Index order: 0 name, 1 phoneNum, 2 call, 3 area, 4 company, 5 times.
     * InspectionUserClickListener also reads index 2 for the call view, so reordering affects that
     * class too.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "nameView", "getNameView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "phoneNumView", "getPhoneNumView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "callView", "getCallView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "areaView", "getAreaView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "companyView", "getCompanyView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InspectionUserModel.class), "timesView", "getTimesView()Lorg/bridato/manager/widget/ItemInfoView;"))};
    public final ReadOnlyProperty areaView$delegate;
    public final ReadOnlyProperty callView$delegate;
    public final ReadOnlyProperty companyView$delegate;
    /**
     * Receives company plus region when the times row is clicked. It takes no part in equals or
     * hashCode, so two models that differ only in listener compare equal.
     */
    public final StringCallback listener;
    public final ReadOnlyProperty nameView$delegate;
    public final ReadOnlyProperty phoneNumView$delegate;
    /**
     * Not final and read on every bind and click, so whatever value it holds at click time is what
     * gets dialed or reported.
     */
    public InspectionUserInfo userInfo;
    public final ReadOnlyProperty timesView$delegate;

    /**
     * Both arguments are checked for null before any field is set. The messages name "userInfo"
     * and "extendListener".
     */
    public InspectionUserModel(InspectionUserInfo inspectionUserInfo, StringCallback stringCallback) {
        super(R.layout.item_inspection_user);
        Intrinsics.checkParameterIsNotNull(inspectionUserInfo, "userInfo");
        Intrinsics.checkParameterIsNotNull(stringCallback, "extendListener");
        this.userInfo = inspectionUserInfo;
        this.listener = stringCallback;
        this.nameView$delegate = new ViewIdBinding(this, R.id.item_tv_name);
        this.phoneNumView$delegate = new ViewIdBinding(this, R.id.item_tv_phone_num);
        this.callView$delegate = new ViewIdBinding(this, R.id.item_tv_call);
        this.areaView$delegate = new ViewIdBinding(this, R.id.item_tv_area);
        this.companyView$delegate = new ViewIdBinding(this, R.id.item_tv_company);
        this.timesView$delegate = new ViewIdBinding(this, R.id.item_times);
    }

    @Override
    public void onViewBound() {
        ((TextView) this.nameView$delegate.getValue(this, properties[0])).setText(this.userInfo.getUserName());
        ((TextView) this.phoneNumView$delegate.getValue(this, properties[1])).setText(this.userInfo.getTel());
        ((TextView) this.areaView$delegate.getValue(this, properties[3])).setText(this.userInfo.getRegionFullName());
        ((TextView) this.companyView$delegate.getValue(this, properties[4])).setText(this.userInfo.getCompanyName());
        // The right-hand text is the record count followed by the single suffix character. Four
        // records give "4" plus the suffix, while a null list makes StringBuilder append "null"
        // before the suffix.
        ItemInfoView itemInfoView = (ItemInfoView) this.timesView$delegate.getValue(this, properties[5]);
        StringBuilder sb = new StringBuilder();
        List<RecordsItem> records = this.userInfo.getRecords();
        sb.append(records != null ? Integer.valueOf(records.size()) : null);
        sb.append('\u6b21');
        itemInfoView.setRightText(sb.toString());
        ((TextView) this.callView$delegate.getValue(this, properties[2])).setOnClickListener(new InspectionUserClickListener(0, this));
        ((ItemInfoView) this.timesView$delegate.getValue(this, properties[5])).setOnClickListener(new InspectionUserClickListener(1, this));
    }

    /**
     * Value equality over the bound inspector and records, so Epoxy's diff rebinds a row whose
     * content changed under the same id.
     */
    @Override
    public boolean equals(Object o) {
        // Beyond the class check and the superclass, only userInfo is compared. The listener is
        // ignored.
        if (!(o instanceof InspectionUserModel) || !super.equals(o)) {
            return false;
        }
        InspectionUserModel that = (InspectionUserModel) o;
        return userInfo.equals(that.userInfo);
    }

    /**
     * Mixes the superclass hash, times 31, with userInfo's hash, matching the fields equals uses.
     */
    @Override
    public int hashCode() {
        return super.hashCode() * 31 + userInfo.hashCode();
    }
}
