/*
 * Base Epoxy model for a problem-query row: it holds the problem data and a click listener, and
 * bind copies that data into the row's views. The nested holder resolves each child view lazily
 * through a read-only property delegate created by bindViewById. Each getter passes its delegate
 * the matching KProperty from viewProperties. The listener and the problem must both be set before
 * bind, and ProblemQueryModel supplies the layout, holder creation and equality on top of this
 * class.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.bridato.manager.data.ProblemQueryData;

import org.bridato.manager.R;

/**
 * 问题查询
 */
public abstract class ProblemQueryModelBase extends EpoxyModelWithHolder<ProblemQueryModelBase.ProblemQueryHolder> {
    /**
     * Row data shown by bind; it must be set before binding because bind reads it without a null
     * check.
     */
    public ProblemQueryData problem;

    /**
     * Whole-row click listener; bind throws UninitializedPropertyAccessException when it is null.
     */
    public View.OnClickListener listener;

    public static final class ProblemQueryHolder extends ViewHolderBase {
        public final ReadOnlyProperty line$delegate = bindViewById(R.id.top_line_item_problem_follow_layout);
        public final ReadOnlyProperty major$delegate = bindViewById(R.id.tv_major_type_item_record);
        public final ReadOnlyProperty problemType$delegate = bindViewById(R.id.tv_problem_type_item_record);
        public final ReadOnlyProperty submitter$delegate = bindViewById(R.id.tv_submitter_item_record);
        public final ReadOnlyProperty submitTime$delegate = bindViewById(R.id.tv_submit_time_item_record);
        public final ReadOnlyProperty result$delegate = bindViewById(R.id.tv_result_item_record);

        /**
         * Property descriptors in the order the getters index them: 0 line, 1 major, 2
         * problemType, 3 submitter, 4 submitTime, 5 result. Reordering entries without changing
         * the indices would hand a delegate the wrong property.
         */
        public static final KProperty[] viewProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "line", "getLine()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "major", "getMajor()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "problemType", "getProblemType()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "submitter", "getSubmitter()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "submitTime", "getSubmitTime()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProblemQueryModelBase.ProblemQueryHolder.class), "result", "getResult()Landroid/widget/TextView;"))};

        public View getLine() {
            return (View) line$delegate.getValue(this, viewProperties[0]);
        }

        public TextView getMajor() {
            return (TextView) major$delegate.getValue(this, viewProperties[1]);
        }

        public TextView getProblemType() {
            return (TextView) problemType$delegate.getValue(this, viewProperties[2]);
        }

        public TextView getSubmitter() {
            return (TextView) submitter$delegate.getValue(this, viewProperties[3]);
        }

        public TextView getSubmitTime() {
            return (TextView) submitTime$delegate.getValue(this, viewProperties[4]);
        }

        public TextView getResult() {
            return (TextView) result$delegate.getValue(this, viewProperties[5]);
        }
    }

    @Override
    public void bind(ProblemQueryModelBase.ProblemQueryHolder holder) {
        // A missing listener throws here, before any view is touched.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        holder.requireView().setOnClickListener(listener);
        // The top line is made visible when the problem reports itself as the first position.
        if (problem.isFirstPosition()) {
            holder.getLine().setVisibility(View.VISIBLE);
        }
        holder.getMajor().setText(problem.getMajorTypeName());
        holder.getProblemType().setText(problem.getTypeName());
        holder.getSubmitter().setText(problem.getSubmitUserName());
        // The submit time is formatted with a year-month-day, 24-hour hour:minute:second pattern
        // before it is displayed.
        holder.getSubmitTime().setText(app.util.Helpers.formatTime(problem.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.getResult().setText(problem.getStatusName());
    }
}
