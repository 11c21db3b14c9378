/*
 * Binds one attendance record into the item_attendance_record row. The constructor stores the
 * record and creates one ViewIdBinding delegate per view id in the layout. onViewBound then reads
 * each view through its delegate and the matching entry of properties, fills it from the record,
 * and wires the call view to open the phone dialer. equals and hashCode add the record to the
 * superclass's equality, so two models holding equal records compare equal.
 */
package app.attendance.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.Attendance;

import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import org.bridato.manager.R;

public final class AttendanceRecordModel extends BindableModel {

    /**
     * Entry order fixes the index each getValue call passes: 0 name, 1 phoneNum, 2 signType, 3
     * signTime, 4 time, 5 signPlace, 6 constructionUnit, 7 call. Adding or reordering an entry
     * means updating every index below.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "nameView", "getNameView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "phoneNumView", "getPhoneNumView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "signTypeView", "getSignTypeView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "signTimeView", "getSignTimeView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "timeView", "getTimeView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "signPlaceView", "getSignPlaceView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "constructionUnitView", "getConstructionUnitView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordModel.class), "callView", "getCallView()Landroid/widget/TextView;"))};
    public final Attendance attendance;
    public final ReadOnlyProperty callView$delegate;
    public final ReadOnlyProperty constructionUnitView$delegate;
    public final ReadOnlyProperty nameView$delegate;
    public final ReadOnlyProperty phoneNumView$delegate;
    public final ReadOnlyProperty signPlaceView$delegate;
    public final ReadOnlyProperty signTimeView$delegate;
    public final ReadOnlyProperty signTypeView$delegate;
    public final ReadOnlyProperty timeView$delegate;

    /**
     * A null record is rejected at once, with an exception that names the parameter "data".
     */
    public AttendanceRecordModel(Attendance attendance) {
        super(R.layout.item_attendance_record);
        Intrinsics.checkParameterIsNotNull(attendance, "data");
        this.attendance = attendance;
        // Each delegate pairs this model with one view id from item_attendance_record, so every id
        // used here must exist in that layout.
        this.nameView$delegate = new ViewIdBinding(this, R.id.tv_name);
        this.phoneNumView$delegate = new ViewIdBinding(this, R.id.tv_phone_num);
        this.signTypeView$delegate = new ViewIdBinding(this, R.id.tv_sign_type);
        this.signTimeView$delegate = new ViewIdBinding(this, R.id.tv_sign_time);
        this.timeView$delegate = new ViewIdBinding(this, R.id.tv_time);
        this.signPlaceView$delegate = new ViewIdBinding(this, R.id.tv_sign_place);
        this.constructionUnitView$delegate = new ViewIdBinding(this, R.id.tv_construction_unit);
        this.callView$delegate = new ViewIdBinding(this, R.id.tv_call);
    }

    @Override
    public void onViewBound() {
        ((TextView) this.callView$delegate.getValue(this, properties[7])).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttendanceRecordModel model = AttendanceRecordModel.this;
                ((TextView) model.callView$delegate.getValue(model, AttendanceRecordModel.properties[7])).getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + AttendanceRecordModel.this.attendance.getTel())));
            }
        });
        ((TextView) this.nameView$delegate.getValue(this, properties[0])).setText(this.attendance.getUserName());
        ((TextView) this.phoneNumView$delegate.getValue(this, properties[1])).setText(this.attendance.getTel());
        // leaveOrOut 1 selects leaveText and 2 selects outText. Null or any other value falls back
        // to notSignedText, so a record with leaveOrOut 2 shows outText.
        TextView textView = (TextView) this.signTypeView$delegate.getValue(this, properties[2]);
        Integer leaveOrOut = this.attendance.getLeaveOrOut();
        String notSignedText = "\u672a\u6253\u5361";
        String outText = "\u5916\u52e4";
        String leaveText = "\u8bf7\u5047";
        textView.setText(leaveOrOut == null || leaveOrOut.intValue() != 1 ? (leaveOrOut == null || leaveOrOut.intValue() != 2) ? notSignedText : outText : leaveText);
        // The sign-time text joins two independent picks. signType 1 or 2 chooses one of two
        // literals and anything else adds nothing. signTime 1 or 2 adds one of two bracketed
        // suffixes and anything else adds nothing. For example, signType 2 with signTime 3 shows
        // only the signType-2 literal, and 0 with 0 leaves the view empty.
        StringBuilder sb = new StringBuilder();
        int signType = this.attendance.getSignType();
        String signTimeText = "";
        String signTypeText = signType != 1 ? signType != 2 ? "" : "\u4e0b\u73ed\u6253\u5361" : "\u4e0a\u73ed\u6253\u5361";
        sb.append(signTypeText);
        int signTime = this.attendance.getSignTime();
        if (signTime != 1) {
            if (signTime == 2) {
                signTimeText = "\uff08\u591c\u665a\uff09";
            }
        } else {
            signTimeText = "\uff08\u767d\u5929\uff09";
        }
        sb.append(signTimeText);
        ((TextView) this.signTimeView$delegate.getValue(this, properties[3])).setText(sb.toString());
        ((TextView) this.timeView$delegate.getValue(this, properties[4])).setText(app.util.Helpers.formatCollectTime(this.attendance.getCollectTime()));
        ((TextView) this.signPlaceView$delegate.getValue(this, properties[5])).setText(this.attendance.getAddress());
        // The company name follows a fixed literal that ends in " - ". If getCompanyName returns
        // null, StringBuilder appends the text "null".
        TextView textView2 = (TextView) this.constructionUnitView$delegate.getValue(this, properties[6]);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("\u65bd\u5de5\u5355\u4f4d - ");
        sb2.append(this.attendance.getCompanyName());
        textView2.setText(sb2.toString());
    }

    /**
     * Both unbind overloads only check that the view is non-null. They clear no text or click
     * listener.
     */
    @Override
    public void unbind(Object obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "view");
    }

    @Override
    public void unbind(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Value equality over the bound attendance record, so Epoxy's diff rebinds a row whose content
     * changed under the same id.
     */
    @Override
    public boolean equals(Object o) {
        // A model of another class, or one the superclass considers different, is never equal.
        // Otherwise equality rests on the two records alone.
        if (!(o instanceof AttendanceRecordModel) || !super.equals(o)) {
            return false;
        }
        AttendanceRecordModel that = (AttendanceRecordModel) o;
        return attendance.equals(that.attendance);
    }

    /**
     * The superclass hash is multiplied by 31 and the record's hash is added, so models that are
     * equal under equals produce the same value.
     */
    @Override
    public int hashCode() {
        return super.hashCode() * 31 + attendance.hashCode();
    }
}
