/*
 * Implements every ViewPager page-change callback as a no-op, for places that must register a
 * listener but react to nothing.
 */
package org.bridato.manager.mvvm.view.activity

import androidx.viewpager.widget.ViewPager

class EmptyPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
