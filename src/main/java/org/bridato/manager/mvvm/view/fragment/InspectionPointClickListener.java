/*
 * Supplies one shared View.OnClickListener that InspectionRecordFragment passes to every point row
 * it builds.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.view.View;

public final class InspectionPointClickListener implements View.OnClickListener {
    public static final InspectionPointClickListener INSTANCE = new InspectionPointClickListener();

    // Clicks on point items do nothing.
    @Override
    public final void onClick(View view) {
    }
}
