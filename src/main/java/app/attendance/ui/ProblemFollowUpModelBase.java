package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.ProblemFollowUp;

import uni.UNIAA8BF49.R;

/**
 * Base row model for a problem follow-up record. The whole row is the click target.
 */
public abstract class ProblemFollowUpModelBase extends h.a.a.o_2<app.attendance.ui.ProblemFollowUpModelBase.ProblemFollowUpHolder> {

    public ProblemFollowUp problem;

    public View.OnClickListener listener;

    public ProblemFollowUpModelBase() {
    }

    @Override
    public void e(ProblemFollowUpHolder holder) {
        l.v.c.j_2.f(holder, "holder");
        ProblemFollowUpHolder problemFollowUpHolder = holder;
        // Both the listener and the problem are required before anything is bound.
        if (listener == null) l.v.c.j_2.l("listener");
        holder.requireView().setOnClickListener(listener);
        if (problem == null) l.v.c.j_2.l("problem");
        // The top line is only ever made visible here, never hidden, so a recycled row can keep
        // the line from an earlier first-position item.
        if (problem.getFirstPosition()) {
            ((View) problemFollowUpHolder.line.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[0])).setVisibility(View.VISIBLE);
        }

        ((TextView) problemFollowUpHolder.major.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[1])).setText(problem.getMajorName());
        ((TextView) problemFollowUpHolder.problemType.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[2])).setText(problem.getProblemTypeName());
        ((TextView) problemFollowUpHolder.submitter.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[3])).setText(problem.getSubmitUserName());
        ((TextView) problemFollowUpHolder.submitTime.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[4])).setText(l.z.o.b.z0.m.o1.c.y(problem.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        ((TextView) problemFollowUpHolder.result.a(problemFollowUpHolder, ProblemFollowUpHolder.viewProperties[5])).setText(problem.getStatusName());
    }

    public static final class ProblemFollowUpHolder extends ViewHolderBase {

        public final l.w.b line = bindViewById(R.id.top_line_item_problem_follow_layout);
        public final l.w.b major = bindViewById(R.id.tv_major_type_item_record);
        public final l.w.b problemType = bindViewById(R.id.tv_problem_type_item_record);
        public final l.w.b submitter = bindViewById(R.id.tv_submitter_item_record);
        public final l.w.b submitTime = bindViewById(R.id.tv_submit_time_item_record);
        public final l.w.b result = bindViewById(R.id.tv_result_item_record);
        /**
         * The indexes must match e(): line 0, then major, problemType, submitter, submitTime,
         * result at 1 to 5.
         */
        public static final l.z.i_2[] viewProperties = new l.z.i_2[]{l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "line", "getLine()Landroid/view/View;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "major", "getMajor()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "problemType", "getProblemType()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "submitter", "getSubmitter()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "submitTime", "getSubmitTime()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(ProblemFollowUpHolder.class), "result", "getResult()Landroid/widget/TextView;"))};

    }
}
