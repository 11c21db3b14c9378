/*
 * Binds one reported problem to a row showing its major name, problem type, submitter, formatted
 * submit time and status name. A top line is shown for the problem flagged as first position. One
 * listener makes the whole row clickable. Callers set problem and listener before binding, and
 * bind throws if either is null.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.ProblemFollowUp;

import org.bridato.manager.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ProblemFollowUpModelBase extends EpoxyModelWithHolder<app.attendance.ui.ProblemFollowUpModelBase.ProblemFollowUpHolder> {

    /**
     * Required by bind; it supplies every text and the firstPosition flag.
     */
    public ProblemFollowUp problem;

    /**
     * Required by bind; it is attached to the whole row, not to a single view.
     */
    public View.OnClickListener listener;

    public ProblemFollowUpModelBase() {
    }

    @Override
    public void bind(ProblemFollowUpHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProblemFollowUpHolder problemFollowUpHolder = holder;
        // Kotlin runtime call that throws UninitializedPropertyAccessException, so a missing
        // listener stops the bind before any view changes.
        if (listener == null) Intrinsics.throwUninitializedPropertyAccessException("listener");
        holder.requireView().setOnClickListener(listener);
        if (problem == null) Intrinsics.throwUninitializedPropertyAccessException("problem");
        // Only a problem flagged as first position sets the top line to VISIBLE; bind sets the
        // line's visibility in no other case.
        if (problem.getFirstPosition()) {
            ((View) problemFollowUpHolder.line.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[0])).setVisibility(View.VISIBLE);
        }

        ((TextView) problemFollowUpHolder.major.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[1])).setText(problem.getMajorName());
        ((TextView) problemFollowUpHolder.problemType.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[2])).setText(problem.getProblemTypeName());
        ((TextView) problemFollowUpHolder.submitter.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[3])).setText(problem.getSubmitUserName());
        ((TextView) problemFollowUpHolder.submitTime.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[4])).setText(app.util.Helpers.formatTime(problem.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        ((TextView) problemFollowUpHolder.result.getValue(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[5])).setText(problem.getStatusName());
    }

    /**
     * One delegate per view of the row. line is a plain View and the rest are text views, each
     * read with getValue and its viewProperties entry.
     */
    public static final class ProblemFollowUpHolder extends ViewHolderBase {

        public final kotlin.properties.ReadOnlyProperty line = bindViewById(R.id.top_line_item_problem_follow_layout);
        public final kotlin.properties.ReadOnlyProperty major = bindViewById(R.id.tv_major_type_item_record);
        public final kotlin.properties.ReadOnlyProperty problemType = bindViewById(R.id.tv_problem_type_item_record);
        public final kotlin.properties.ReadOnlyProperty submitter = bindViewById(R.id.tv_submitter_item_record);
        public final kotlin.properties.ReadOnlyProperty submitTime = bindViewById(R.id.tv_submit_time_item_record);
        public final kotlin.properties.ReadOnlyProperty result = bindViewById(R.id.tv_result_item_record);
        /**
         * The indexes must match bind(): line 0, then major, problemType, submitter, submitTime,
         * result at 1 to 5.
         */
        public static final kotlin.reflect.KProperty[] viewProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "line", "getLine()Landroid/view/View;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "major", "getMajor()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "problemType", "getProblemType()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "submitter", "getSubmitter()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "submitTime", "getSubmitTime()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemFollowUpHolder.class), "result", "getResult()Landroid/widget/TextView;"))};

    }
}
