/*
 * Base for tabbed fragments whose drop-down menu holds, per tab, an expandable list of flow type
 * groups. setupDropMenu builds one content view per outer data entry, in tab order, and links each
 * menu tab to the view pager page with the same index. Selection lives in each FlowType's
 * isSelected flag, and selectedFlowTypes records the confirmed state. Opening the menu records the
 * current flags, and confirm clears and records them again. Closing resets every flag to match the
 * record, which drops picks made but not confirmed.
 */
package org.bridato.manager.mvvm.view.fragment.base

import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import app.ui.FlowGroupAdapter
import org.bridato.manager.data.FlowType
import org.bridato.manager.mvvm.viewmodel.BaseViewModel
import org.bridato.manager.widget.DropDownMenu
import org.bridato.manager.widget.NestedExpandableListView
import org.bridato.manager.R

abstract class BaseDropMenuFragment<V : BaseViewModel> : TabLayoutFragment<V>() {

    abstract fun getDropDownMenu(): DropDownMenu

    abstract fun getMenuTitles(): List<String>?

    abstract fun onMenuItemSelected(index: Int)

    abstract fun getViewPager(): ViewPager

    /**
     * Returning true consumes clicks on group headers, so groups stay expanded and tapping cannot
     * collapse them.
     */
    private object GroupClickConsumer : ExpandableListView.OnGroupClickListener {
        override fun onGroupClick(
            parent: ExpandableListView?,
            v: View?,
            groupPosition: Int,
            id: Long
        ): Boolean {
            return true
        }
    }

    /**
     * Shared record of selections, filled by syncSelection and read back on close to restore the
     * flags.
     */
    val selectedFlowTypes = ArrayList<FlowType>()

    private class ConfirmClickListener(
        private val tabIndex: Int,
        private val fragment: BaseDropMenuFragment<*>,
        private val dataAll: List<List<Pair<String, ArrayList<FlowType>>>>,
        private val views: List<View>
    ) : View.OnClickListener {
        // Records the selections of every tab, not only tabIndex, before it closes the menu and
        // reports tabIndex to onMenuItemSelected.
        override fun onClick(v: View?) {
            fragment.selectedFlowTypes.clear()
            syncSelection(fragment, dataAll, true)
            fragment.getDropDownMenu().closeMenu(true)
            fragment.onMenuItemSelected(tabIndex)
        }

    }

    private class TabResetClickListener(
        private val tabIndex: Int,
        private val listView: ExpandableListView,
        private val groups: List<Pair<String, ArrayList<FlowType>>>,
        fragment: BaseDropMenuFragment<*>,
        private val dataAll: List<List<Pair<String, ArrayList<FlowType>>>>,
        private val views: List<View>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Touches only FlowTypes whose tabId equals this tab's index; each becomes selected
            // only if its key is "-1".
            dataAll.forEach { item ->
                item.forEach {
                    it.second.forEach {
                        val parentIndex = it.tabId
                        if (tabIndex == parentIndex) {
                            it.isSelected = it.key == "-1"
                        }
                    }
                }
            }
            // Collapsing and then expanding each group makes the list redraw with the new flags
            // while keeping every group open.
            var group = 0
            while (group < groups.size) {
                listView.collapseGroup(group)
                listView.expandGroup(group)
                group++
            }

        }
    }

    /**
     * Each outer entry is one tab, and its index is both the tabIndex of its buttons and its
     * view's position in views. That order must match getMenuTitles and the pager pages.
     */
    fun setupDropMenu(dropDownMenuDataAll: List<List<Pair<String, ArrayList<FlowType>>>>) {
        val views = ArrayList<View>()
        dropDownMenuDataAll.forEachIndexed { parentIndex, item ->
            val contentView = layoutInflater.inflate(R.layout.expandable_gridview, null)
            val expandableListViewAdapter = FlowGroupAdapter(requireActivity(), item)
            val expandableListView =
                contentView.findViewById<ExpandableListView>(R.id.expandable_list_view)
            expandableListView.setAdapter(expandableListViewAdapter)
            // All groups start expanded, and GroupClickConsumer keeps them that way.
            for (i in 0 until item.size) {
                expandableListView.expandGroup(i)
            }
            expandableListView.setOnGroupClickListener(GroupClickConsumer)
            contentView.findViewById<TextView>(R.id.tv_rest_up_com_fragment)
                .setOnClickListener(
                    TabResetClickListener(
                        parentIndex,
                        expandableListView,
                        item,
                        this, dropDownMenuDataAll, views
                    )
                )
            contentView.findViewById<TextView>(R.id.tv_confirm_up_com_fragment)
                .setOnClickListener(
                    ConfirmClickListener(
                        parentIndex,
                        this,
                        dropDownMenuDataAll, views
                    )
                )
            views.add(contentView)
        }
        // init dropMenu
        val dropDownMenu = getDropDownMenu()
        dropDownMenu.setData(getMenuTitles(), views)
        dropDownMenu.setDropDownMenuListener(object : DropDownMenu.MenuListener {
            override fun onTabSelected(i: Int) {
                // Menu tab i selects pager page i, so both must use the same order.
                getViewPager().currentItem = i
            }

            override fun onMenuOpened() {
                syncSelection(this@BaseDropMenuFragment, dropDownMenuDataAll, true)
            }

            override fun onClose() {
                syncSelection(this@BaseDropMenuFragment, dropDownMenuDataAll, false)
                views.forEachIndexed { index, view ->
                    val expandableListView =
                        (((view as ConstraintLayout).getChildAt(0) as NestedScrollView).getChildAt(
                            0
                        ) as LinearLayout)
                            .getChildAt(0) as NestedExpandableListView
                    for (i in 0 until dropDownMenuDataAll[index].size) {
                        expandableListView.collapseGroup(i)
                        expandableListView.expandGroup(i)
                    }
                }
            }
        })
    }

    companion object {
        private fun syncSelection(
            fragment: BaseDropMenuFragment<*>,
            list: List<List<Pair<String, ArrayList<FlowType>>>>,
            selectedRecord: Boolean
        ) {
            // With selectedRecord true, each selected FlowType is appended to selectedFlowTypes
            // without clearing it first; isSelected must be non-null or !! throws.
            list.forEach { item ->
                item.forEach {
                    it.second.forEach { flowType ->
                        if (selectedRecord) {
                            if (flowType.isSelected!!) {
                                fragment.selectedFlowTypes.add(flowType)
                            }
                        } else {
                            // With selectedRecord false, each flag is cleared and set again only
                            // if a record has the same tabId, groupId and key. For example, with a
                            // record for tab 0, group 1, key "a", ticking "b" in that group and
                            // then closing leaves "a" selected and "b" cleared.
                            flowType.isSelected = false
                            fragment.selectedFlowTypes.forEach { selectedFlowType ->
                                val tabId0 = flowType.tabId
                                val tabId1 = selectedFlowType.tabId
                                val groupId0 = flowType.groupId
                                val groupId1 = selectedFlowType.groupId

                                if (tabId0 == tabId1 && groupId0 == groupId1 && flowType.key == selectedFlowType.key
                                ) {
                                    flowType.isSelected = true
                                }
                            }
                        }
                    }

                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
