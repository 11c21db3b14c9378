/*
 * Applies a choice from an options picker on the problem-submit screen. The first-column index
 * selects a FlowType from levels and stores it in the activity's level field. It also shows the
 * label at the same index in the level item view. levels and labels are parallel lists, so they
 * must match in order and length.
 */
package app.ui.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

import org.bridato.manager.R;
import org.bridato.manager.data.FlowType;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;
import org.bridato.manager.widget.ItemInfoView;

/**
 * Level pick listener.
 * Sets picked level and displays it in UI.
 * @property activity owning activity.
 * @property levels    level list.
 * @property labels    label list.
 */
public final class LevelPickListener implements OnOptionsSelectListener {
    public final ProblemSubmitActivity activity;
    public final ArrayList levels;
    public final ArrayList labels;

    public LevelPickListener(ProblemSubmitActivity activity, ArrayList levels, ArrayList labels) {
        super();
        this.activity = activity;
        this.levels = levels;
        this.labels = labels;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only options1 is read, and the other columns and the view are ignored. An index past the
        // end of either list throws.
        Object picked = this.levels.get(options1);
        ProblemSubmitActivity owner = this.activity;
        // The cast throws unless the levels list holds FlowType values.
        owner.level = (FlowType) picked;
        View item = this.activity.findCachedView(R.id.item_level_problem_submit);
        ((ItemInfoView) item).setRightText((CharSequence) this.labels.get(options1));
    }
}
