/*
 * Supplies grid cells for a list of FlowType options, each cell a text label showing the option's
 * value and styled by whether it is selected. Cells are recycled through a ViewHolder stored in
 * the view's tag, so the label lookup happens only when a cell is first inflated.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.FlowType;

import org.bridato.manager.R;

public final class FlowTypeAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial empty list with its argument, which is kept by
     * reference.
     */
    public List<FlowType> items = new ArrayList<FlowType>();
    public Context context;

    public FlowTypeAdapter(Context context, List<FlowType> mChildTextArray) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mChildTextArray, "mChildTextArray");
        this.items = mChildTextArray;
        this.context = context;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so one is inflated and its
        // holder attached with setTag. Otherwise the holder is read back from the tag.
        if (null == convertView) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_gridview_txt, null);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_goods_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlowType mGoodsType = items.get(position);
        if (null != holder) {
            TextView label_ = holder.label;
            if (null != label_) {
                label_.setText(mGoodsType.getValue());
                // Background and text color are both reset on every bind, so a recycled cell never
                // keeps the previous option's selection styling.
                label_.setBackgroundResource(mGoodsType.isSelected()?R.drawable.bg_ebf9ff_rad_10dp:R.drawable.bg_f2f2f2_rad_10dp);
                label_.setTextColor(label_.getResources().getColor(mGoodsType.isSelected()?R.color.text21BAFF:R.color.text999999));
            }
        }

        return convertView;
    }


    public final class ViewHolder {
        public TextView label;
    }
}
