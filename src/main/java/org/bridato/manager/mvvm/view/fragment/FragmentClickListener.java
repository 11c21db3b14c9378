/*
 * Routes a click to one of two actions on an InspectionRecordUserInfoFragment, chosen by kind: 0
 * scrolls the content list back to its first item, and 1 shows the fragment's lazily created date
 * picker dialog.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.bridato.manager.R;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled; any other kind makes onClick throw, and owner must be an
     * InspectionRecordUserInfoFragment or the casts fail.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            } else {
                ((DatePickerDialog)((InspectionRecordUserInfoFragment)this.owner).datePickerDialog$delegate.getValue()).show();
            }
        } else {
            ((RecyclerView)((InspectionRecordUserInfoFragment)this.owner).findView(R.id.rlv_content)).scrollToPosition(0);
        }
    }

    public FragmentClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
