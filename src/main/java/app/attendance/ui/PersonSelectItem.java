/*
 * Row for picking a person: it shows the person's name with a filled or ring circle that marks
 * whether they are selected. Tapping the row hands the person to PersonSelectListener. The
 * selection is not changed here, so a different look needs a model built from a PersonBean with
 * the new selected flag.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import app.carousel.BindableModel;
import app.carousel.ViewIdBinding;

import org.bridato.manager.data.PersonBean;

import org.bridato.manager.R;
import kotlin.jvm.internal.Reflection;

public final class PersonSelectItem extends BindableModel {
   public final PersonSelectItem.PersonSelectListener listener;
   public final PersonBean itemData;
   public final kotlin.properties.ReadOnlyProperty nameView = (kotlin.properties.ReadOnlyProperty)(new ViewIdBinding(this, R.id.tv_name));
   public static final kotlin.reflect.KProperty[] viewProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonSelectItem.class), "name", "getName()Landroid/widget/TextView;"))};

   @Override
   public void onViewBound() {
      this.getName().setText((CharSequence)this.itemData.getName());
      TextView view;
      int drawable;
      // Example: a selected person gets circle_solid, and any other person gets circle_ring.
      if (this.itemData.getSelected()) {
         view = this.getName();
         drawable = R.drawable.circle_solid;
      } else {
         view = this.getName();
         drawable = R.drawable.circle_ring;
      }

      // The circle goes in the right-hand drawable slot; the zeros leave the other three sides
      // empty.
      view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
      View root = this.view;
      // The root view may be null, and then no tap handler is installed.
      if (root != null) {
         root.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               PersonSelectItem.this.listener.onPersonSelected(PersonSelectItem.this.itemData);
            }
         }));
      }

   }

   /**
    * Reads the name text view through its delegate and the only viewProperties entry.
    */
   public final TextView getName() {
      return (TextView)this.nameView.getValue(this, viewProperties[0]);
   }

   public PersonSelectItem(PersonBean itemData, PersonSelectItem.PersonSelectListener listener) {
      super(R.layout.item_person);
      this.itemData = itemData;
      this.listener = listener;
   }

   public interface PersonSelectListener {
      void onPersonSelected(PersonBean person);
   }

   /**
    * Value equality over the bound person (name and selected flag), so Epoxy's diff rebinds a row
    * whose content changed under the same id.
    */
   @Override
   public boolean equals(Object o) {
      if (!(o instanceof PersonSelectItem) || !super.equals(o)) {
         return false;
      }
      PersonSelectItem that = (PersonSelectItem) o;
      return itemData.equals(that.itemData);
   }

   @Override
   public int hashCode() {
      return super.hashCode() * 31 + itemData.hashCode();
   }
}
