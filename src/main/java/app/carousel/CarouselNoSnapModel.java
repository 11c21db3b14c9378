/*
 * Describes a CarouselNoSnap for Epoxy: buildView creates the carousel in code, bind applies
 * padding, sizing and the child models, and the two-argument bind reapplies only what differs from
 * the previous model. A BitSet records which attributes were set, and the bind methods use it to
 * choose among settings that exclude each other. The models list is required, so addTo throws when
 * its bit is unset. equals and hashCode feed Epoxy's diffing and its check that the model did not
 * change after it was added.
 */
package app.carousel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;


import java.util.BitSet;
import java.util.List;

import org.bridato.manager.helpers.CarouselNoSnap;

/**
 * Epoxy model that binds a {@link CarouselNoSnap} created in code.
 */
public class CarouselNoSnapModel extends EpoxyModel implements GeneratedModel {
    /**
     * As read by the bind methods, bit 1 selects numViewsToShowOnScreen, bit 2
     * initialPrefetchItemCount, bit 3 the padding resource, bit 4 paddingDp, bit 5 the Padding
     * object, and bit 6 the models list.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

    @Dimension(
            unit = 0
    )
    public int paddingDp_Int = -1;

    @NonNull
    public List<? extends EpoxyModel<?>> models_List;

    @Override
    public void handlePostBind(Object object, int index) {
        // Epoxy compares the model's current hashCode with the one it recorded when the model was
        // added and throws if they differ.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object,
                  int index) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-models check runs only after the model has been added to the controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Rebinds only what differs from the previous model; a previous model of another type gets the
     * full bind from bind(carousel).
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        CarouselNoSnap carousel = (CarouselNoSnap) object;
        if (!(previousModel instanceof CarouselNoSnapModel)) {
            bind(carousel);
            return;
        }
        CarouselNoSnapModel that = (CarouselNoSnapModel) previousModel;
        // The padding bits are tested in the order 3, 4, 5, so at most one padding setter runs.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            // the padding resource is always 0, so it never differs from the previous model
        }
        else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                carousel.setPaddingDp(paddingDp_Int);
            }
        }
        else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(5) == false) {
                carousel.setPadding(null);
            }
        }
        else if (that.assignedAttributes_epoxyGeneratedModel.get(3)
                || that.assignedAttributes_epoxyGeneratedModel.get(4)
                || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
            carousel.setPaddingDp(paddingDp_Int);
        }

        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            float numViewsToShowOnScreen = 0F;
            if (Float.compare(numViewsToShowOnScreen, 0F) != 0) {
                carousel.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        }
        else if (!assignedAttributes_epoxyGeneratedModel.get(2)
                && (that.assignedAttributes_epoxyGeneratedModel.get(1)
                || that.assignedAttributes_epoxyGeneratedModel.get(2))) {
            float numViewsToShowOnScreen = 0F;
            carousel.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }

        // Null-safe list comparison; the child models are only reset when the lists differ.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            carousel.setModels(models_List);
        }
    }

    @Override
    public boolean shouldSaveViewState() {
        // Epoxy saves and restores this view's state across recycling, and for a RecyclerView that
        // state includes the layout manager's position.
        return true;
    }

    @Override
    public View buildView(ViewGroup parent) {
        EpoxyRecyclerView carousel = new CarouselNoSnap(parent.getContext());
        // The carousel fills the parent's width and sizes its height to its content.
        carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return carousel;
    }

    @Override
    public void unbind(Object object) {
        // drops the carousel's controller and adapter
        EpoxyRecyclerView carousel = (CarouselNoSnap) object;
        // clear() cancels a queued model build, drops the controller and swaps in no adapter,
        // recycling the views the old adapter had bound.
        carousel.clear();
    }

    @Override
    public void bind(Object object) {
        bind((CarouselNoSnap) object);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view always comes from buildView(), so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Returning the full span keeps the carousel on a row of its own in a grid.
        return totalSpanSize;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /** EpoxyModel.onMutation is protected; the model builder calls it through this. */
    public void onModelsMutation() {
        // The builder calls this before it assigns the models list.
        onMutation();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselNoSnapModel)) {
            return false;
        }
        // Apart from EpoxyModel's own fields, only paddingDp_Int and models_List can make two
        // instances unequal.
        if (!super.equals(o)) {
            return false;
        }
        CarouselNoSnapModel that = (CarouselNoSnapModel) o;
        float numViewsToShowOnScreen = 0F;
        if (Float.compare(numViewsToShowOnScreen, 0F) != 0) {
            return false;
        }
        if (paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each attribute gets a fixed slot, so the result changes only with the superclass hash,
        // paddingDp_Int and models_List; Epoxy's change checks rely on this.
        int result = super.hashCode();
        // four slots that are always 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        boolean hasFixedSize = false;
        result = 31 * result + (hasFixedSize ? 1 : 0);
        float numViewsToShowOnScreen = 0F;
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        int initialPrefetchItemCount = 0;
        result = 31 * result + initialPrefetchItemCount;
        int paddingRes = 0;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp_Int;
        // the padding is always null
        result = 31 * result + 0;
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every attribute except paddingDp_Int and models_List prints as a fixed value.
        return "CarouselNoSnapModel_{"
                + "hasFixedSize_Boolean=" + false
                + ", numViewsToShowOnScreen_Float=" + 0F
                + ", initialPrefetchItemCount_Int=" + 0
                + ", paddingRes_Int=" + 0
                + ", paddingDp_Int=" + paddingDp_Int
                + ", padding_Padding=" + null
                + ", models_List=" + models_List
                + "}"
                + super.toString();
    }

    public void bind(CarouselNoSnap carousel) {
        // With no padding bit set, the middle branch runs, so setPaddingDp(-1) is applied.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            carousel.setPaddingRes(0);
        }
        else if (assignedAttributes_epoxyGeneratedModel.get(4) || !assignedAttributes_epoxyGeneratedModel.get(5)) {
            carousel.setPaddingDp(paddingDp_Int);
        }
        else {
            carousel.setPadding(null);
        }
        carousel.setHasFixedSize(false);
        // The view count is set unless only bit 2 is set; that case sets the prefetch count
        // instead.
        if (assignedAttributes_epoxyGeneratedModel.get(1) || !assignedAttributes_epoxyGeneratedModel.get(2)) {
            carousel.setNumViewsToShowOnScreen(0F);
        }
        else {
            carousel.setInitialPrefetchItemCount(0);
        }
        carousel.setModels(models_List);
    }
}
