/*
 * Epoxy model that shows one problem-query row in the item_problem_follow_layout layout, adding
 * Epoxy's generated-model hooks to the binding logic of ProblemQueryModelBase. A controller
 * registers it through addTo, which also turns on debug validation. handlePreBind and
 * handlePostBind then check that the model was not changed after it was added or while it was
 * being bound. equals and hashCode let Epoxy diff models, comparing the problem data by value but
 * the listener only by whether it is present.
 */
package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import org.bridato.manager.data.ProblemQueryData;

import org.bridato.manager.R;

/**
 * 问题查询
 */

public class ProblemQueryModel extends ProblemQueryModelBase implements GeneratedModel<ProblemQueryModelBase.ProblemQueryHolder>
{

  @Override
  public void handlePostBind(ProblemQueryHolder object, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProblemQueryHolder object, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks that handlePreBind and handlePostBind run later.
    addWithDebugValidation(controller);
  }

  @Override
  public ProblemQueryModelBase.ProblemQueryHolder createNewHolder() {
    return new ProblemQueryHolder();
  }

  @Override
  public void unbind(ProblemQueryHolder holder) {
  }

  @Override
  public EpoxyModel<ProblemQueryModelBase.ProblemQueryHolder> id(long j) {
    super.id(j);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProblemQueryModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProblemQueryModelBase problemQueryModelBase = (ProblemQueryModel) o;
    // Cannot throw, because the instanceof test above already returned false for null.
    Objects.requireNonNull(problemQueryModelBase);
    // Listeners count only by presence, so two models with different non-null listener objects
    // still compare equal, and a new listener instance alone does not make Epoxy treat the row as
    // changed.
    if ((listener == null ? 1 : 0) != (problemQueryModelBase.listener == null ? 1 : 0)) {
      return false;
    }
    if (problem != null) {
      if (!((ProblemQueryData) problem).equals(problemQueryModelBase.problem)) {
        return false;
      }
    } else if (problemQueryModelBase.problem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // Mirrors equals: a listener adds 1 and its absence adds 0, so a running value r becomes
    // 31*r+1 and the listener's identity never affects the hash.
    _result = 31 * _result + (listener != null ? 1 : 0);
    return 31 * _result + (problem != null ? problem.hashCode() : 0);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_problem_follow_layout;
  }

  @Override
  public String toString() {
    return new StringBuilder("ProblemQueryEpoxyModel_{listener=").append(this.listener).append(", problem=").append(this.problem).append("}").append(super.toString()).toString();
  }
}
