/*
 * Supplies a fixed-height divider row to an Epoxy controller without a layout resource.
 * buildView() creates an ItemDivider that wraps its content, and handlePostBind() sets its height
 * to dp2px(8) each time it is bound. The model has no attributes, so equality and hashing come
 * from the Epoxy base alone. The pre-bind and post-bind hooks check that this hash has not changed
 * since addTo() registered the model.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.epoxy_model.ItemDivider;

/**
 * Divider row built in code rather than from a layout, so getDefaultLayout() must never be used to inflate it.
 */
public class DividerEpoxyModel extends EpoxyModel<ItemDivider> implements GeneratedModel<ItemDivider> {
    @Override
    public void handlePostBind(ItemDivider object, int adapterPosition) {
        // The check runs before the height is touched, so a detected change is reported before the
        // view is altered.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
        ViewGroup.LayoutParams layoutParams = object.getLayoutParams();
        // Height is forced on every bind because buildView() creates the view with WRAP_CONTENT; the
        // layout params object is reused, so it must be set back to take effect.
        layoutParams.height = app.util.Helpers.dp2px(8);
        object.setLayoutParams(layoutParams);

    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ItemDivider object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the model with the controller for debug validation, which gives the bind-time
        // hash checks their baseline.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public View buildView(ViewGroup parent) {
        ItemDivider divider = new ItemDivider(parent.getContext());
        divider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return divider;
    }

    @Override
    public DividerEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ItemDivider object) {
    }

    @Override
    public void bind(ItemDivider object, EpoxyModel<?> previousModel) {

        if (!(previousModel instanceof DividerEpoxyModel)) {
            return;
        }

    }

    @Override
    public void bind(ItemDivider object) {
    }

    @Override
    public String toString() {
        return "ItemDividerModel_{}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any two DividerEpoxyModel instances whose base state matches, such as the same id, are
        // equal, since the class adds no fields of its own.
        if (!(o instanceof DividerEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only scale the base hash by 31 to the fourth power, 923521, with int
        // overflow wrapping; a base hash of 2 gives 1847042.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Callers must use buildView() instead; asking for a layout id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int widthSpec, int totalWidth, int numRows) {
        return widthSpec;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
