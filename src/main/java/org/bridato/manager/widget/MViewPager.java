/*
 * ViewPager whose swipe paging is locked from construction. While swipeLocked is true it neither
 * intercepts nor handles touches, so pages change only through setCurrentItem, which always jumps
 * without the scroll animation.
 */
package org.bridato.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class MViewPager extends ViewPager {
    public boolean swipeLocked;

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
       this.swipeLocked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false leaves the touch stream to child views and parents.
        return this.swipeLocked ? false : super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeLocked ? false : super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
