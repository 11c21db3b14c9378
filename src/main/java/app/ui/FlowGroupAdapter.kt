/*
 * Feeds an expandable list in which each group is a titled list of FlowType items. Every group has
 * exactly one child: a grid with its own FlowTypeAdapter that shows the whole list. Tapping an
 * item in that grid makes it the only selected item. Group and child ids are their positions and
 * are reported as stable.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseExpandableListAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import org.bridato.manager.data.FlowType
import org.bridato.manager.widget.CusGridView
import org.bridato.manager.R

class FlowGroupAdapter(
    var context: Context?,
    var groups: List<Pair<String, ArrayList<FlowType>>>?
) : BaseExpandableListAdapter() {

    /**
     * Every method dereferences groups with !!, so it must be set before the list queries the
     * adapter.
     */
    override fun getGroup(groupPosition: Int): Any = groups!![groupPosition].first

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gridview_group_layout, null)
        view.findViewById<TextView>(R.id.group_title).text = groups!![groupPosition].first
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // There is only one child per group because the single grid already holds all of that
        // group's items.
        return 1
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Returns the group's whole list rather than one item, which matches the one-child layout.
        return groups!![groupPosition].second
    }

    /**
     * With one child per group, childPosition is always 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view =
            RelativeLayout.inflate(context, R.layout.item_grid_child_layout, null) as RelativeLayout
        val gridView = view.findViewById<View>(R.id.gridview) as CusGridView
        val flowTypes = groups!![groupPosition].second
        // The grid's adapter is set only when context is non-null.
        gridView.adapter = context?.let { FlowTypeAdapter(it, flowTypes) }
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For single selection, every flag is cleared and then the tapped one is set.
                // Tapping position 2 in a group of four leaves only index 2 selected, and the grid
                // is then refreshed.
                flowTypes.forEach {
                    it.isSelected = false
                }
                flowTypes[position].isSelected = true
                (gridView.adapter as FlowTypeAdapter).notifyDataSetChanged()
            }
        }
        return view
    }

    override fun getGroupCount(): Int = groups!!.size

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
