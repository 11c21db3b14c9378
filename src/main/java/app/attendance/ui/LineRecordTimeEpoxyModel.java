/*
 * Shows a row that pairs a title with a count in an ItemInfoView, with an optional click listener
 * and a divider that can be hidden. The constructor takes all values and fixes them. onViewBound()
 * writes them into the views found through the two ViewIdBinding delegates.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.ImageView;

import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;
import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 名称与次数列表项
 */
public final class LineRecordTimeEpoxyModel extends BindableModel {
    public final kotlin.properties.ReadOnlyProperty itemView$delegate = new ViewIdBinding(this, R.id.item_info);
    public final kotlin.properties.ReadOnlyProperty dividerView$delegate = new ViewIdBinding(this, R.id.item_iv_divider);
    public final View.OnClickListener listener;
    public final boolean showDivider;
    public final String title;
    public final int count;

    /**
     * str becomes the title and must not be null, i is the count shown, z decides whether the
     * divider is visible, and the listener may be null.
     */
    public LineRecordTimeEpoxyModel(String str, int i, boolean z, View.OnClickListener onClickListener) {
        super(R.layout.item_line_record_time);
        Intrinsics.checkNotNullParameter(str, "name");
        this.title = str;
        this.count = i;
        this.showDivider = z;
        this.listener = onClickListener;
    }

    public final ItemInfoView getItemView() {
        return (ItemInfoView) this.itemView$delegate.getValue(this, properties[0]);
    }

    @Override
    public void onViewBound() {
        getItemView().setLeftText(this.title);
        // A count of 3 shows as "3 次".
        getItemView().setRightText(this.count + " 次");
        View.OnClickListener onClickListener = this.listener;
        // A null listener skips this call, so this model sets no click handler.
        if (onClickListener != null) {
            getItemView().setOnClickListener(onClickListener);
        }
        // 显示分割线时为 0（VISIBLE），否则为 8（GONE）
        ((ImageView) this.dividerView$delegate.getValue(this, properties[1])).setVisibility(((Number) app.util.Helpers.orElse(app.util.Helpers.valueIf(this.showDivider, ZeroIntProvider.instance), GoneIntProvider.instance)).intValue());
    }

    /**
     * Value equality over the shown fields, so Epoxy's diff rebinds a row whose count changed
     * under the same id (a reload for another day).
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LineRecordTimeEpoxyModel) || !super.equals(o)) {
            return false;
        }
        LineRecordTimeEpoxyModel that = (LineRecordTimeEpoxyModel) o;
        return count == that.count && showDivider == that.showDivider && title.equals(that.title);
    }

    @Override
    public int hashCode() {
        // Leaves out showDivider and the listener, which still agrees with equals(). For title "A"
        // (hash 65), count 2 and base hash h, the result is (h*31+65)*31+2.
        return (super.hashCode() * 31 + title.hashCode()) * 31 + count;
    }

    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LineRecordTimeEpoxyModel.class), "itemView", "getItemView()Lorg/bridato/manager/widget/ItemInfoView;")), (kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LineRecordTimeEpoxyModel.class), "divider", "getDivider()Landroid/widget/ImageView;"))};
}
