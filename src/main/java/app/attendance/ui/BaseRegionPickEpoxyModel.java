/*
 * Shows one selectable region row in an Epoxy list: bind() puts the TertiaryArea's name on the
 * row, colors it by whether it is the last level, sets the click listener on the whole row, and
 * shows a drill-down arrow only when the area has children that can be opened. A subclass supplies
 * the layout and creates the RegionPickHolder. bind() reads the holder's two view delegates with
 * the KProperty at the matching index of its properties array.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Collection;

import org.bridato.manager.data.TertiaryArea;

import org.bridato.manager.R;
import kotlin.jvm.internal.Reflection;

public abstract class BaseRegionPickEpoxyModel extends EpoxyModelWithHolder<BaseRegionPickEpoxyModel.RegionPickHolder> {
    /**
     * Picks the text color in bind(): the blue resource when true, the grey one otherwise.
     */
    public boolean lastLevel;

    /**
     * When true, the arrow stays hidden even for areas that have children.
     */
    public boolean selectTopLevel;

    public TertiaryArea data;

    public View.OnClickListener listener;

    @Override
    public void bind(RegionPickHolder holder) {
        View itemView = holder.requireView();
        itemView.setOnClickListener(listener);
        // The delegate resolves the name TextView from the bound item view using the KProperty at
        // index 0.
        TextView nameView = (TextView) holder.nameView.getValue(holder, RegionPickHolder.properties[0]);
        nameView.setText(data.getName());
        nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), lastLevel ? R.color.blue02A8F3 : R.color.text999999));

        ImageView arrowView = (ImageView) holder.arrowView.getValue(holder, RegionPickHolder.properties[1]);
        // 没有子区域或只选顶级时隐藏箭头
        Collection<?> children = data.getChildren();
        // Example: three children and selectTopLevel false give true; an empty or null list, or
        // selectTopLevel true, gives false and the arrow is set to GONE.
        boolean arrowVisible = children != null && !children.isEmpty() && !selectTopLevel;
        arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);

    }

    public static final class RegionPickHolder extends ViewHolderBase {
        public final kotlin.properties.ReadOnlyProperty nameView = bindViewById(R.id.tv_name);

        public final kotlin.properties.ReadOnlyProperty arrowView = bindViewById(R.id.iv_arrow);

        /**
         * Index 0 is the name view and index 1 the arrow view, as read in bind().
         */
        public static final kotlin.reflect.KProperty[] properties = {(kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionPickHolder.class), "nameView", "getNameView()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionPickHolder.class), "arrowView", "getArrowView()Landroid/widget/ImageView;"))};
    }
}
