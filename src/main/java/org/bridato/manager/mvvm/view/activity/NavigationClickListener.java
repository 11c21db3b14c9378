/*
 * Click listener that opens one of two screens from a PreventionInfoActivity. That activity both
 * starts the new screen and serves as the Intent's context.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

/** Opens the temperature screen chosen by {@code code}: 0 for the daily entry, 1 for the records. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int code;
    /**
     * Typed as Object but cast to PreventionInfoActivity on each click, so any other object fails
     * with ClassCastException.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0: {
                ((PreventionInfoActivity) activity).startActivity(new Intent((PreventionInfoActivity) activity, DayTemperatureActivity.class));
                break;
            }
            case 1: {
                ((PreventionInfoActivity) activity).startActivity(new Intent((PreventionInfoActivity) activity, TemperatureRecordActivity.class));
                break;
            }
            // Any code other than 0 or 1 throws NullPointerException when clicked.
            default: {
                throw null;
            }
        }
    }

    public NavigationClickListener(int code, Object activity) {
        this.code = code;
        this.activity = activity;
    }
}
