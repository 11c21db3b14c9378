/*
 * getSnapHelperFactory returns null, which Epoxy's Carousel takes as no snapping, so a fling stops
 * wherever it ends.
 */
package org.bridato.manager.helpers;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

/**
 * An Epoxy Carousel that scrolls freely: no snap helper is attached.
 */
public class CarouselNoSnap extends Carousel {
    public CarouselNoSnap(Context context) {
        super(context);
    }

    @Override
    protected SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
