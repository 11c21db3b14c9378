/*
 * Lists attendance rates in a RecyclerView, with one row per AttendanceRate: its section name
 * above nested region lines. Callers fill the public rates list, and nothing here calls a notify
 * method, so a caller that changes rates must do so. Every bind rebuilds the nested lines,
 * inflating one sub-view per RegionSignRateDto. Each shows the region name, signed over planned
 * counts, a percent text and a bar scaled from maxWidth.
 */
package org.bridato.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.HundredPercentSupplier;
import app.ui.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

import org.bridato.manager.data.AttendanceRate;
import org.bridato.manager.data.RegionSignRateDto;

import org.bridato.manager.R;

public final class AttendanceRateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Width in pixels the bars are sized from, less 50 dp converted by Helpers.dp2px.
     */
    public final int maxWidth;
    public final ArrayList<AttendanceRate> rates;

    public AttendanceRateAdapter(Context context, int maxWidth) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.maxWidth = maxWidth;
        this.rates = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView attaches it later.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_track_laying, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new RateViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z;
        RateViewHolder rateViewHolder = (RateViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(rateViewHolder, "holder");
        AttendanceRate attendanceRate = this.rates.get(i);
        Intrinsics.checkNotNullExpressionValue(attendanceRate, "mData[position]");
        AttendanceRate attendanceRate2 = attendanceRate;
        View view2 = rateViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        TextView textView = (TextView) view2.findViewById(R.id.item_tv_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.item_tv_name");
        textView.setText(attendanceRate2.getSectionName());
        View view3 = rateViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.ll_subItem);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.ll_subItem");
        List<RegionSignRateDto> regionSignRateDtos = attendanceRate2.getRegionSignRateDtos();
        // Holders are recycled, so lines from an earlier bind are cleared first; without this each
        // rebind would append another full set of region lines.
        linearLayout.removeAllViews();
        for (RegionSignRateDto regionSignRateDto : regionSignRateDtos) {
            String regionName = regionSignRateDto.getRegionName();
            // For 3 signed of 4 planned this reads 3/4.
            String str = regionSignRateDto.getSignCount() + "/" + regionSignRateDto.getPlanCount();
            int signCount = regionSignRateDto.getSignCount();
            int planCount = regionSignRateDto.getPlanCount();
            Context context = this.context;
            int i2 = R.layout.item_track_laying_process;
            // With no parent, the sub-view's root layout params are dropped. The explicit params
            // used when adding it below make it fill the width and wrap its height.
            View inflate = LayoutInflater.from(context).inflate(i2, null);
            TextView textView2 = (TextView) inflate.findViewById(R.id.item_tv_name);
            Intrinsics.checkNotNullExpressionValue(textView2, "nameTextView");
            textView2.setText(regionName);
            TextView textView3 = (TextView) inflate.findViewById(R.id.item_tv_process);
            Intrinsics.checkNotNullExpressionValue(textView3, "processTextView");
            textView3.setText(str);
            TextView textView4 = (TextView) inflate.findViewById(R.id.item_tv_process_percent);
            Intrinsics.checkNotNullExpressionValue(textView4, "processPercentTextView");
            PercentFormatter percentFormatter = new PercentFormatter(signCount, planCount);
            Intrinsics.checkNotNullParameter(percentFormatter, "action");
            // The equality flag and the shared HundredPercentSupplier go to Helpers.valueIf. A
            // non-null result is shown; otherwise the PercentFormatter's text for the two counts
            // is shown.
            if (signCount == planCount) {
                z = true;
            } else {
                z = false;
            }
            HundredPercentSupplier hundredPercentSupplier = HundredPercentSupplier.INSTANCE;
            Object m0 = Helpers.valueIf(z, hundredPercentSupplier);
            textView4.setText((CharSequence) (m0 != null ? m0 : percentFormatter.invoke()));
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.item_ll_process);
            // Bar width is the signed share of the available width.
            float f = (((float) signCount) / ((float) planCount)) * ((float) (this.maxWidth - Helpers.dp2px(50)));
            View imageView = new ImageView(this.context);
            imageView.setBackgroundResource(R.drawable.bg_blue_round);
            // The bar gets f truncated to int and the container's full height. With 600 px left
            // after the margin, 3 of 4 signed gives a 450 px bar.
            linearLayout2.addView(imageView, new LinearLayout.LayoutParams((int) f, -1));
            linearLayout.addView(inflate, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    @Override
    public int getItemCount() {
        return this.rates.size();
    }

    /**
     * Holds only the row view, so onBindViewHolder looks up the child views on every bind.
     */
    public static final class RateViewHolder extends RecyclerView.ViewHolder {
        public RateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
