/*
 * Click handler shared by the two clickable views of an InspectionUserModel, choosing its action
 * from the id given to the constructor. $model must be an InspectionUserModel, or the cast in
 * onClick throws ClassCastException on the first click.
 */
package app.attendance.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class InspectionUserClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $model;

    public InspectionUserClickListener(int i, Object obj) {
        this.$id = i;
        this.$model = obj;
    }

    // 0 dials the user's phone number, 1 passes company and region to the listener
    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                InspectionUserModel inspectionUserModel = (InspectionUserModel) this.$model;
                ((TextView) inspectionUserModel.callView$delegate.getValue(inspectionUserModel, InspectionUserModel.properties[2])).getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((InspectionUserModel) this.$model).userInfo.getTel())));
                return;
            case 1:
                ((InspectionUserModel) this.$model).listener.onSelected(((InspectionUserModel) this.$model).userInfo.getCompanyName() + ((InspectionUserModel) this.$model).userInfo.getRegionFullName());
                return;
            default:
                // Any id other than 0 or 1 ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }
    }
}
