/*
 * Feeds a fragment pager from two parallel lists, one of fragments and one of titles, which
 * addFragment grows together so that one index selects both a page and its tab title.
 */
package org.bridato.manager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment

class AttendanceStatisticsAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

    private val mFragmentSparseArray: ArrayList<Fragment> = arrayListOf()
    private val mTitle: ArrayList<String> = arrayListOf()
    /**
     * Throws ClassCastException unless the page at this index is an AttendanceStatisticFragment,
     * and IndexOutOfBoundsException past the last added page.
     */
    fun getFragmentCode(position: Int): Int = (mFragmentSparseArray[position] as AttendanceStatisticFragment).code

    fun addFragment(fragment: Fragment, title: String){
        mFragmentSparseArray.add(fragment)
        mTitle.add(title)
    }

    override fun getCount(): Int = mFragmentSparseArray.size

    override fun getItem(i: Int): Fragment = mFragmentSparseArray[i]

    override fun getPageTitle(position: Int): CharSequence = mTitle[position]
}
