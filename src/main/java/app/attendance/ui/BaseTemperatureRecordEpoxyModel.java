/*
 * Binds a temperature check row: the person's name and phone come from the record's user info, the
 * measurement time is shown as HH:mm:ss, and a status cell shows the result. The status shows the
 * normal string in the dark text color when isNormal() returns 1, and otherwise the temperature
 * with a ℃ suffix in red. TemperatureRecordHolder finds its four TextViews once in bindView(),
 * which Epoxy calls before bind(), so bind() can write to them directly.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.TemperatureRecordItem;

import org.bridato.manager.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTemperatureRecordEpoxyModel extends EpoxyModelWithHolder<BaseTemperatureRecordEpoxyModel.TemperatureRecordHolder> {
    /**
     * Must be set before binding; bind() reads it, its user info and its daily temperature without
     * null checks.
     */
    public TemperatureRecordItem recordData;

    @Override
    public void bind(TemperatureRecordHolder holder) {
        holder.mNameView.setText(recordData.getUserInfo().getName());
        holder.mPhoneView.setText(recordData.getUserInfo().getTel());
        holder.mTimeView.setText(app.util.Helpers.formatTime(recordData.getDailyTemperature().getMeasurementTime(), "HH:mm:ss"));
        // Only the value 1 counts as normal; any other value, such as 0, shows the reading
        // instead, so 38.2 becomes "38.2℃" in the red color.
        if (recordData.getDailyTemperature().isNormal() == 1) {
            holder.getStateView().setText(holder.getStateView().getContext().getString(R.string.normal));
            holder.getStateView().setTextColor(holder.getStateView().getContext().getResources().getColor(R.color.text333333));
        } else {
            holder.getStateView().setText(recordData.getDailyTemperature().getTemperature() + "℃");
            holder.getStateView().setTextColor(holder.getStateView().getContext().getResources().getColor(R.color.redE74848));
        }
    }

    public static final class TemperatureRecordHolder extends EpoxyHolder {
        public TextView mNameView;

        public TextView mPhoneView;

        public TextView mTimeView;

        public TextView mStateView;

        @Override
        public void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.item_tv_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_tv_name)");
            mNameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.item_tv_phone_num);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_tv_phone_num)");
            mPhoneView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.item_tv_time);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.item_tv_time)");
            mTimeView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.item_tv_state);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.item_tv_state)");
            mStateView = (TextView) findViewById4;
        }

        /**
         * Throws instead of returning null when called before bindView().
         */
        public final TextView getStateView() {
            TextView textView = mStateView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mStateView");
            throw null;
        }
    }
}
