/*
 * Passes drop-down menu events to a BaseDropMenuActivity. Opening and closing the menu update its
 * menu state, and choosing a tab moves its view pager.
 */
package app.ui.dropmenu

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import org.bridato.manager.mvvm.view.activity.base.BaseDropMenuActivity
import org.bridato.manager.widget.DropDownMenu
import org.bridato.manager.widget.NestedExpandableListView

internal class DropMenuListener(
    private val activity: BaseDropMenuActivity<*>,
    private val pageViews: List<View>,
    private val groupData: List<List<*>>
) : DropDownMenu.MenuListener {

    override fun onMenuOpened() {
        activity.updateMenuState(groupData, true)
    }

    override fun onTabSelected(index: Int) {
        activity.getViewPager()?.setCurrentItem(index)
    }

    override fun onClose() {
        activity.updateMenuState(groupData, false)
        // 刷新
        pageViews.forEachIndexed { index, view ->
            val listView =
                ((view as ConstraintLayout).getChildAt(0) as NestedScrollView).getChildAt(0) as LinearLayout
            val expandableListView = listView.getChildAt(0) as NestedExpandableListView
            for (i in groupData[index].indices) {
                // Collapsing and then re-expanding each group redraws it, and it stays expanded
                // afterwards.
                expandableListView.collapseGroup(i)
                expandableListView.expandGroup(i)
            }
        }
    }
}
