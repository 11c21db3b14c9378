/*
 * Applies a flow type chosen in an options picker to the problem submission screen. The picker
 * index options1 selects both the FlowType stored as majorType and the label shown in the
 * major-problem item. flowTypes and labels must therefore be parallel lists of equal length.
 */
package app.ui.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

import org.bridato.manager.R;
import org.bridato.manager.data.FlowType;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;
import org.bridato.manager.widget.ItemInfoView;

public final class ProblemFlowPickListener implements OnOptionsSelectListener {

    public final ProblemSubmitActivity activity;

    public final ArrayList flowTypes;

    public final ArrayList labels;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // An index beyond either list throws IndexOutOfBoundsException; majorType may already be
        // set when the label lookup fails.
        this.activity.majorType = (FlowType) this.flowTypes.get(options1);
        ItemInfoView itemView = (ItemInfoView) this.activity.findCachedView(R.id.item_major_problem_submit);
        itemView.setRightText((CharSequence) this.labels.get(options1));
    }

    public ProblemFlowPickListener(ProblemSubmitActivity activity, ArrayList flowTypes, ArrayList labels) {
        this.activity = activity;
        this.flowTypes = flowTypes;
        this.labels = labels;
    }
}
