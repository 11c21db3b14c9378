/*
 * Delays the image screen's enter transition until the first draw pass of the large image view. On
 * that pass it unregisters itself, so it runs once, then resumes the postponed transition and
 * returns true to let the frame draw.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.BigImageActivity;
import org.bridato.manager.widget.PinchImageView;

public final class BigImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BigImageActivity activity;

    @Override //android.view.ViewTreeObserver$OnPreDrawListener
    public boolean onPreDraw() {
        ViewTreeObserver observer = ((PinchImageView) this.activity.findCachedView(R.id.iv_big)).getViewTreeObserver();
        observer.removeOnPreDrawListener(this);
        this.activity.startPostponedEnterTransition();
        return true;
    }

    public BigImagePreDrawListener(BigImageActivity activity) {
        this.activity = activity;
    }
}
