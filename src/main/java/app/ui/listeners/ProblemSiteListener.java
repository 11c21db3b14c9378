/*
 * Applies an area chosen in an options picker to the problem submission screen, storing the picked
 * entry as area and showing its value in the site item.
 */
package app.ui.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collection;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;
import org.bridato.manager.widget.ItemInfoView;

public final class ProblemSiteListener implements OnOptionsSelectListener {

    public final ProblemSubmitActivity activity;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        Collection areaOptions = this.activity.areaOptions;
        int empty;
        // A null or empty areaOptions list makes the pick a no-op, so a picker shown before the
        // options exist cannot index into them.
        if (areaOptions != null && !areaOptions.isEmpty()) {
            empty = 0;
        } else {
            empty = 1;
        }

        if (empty != 0) {
            return;
        }

        ProblemSubmitActivity activity = this.activity;
        // options1 indexes the same list for the stored area and the shown text, so the two stay
        // consistent.
        activity.area = activity.areaOptions.get(options1);
        ItemInfoView itemView = (ItemInfoView) this.activity.findCachedView(R.id.item_site_problem_submit);
        itemView.setRightText(this.activity.areaOptions.get(options1).getValue());
    }

    public ProblemSiteListener(ProblemSubmitActivity activity) {
        this.activity = activity;
    }
}
