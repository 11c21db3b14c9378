package app.attendance.ui;

import android.widget.TextView;

import app.attendance.base.BindableModel;
import app.attendance.base.ViewIdBinding;

import uni.UNIAA8BF49.R;

/**
 * Simple row that shows one name string.
 */
public final class NameItemModel extends BindableModel {
   public final String name;
   /**
    * The lookup is resolved through viewProperties[0], so that entry must stay first.
    */
   public final l.w.b nameTextView = (l.w.b)(new ViewIdBinding(this, R.id.item_tv_name));
   public static final l.z.i_2[] viewProperties = new l.z.i_2[]{l.v.c.u.c(new l.v.c.q(l.v.c.u.a(NameItemModel.class), "nameTextView", "getNameTextView()Landroid/widget/TextView;"))};

   @Override
   public void bindView() {
      ((TextView)this.nameTextView.a(this, viewProperties[0])).setText((CharSequence)this.name);
   }

   public NameItemModel(String name) {
      super(R.layout.item_name);
      this.name = name;
   }
}
