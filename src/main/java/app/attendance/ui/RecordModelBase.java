/*
 * Base Epoxy model for a processing-record row: it holds a Record and a click listener, and bind
 * writes the record's flow type, handler, handle time and result into the holder's text views. The
 * nested RecordHolder exposes those views through bindViewById delegates. Each getter pairs its
 * delegate with the KProperty at the same index in viewProperties. Both fields must be set before
 * bind, and getRecord gives other code checked access to the record.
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

import org.bridato.manager.data.Record;

import org.bridato.manager.R;

/**
 * 处理记录
 */
public abstract class RecordModelBase extends EpoxyModelWithHolder<RecordModelBase.RecordHolder> {

    /**
     * Record displayed by bind and returned by getRecord; bind dereferences it directly, so it
     * must be non-null by then.
     */
    public Record recorde;

    public View.OnClickListener listener;

    @Override
    public void bind(RecordModelBase.RecordHolder holder) {
        // A null listener throws UninitializedPropertyAccessException before any view is touched.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        holder.requireView().setOnClickListener(listener);
        if (recorde.isFirstPosition()) {
            holder.getLine().setVisibility(View.VISIBLE);
        }
        holder.getWorkType().setText(recorde.getFlowTypeName());
        // The handler's name goes into the view named submitter, whose id tv_submitter_item_record
        // is also used by the problem-query holder.
        holder.getSubmitter().setText(recorde.getHandlerName());
        holder.getSubmitTime().setText(app.util.Helpers.formatTime(recorde.getHandleTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.getResult().setText(recorde.getResult());
    }

    /**
     * Returns the record or, when it is unset, throws UninitializedPropertyAccessException. The
     * trailing throw null is never reached because the Kotlin intrinsic always throws; it only
     * satisfies Java's requirement that the method return or throw.
     */
    public final Record getRecord() {
        Record recorde = this.recorde;
        if (recorde != null) {
            return recorde;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recorde");
        throw null;
    }


    public static final class RecordHolder extends ViewHolderBase {
        /**
         * The order fixes the getters' indices: 0 line, 1 workType, 2 submitter, 3 submitTime, 4
         * result. Entries and indices must change together.
         */
        public static final KProperty[] viewProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordModelBase.RecordHolder.class), "line", "getLine()Landroid/view/View;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordModelBase.RecordHolder.class), "workType", "getWorkType()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordModelBase.RecordHolder.class), "submitter", "getSubmitter()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordModelBase.RecordHolder.class), "submitTime", "getSubmitTime()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordModelBase.RecordHolder.class), "result", "getResult()Landroid/widget/TextView;"))
        };

        public final ReadOnlyProperty line$delegate = bindViewById(R.id.top_line_item_upcomming_record);
        public final ReadOnlyProperty workType$delegate = bindViewById(R.id.tv_work_type_item_record);
        public final ReadOnlyProperty submitter$delegate = bindViewById(R.id.tv_submitter_item_record);
        public final ReadOnlyProperty submitTime$delegate = bindViewById(R.id.tv_submit_time_item_record);
        public final ReadOnlyProperty result$delegate = bindViewById(R.id.tv_result_item_record);

        public View getLine() {
            return (View) line$delegate.getValue(this, viewProperties[0]);
        }

        public TextView getWorkType() {
            return (TextView) workType$delegate.getValue(this, viewProperties[1]);
        }

        public TextView getSubmitter() {
            return (TextView) submitter$delegate.getValue(this, viewProperties[2]);
        }

        public TextView getSubmitTime() {
            return (TextView) submitTime$delegate.getValue(this, viewProperties[3]);
        }

        public TextView getResult() {
            return (TextView) result$delegate.getValue(this, viewProperties[4]);
        }
    }
}
