package org.bridato.manager.mvvm.view.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.listener.InspectionDateListener;

import java.util.Calendar;
import java.util.Objects;

import org.bridato.manager.R;

/** Handles the back-to-top button (type 0) and the date selector (type 1). */
public final class InspectionRecordClickListener implements View.OnClickListener {
    /**
     * Type 0 scrolls the list to the top. Type 1 opens the date picker. Any other value throws
     * when clicked.
     */
    public final int type;
    public final Object target;

    public InspectionRecordClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            ((RecyclerView) ((InspectionRecordFragment) this.target).findView(R.id.rlv_content)).scrollToPosition(0);
        } else if (i == 1) {
            InspectionRecordFragment fragment = (InspectionRecordFragment) this.target;
            Objects.requireNonNull(fragment);
            Calendar instance = fragment.calendar;
            // The picker opens on the date already chosen. InspectionDateListener writes the pick
            // into the fragment's calendar, which the search reads too.
            new DatePickerDialog(fragment.requireContext(), new InspectionDateListener(fragment, instance), instance.get(1), instance.get(2),
                    instance.get(5)).show();
        } else {
            // Throwing null raises a NullPointerException for an unknown type.
            throw null;
        }
    }
}
