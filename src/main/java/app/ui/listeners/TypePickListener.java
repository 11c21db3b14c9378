/*
 * Applies a choice from an options picker on the problem-submit screen. The first-column index
 * selects a FlowType from types and stores it in the activity's problemType field. It also shows
 * the label at the same index in the type item view. types and labels are parallel lists, so they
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
 * Type pick listener.
 * Sets picked type and displays it in UI.
 * @property activity owning activity.
 * @property types    type list.
 * @property labels    label list.
 */
public final class TypePickListener implements OnOptionsSelectListener {
    public final ProblemSubmitActivity activity;
    public final ArrayList types;
    public final ArrayList labels;

    public TypePickListener(ProblemSubmitActivity activity, ArrayList types, ArrayList labels) {
        super();
        this.activity = activity;
        this.types = types;
        this.labels = labels;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only options1 is read, and the other columns and the view are ignored. An index past the
        // end of either list throws.
        Object picked = this.types.get(options1);
        ProblemSubmitActivity owner = this.activity;
        // The cast throws unless the types list holds FlowType values.
        owner.problemType = (FlowType) picked;
        View item = this.activity.findCachedView(R.id.item_type_problem_submit);
        ((ItemInfoView) item).setRightText((CharSequence) this.labels.get(options1));
    }
}
