/*
 * Handles the clicks on the week plan detail screen, picking its action from the index given at
 * construction. Index 0 opens the approval process for the intent's instanceId extra. Index 1
 * shows or hides the sub-item panel and turns the expand arrow. Index 2 opens the approval screen
 * for the intent's id extra and then finishes the detail screen. Every handled branch casts target
 * to WeekPlanDetailActivity, so target must be that activity.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.bridato.manager.R;

public final class ClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 makes onClick throw.
     */
    public final int index;
    public final Object target;

    public ClickListener(int index, Object target) {
        this.index     = index;
        this.target    = target;
    }

    @Override
    public final void onClick(View it) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any index outside 0..2 ends here with a NullPointerException.
                    throw null;
                } else {
                    WeekPlanDetailActivity activity = (WeekPlanDetailActivity)this.target;
                    String id = activity.getIntent().getStringExtra("id");
                    // A missing id extra throws before any screen is started.
                    if (id == null) {
                        throw new NullPointerException();
                    } else {
                        // After approval starts, the detail activity is finished, so going back
                        // does not return to it.
                        ApproveActivity.start(activity, id);
                        ((WeekPlanDetailActivity)this.target).finish();
                    }
                }
            } else {
                WeekPlanDetailActivity activity = (WeekPlanDetailActivity)this.target;
                LinearLayout linearLayout = (LinearLayout) activity.findCachedView(R.id.ll_subItem);
                // A GONE panel is made visible and the arrow set to 270 degrees; otherwise the
                // panel is hidden and the arrow set to 180.
                if (linearLayout.getVisibility() == View.GONE) {
                    linearLayout = (LinearLayout) ((WeekPlanDetailActivity)this.target).findCachedView(R.id.ll_subItem);
                    linearLayout.setVisibility(View.VISIBLE);
                    ImageView ivExpand = (ImageView) ((WeekPlanDetailActivity)this.target).findCachedView(R.id.iv_expand);
                    ivExpand.setRotation(270.0F);
                } else {
                    linearLayout = (LinearLayout) ((WeekPlanDetailActivity)this.target).findCachedView(R.id.ll_subItem);
                    linearLayout.setVisibility(View.GONE);
                    ImageView ivExpand = (ImageView) ((WeekPlanDetailActivity)this.target).findCachedView(R.id.iv_expand);
                    ivExpand.setRotation(180.0F);
                }
            }
        } else {
            WeekPlanDetailActivity activity = (WeekPlanDetailActivity)this.target;
            String instanceId = activity.getIntent().getStringExtra("instanceId");
            // A missing instanceId extra throws before the process screen is launched.
            if (instanceId == null) {
                throw new NullPointerException();
            } else {
                ApproveProcessActivity.launch(activity, instanceId);
            }
        }
    }
}
