/*
 * Opens the text input screen to edit the value shown in one report item. It passes the item's
 * current right text as the value extra and starts InputTextActivity for a result with this
 * listener's requestCode. Results from different items can therefore be told apart by their
 * request code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.bridato.manager.mvvm.view.activity.InputTextActivity;
import org.bridato.manager.mvvm.view.activity.TrackLayingReportActivity;
import org.bridato.manager.widget.ItemInfoView;

public final class TrackLayingInputClickListener implements View.OnClickListener {
    public final TrackLayingReportActivity activity;
    /**
     * Each listener carries its own code, so the report activity can create one listener per item.
     */
    public final int requestCode;
    public final ItemInfoView itemView;

    public TrackLayingInputClickListener(int requestCode, ItemInfoView itemView, TrackLayingReportActivity activity) {
        this.requestCode = requestCode;
        this.itemView = itemView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.activity;
        int requestCode = this.requestCode;
        String text = String.valueOf(itemView.getRightText());
        int staticIndex = TrackLayingReportActivity.staticIndex;
        Intent intent = new Intent(activity, InputTextActivity.class);
        intent.putExtra("value", text);
        activity.startActivityForResult(intent, requestCode);
    }
}
