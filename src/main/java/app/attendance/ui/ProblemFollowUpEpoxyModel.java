/*
 * Concrete Epoxy model for a problem follow-up row. It pairs ProblemFollowUpModelBase's binding
 * with the holder, the item_problem_follow_layout layout and Epoxy's debug checks. It also defines
 * equality, hashing and text output over the problem and its click listener. Changes to what a row
 * shows belong in the base class, and a new field there must also be added to the members here.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;

public class ProblemFollowUpEpoxyModel extends ProblemFollowUpModelBase implements GeneratedModel<ProblemFollowUpModelBase.ProblemFollowUpHolder> {

    public ProblemFollowUpEpoxyModel() {
    }

    @Override
    public ProblemFollowUpModelBase.ProblemFollowUpHolder createNewHolder() {
        return new ProblemFollowUpModelBase.ProblemFollowUpHolder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_problem_follow_layout;
    }

    @Override
    public void handlePostBind(ProblemFollowUpModelBase.ProblemFollowUpHolder holder, int position) {
        // Fails with this message if bind changed the model's fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, ProblemFollowUpModelBase.ProblemFollowUpHolder holder, int position) {
        // Fails if the model was changed after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof ProblemFollowUpEpoxyModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            ProblemFollowUpEpoxyModel that = (ProblemFollowUpEpoxyModel)o;
            // The listener counts only by whether it is set, while the problem is compared by
            // value.
            if(this.listener == null != (that.listener == null)) {
                return false;
            } else {
                return this.problem != null?this.problem.equals(that.problem):that.problem == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Matches equals: the listener adds 1 or 0, and the problem adds its own hash.
        result = 31 * result + (this.listener != null?1:0);
        result = 31 * result + (this.problem != null?this.problem.hashCode():0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProblemFollowUpEpoxyModel_{");
        builder.append("listener=").append(this.listener);
        builder.append(", ");
        builder.append("problem=").append(this.problem);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Nothing is released on unbind.
     */
    @Override
    public void unbind(ProblemFollowUpModelBase.ProblemFollowUpHolder holder) {
    }

}
