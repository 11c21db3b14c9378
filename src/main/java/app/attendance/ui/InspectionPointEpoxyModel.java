package app.attendance.ui;

import android.widget.TextView;

import org.bridato.manager.data.RecordsItem;

import uni.app.R;
import app.attendance.base.BindableModel;
import app.attendance.base.ViewIdBinding;

/**
 * 巡查点列表项
 */
public final class InspectionPointEpoxyModel extends BindableModel {
    /**
     * Views are looked up lazily by id through the delegates; properties must list them in the
     * same order.
     */
    public final l.w.b pointNameView$delegate = new ViewIdBinding(this, R.id.item_tv_point_name);
    public final l.w.b timeView$delegate = new ViewIdBinding(this, R.id.item_tv_time);
    public final RecordsItem pointItem;

    public InspectionPointEpoxyModel(RecordsItem recordsItem) {
        super(R.layout.item_inspection_point);
        // pointItem must be non-null; the check throws otherwise.
        l.v.c.j_2.f(recordsItem, "pointItem");
        this.pointItem = recordsItem;
    }

    @Override
    public void bind() {
        ((TextView) this.pointNameView$delegate.a(this, properties[0])).setText(this.pointItem.getPointName());
        ((TextView) this.timeView$delegate.a(this, properties[1])).setText(l.z.o.b.z0.m.o1.c.x(this.pointItem.getCollectTime()));
    }

    /**
     * Index 0 is the point name view and index 1 the time view, matching the accessor calls in
     * bind().
     */
    public static final l.z.i_2[] properties = new l.z.i_2[]{(l.z.i_2) l.v.c.u.c(new l.v.c.q(l.v.c.u.a(InspectionPointEpoxyModel.class), "pointNameView", "getPointNameView()Landroid/widget/TextView;")), (l.z.i_2) l.v.c.u.c(new l.v.c.q(l.v.c.u.a(InspectionPointEpoxyModel.class), "timeView", "getTimeView()Landroid/widget/TextView;"))};
}
