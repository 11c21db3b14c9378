/*
 * Row model that writes one fixed name string into the item_tv_name text view of the item_name
 * layout each time its view is bound.
 */
package app.attendance.ui;

import android.widget.TextView;

import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;

import org.bridato.manager.R;
import kotlin.jvm.internal.Reflection;

public final class NameItemModel extends BindableModel {
   public final String name;
   /**
    * Delegate for the item_tv_name view, read through getValue with viewProperties[0].
    */
   public final kotlin.properties.ReadOnlyProperty nameTextView = (kotlin.properties.ReadOnlyProperty)(new ViewIdBinding(this, R.id.item_tv_name));
   public static final kotlin.reflect.KProperty[] viewProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NameItemModel.class), "nameTextView", "getNameTextView()Landroid/widget/TextView;"))};

   @Override
   public void onViewBound() {
      ((TextView)this.nameTextView.getValue(this, viewProperties[0])).setText((CharSequence)this.name);
   }

   public NameItemModel(String name) {
      super(R.layout.item_name);
      this.name = name;
   }

   /**
    * Value equality over the bound name, so Epoxy's diff rebinds a row whose content changed under
    * the same id.
    */
   @Override
   public boolean equals(Object o) {
      if (!(o instanceof NameItemModel) || !super.equals(o)) {
         return false;
      }
      NameItemModel that = (NameItemModel) o;
      return java.util.Objects.equals(name, that.name);
   }

   @Override
   public int hashCode() {
      // Combines the base hash with the name's hash (0 for a null name), so it stays consistent
      // with equals.
      return super.hashCode() * 31 + java.util.Objects.hashCode(name);
   }
}
