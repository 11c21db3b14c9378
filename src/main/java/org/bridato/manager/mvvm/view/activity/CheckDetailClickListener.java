/*
 * Handles clicks on the check detail screen, with behaviour chosen by an action code fixed at
 * construction. Code 0 opens the approval process screen for the "instanceId" extra. Codes 1 and 2
 * toggle the two collapsible sections and their arrow icons. Code 3 opens the approve screen for
 * the "id" extra and closes the detail screen. The host is stored as Object and cast to
 * CheckDetailActivity in every branch.
 */
package org.bridato.manager.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.bridato.manager.R;

// Shared click handler of the check detail screen; action selects the button that was clicked.
public final class CheckDetailClickListener implements View.OnClickListener {
    /**
     * Valid codes are 0 to 3; any other value makes onClick throw.
     */
    public final int action;
    /**
     * Declared as Object, but every branch casts it to CheckDetailActivity, so any other host
     * throws ClassCastException on click.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CheckDetailActivity activity = (CheckDetailActivity) this.host;
                // A missing instanceId throws NullPointerException instead of launching the
                // screen.
                String stringExtra = activity.getIntent().getStringExtra("instanceId");
                if (stringExtra != null) {
                    ApproveProcessActivity.launch((Activity)activity, stringExtra);
                    return;
                } else {
                    throw new NullPointerException();
                }
            case 1:
                LinearLayout linearLayout3 = (LinearLayout) ((CheckDetailActivity) this.host)
                        .findCachedView(R.id.ll_subItem);
                // 8 is View.GONE: a hidden section is shown with its arrow rotated to 270 degrees,
                // and a visible one is hidden with the arrow set back to 180.
                if (linearLayout3.getVisibility() == 8) {
                    LinearLayout linearLayout4 = (LinearLayout) ((CheckDetailActivity) this.host)
                            .findCachedView(R.id.ll_subItem);
                    linearLayout4.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) ((CheckDetailActivity) this.host).findCachedView(R.id.iv_expand);
                    imageView.setRotation(270.0F);
                } else {
                    LinearLayout linearLayout5 = (LinearLayout) ((CheckDetailActivity) this.host)
                            .findCachedView(R.id.ll_subItem);
                    linearLayout5.setVisibility(View.GONE);
                    ImageView imageView = (ImageView) ((CheckDetailActivity) this.host).findCachedView(R.id.iv_expand);
                    imageView.setRotation(180.0F);
                }
                return;
            case 2:
                LinearLayout linearLayout = (LinearLayout) ((CheckDetailActivity) this.host)
                        .findCachedView(R.id.ll_subItem_check);
                // Same toggle as action 1, applied to the check section and its own arrow.
                if (linearLayout.getVisibility() == 8) {
                    LinearLayout linearLayout2 = (LinearLayout) ((CheckDetailActivity) this.host)
                            .findCachedView(R.id.ll_subItem_check);
                    linearLayout2.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) ((CheckDetailActivity) this.host).findCachedView(R.id.iv_expand_check);
                    imageView.setRotation(270.0F);
                } else {
                    LinearLayout linearLayout16 = (LinearLayout) ((CheckDetailActivity) this.host)
                            .findCachedView(R.id.ll_subItem_check);
                    linearLayout16.setVisibility(View.GONE);
                    ImageView imageView = (ImageView) ((CheckDetailActivity) this.host).findCachedView(R.id.iv_expand_check);
                    imageView.setRotation(180.0F);
                }
                return;
            case 3:
                CheckDetailActivity activity2 = (CheckDetailActivity) this.host;
                // Approval reads the "id" extra, not the "instanceId" extra that action 0 uses.
                String stringExtra2 = activity2.getIntent().getStringExtra("id");
                if (stringExtra2 != null) {
                    // The detail screen finishes right after starting the approve screen, so it is
                    // not left beneath it.
                    ApproveActivity.start((Activity)activity2, stringExtra2);
                    ((CheckDetailActivity) this.host).finish();
                    return;
                } else {
                    throw new NullPointerException();
                }
            default:
                // throw null raises NullPointerException for an unknown action code.
                throw null;
        }
    }

    public CheckDetailClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}
