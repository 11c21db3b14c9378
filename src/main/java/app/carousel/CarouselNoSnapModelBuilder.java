/*
 * Collects Epoxy models into a list and keeps one CarouselNoSnapModel pointing at that list, so
 * the carousel model can be filled the way a controller is. Each add appends the model, marks the
 * carousel's models attribute as assigned, and stores the list on the carousel model.
 */
package app.carousel;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselNoSnapModelBuilder implements ModelCollector {
    public final List<EpoxyModel<?>> models;
    public final CarouselNoSnapModel carouselNoSnapModel;

    @Override
    public void add(EpoxyModel<?> model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The list is appended before the carousel is updated, so the carousel's list already
        // holds the new model.
        this.models.add(model);
        // keep the carousel model's list in step with the collected models
        CarouselNoSnapModel carousel = this.carouselNoSnapModel;
        List<EpoxyModel<?>> currentModels = this.models;
        if (currentModels == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Marks the models attribute, bit 6, as assigned, which addTo() requires.
        carousel.assignedAttributes_epoxyGeneratedModel.set(6);
        carousel.onModelsMutation();
        // The same list object is stored, not a copy, so later additions show up in the carousel
        // model directly.
        carousel.models_List = currentModels;
    }

    public CarouselNoSnapModelBuilder(CarouselNoSnapModel carouselNoSnapModel, int defaultsMask) {
        CarouselNoSnapModel model;
        // When bit 0 of the mask is set, the argument is ignored and a new model is created;
        // otherwise the argument must be non-null.
        if ((defaultsMask & 1) != 0) {
            model = new CarouselNoSnapModel();
        } else {
            model = carouselNoSnapModel;
        }
        Intrinsics.checkNotNullParameter(model, "carouselNoSnapModel");
        this.carouselNoSnapModel = model;
        this.models = new ArrayList<>();
    }

    public CarouselNoSnapModelBuilder() {
        // Passing null with mask 1 always yields a fresh CarouselNoSnapModel.
        this(null, 1);
    }
}
