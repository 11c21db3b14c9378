/*
 * A ScaleGestureDetector receives every touch event. Each pinch step multiplies one running matrix
 * around the focus point, keeps the accumulated scale between 1 and 4, and switches the view to
 * matrix scaling.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image view that zooms with a two-finger pinch (between 1x and 4x, around the fingers'
 * focus point).
 */
public class PinchImageView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: with scale at 3.5, a step of 1.5 would give 5.25, which is clamped to
                // 4. The factor is then 4 / 3.5 ≈ 1.14, and scale ends at exactly 4.
                float factor = Math.max(1f, Math.min(4f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true even when no pinch is under way, so the view keeps receiving the rest of
        // each gesture's events.
        return true;
    }
}
