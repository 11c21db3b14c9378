/*
 * Shows a legend in a RecyclerView: each row is a colored swatch next to a label from items, a
 * public list that callers fill. Colors come from the list passed to the constructor and are
 * chosen by row position. Each holder finds its two child views once at creation, so binding only
 * sets the text and the background.
 */
package org.bridato.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.R;

public final class AttendanceStatisticsLegendAdapter extends RecyclerView.Adapter {
    public final List<Integer> colors;
    /**
     * Read once from colors.size(). It must be nonzero whenever items exist, since binding takes
     * the position modulo it, and it ignores later changes to colors.
     */
    public final int colorCount;
    public final LayoutInflater inflater;
    public final ArrayList<String> items;

    public AttendanceStatisticsLegendAdapter(LayoutInflater layoutInflater, List<Integer> list) {
        Intrinsics.checkNotNullParameter(layoutInflater, "mInflater");
        Intrinsics.checkNotNullParameter(list, "colors");
        this.inflater = layoutInflater;
        this.colors = list;
        this.items = new ArrayList<>();
        this.colorCount = list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = this.inflater.inflate(R.layout.item_attendance_statistics_legend, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LegendViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LegendViewHolder legendViewHolder = (LegendViewHolder) viewHolder;
        // With 3 colors, position 4 takes colors.get(1).
        TextView textView = legendViewHolder.textView;
        String item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "mData[position]");
        textView.setText(item);
        // Colors repeat when there are more items than colors.
        legendViewHolder.colorView.setBackgroundColor(this.colors.get(i % this.colorCount).intValue());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class LegendViewHolder extends RecyclerView.ViewHolder {
        public final View colorView;
        public final TextView textView;

        public LegendViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.view_legend_color);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.view_legend_color)");
            this.colorView = findViewById;
            View findViewById2 = view.findViewById(R.id.tv_legend);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_legend)");
            this.textView = (TextView) findViewById2;
        }
    }
}
