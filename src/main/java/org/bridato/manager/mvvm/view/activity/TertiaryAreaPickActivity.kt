/*
 * Lets the user pick a project, section and region from a tree of TertiaryArea items, then returns
 * the pick to the caller as a TertiaryAreaResult. A row of breadcrumb tabs in ll_name shows how
 * deep the list has drilled; it starts with the 全部 root tab. selectedPath holds one (code, area)
 * pair for each drilled tab, plus at most one final pick. Tapping a row that has children adds a
 * tab and lists those children, and tapping a tab trims both the tabs and the path back to that
 * level. The confirm button checks the path length against the user's selectRole before it
 * finishes with the result.
 */
package org.bridato.manager.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

import app.attendance.ui.BaseRegionPickEpoxyModel
import app.attendance.ui.ItemProjectRegionPickEpoxyModel

import dagger.hilt.android.AndroidEntryPoint

import app.util.Helpers

import org.bridato.manager.data.TertiaryArea
import org.bridato.manager.data.TertiaryAreaResult
import org.bridato.manager.mvvm.viewmodel.TertiaryAreaViewModel

import org.bridato.manager.R

@AndroidEntryPoint
class TertiaryAreaPickActivity :
    HiltBaseTertiaryActivity<TertiaryArea, TertiaryAreaViewModel>(R.layout.activity_tertiary_area),
    View.OnClickListener {

    /**
     * Item to highlight in the list. buildModels flags the row whose code matches it as lastLevel,
     * and any handled tab tap resets it to null.
     */
    private var selectedArea: TertiaryArea? = null

    /**
     * Read from the isSelectTopLevel extra in initViews. When true, rows never drill down and any
     * non-empty path can be confirmed.
     */
    private var selectTopLevel = false
    /**
     * Read from the isEnableAll extra. It only lets an empty path get past the immediate toast and
     * reach the role checks.
     */
    private var enableAll = false
    /**
     * Role from the logged-in user's info. Its value sets how many levels must be picked before
     * the pick can be confirmed.
     */
    private var selectRole: String? = null

    override fun isSearchEnabled(): Boolean = false

    override fun isBottomBarEnabled(): Boolean = false

    /**
     * Width in pixels of each breadcrumb tab, a quarter of the display width, set in onCreate.
     */
    private var itemWidth = 0

    /**
     * Map from view id to the view found for it. It is created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Picked levels in order, project first. selectedPath[i] belongs to tab i+1 in ll_name, and
     * entries 0, 1 and 2 become project, section and region in the result.
     */
    private val selectedPath: MutableList<Pair<String, TertiaryArea>> = mutableListOf()

    override fun initViews() {
        selectTopLevel =
            intent.getBooleanExtra("isSelectTopLevel", false)
        enableAll = intent.getBooleanExtra("isEnableAll", false)
        selectRole = getUserManager().userInfo?.selectRole
        // Each role branch passes the minimum path length minus one as maxLevel, so "section"
        // needs two picks and "region" needs three. If the role matches no branch, tapping confirm
        // does nothing.
        findCachedView<TextView>(org.bridato.manager.R.id.tv_action_menu).also { tv ->
            Helpers.show(tv)
            tv.setText(R.string.confirm)
            tv.setOnClickListener {
                val count = selectedPath.size
                when {
                    selectTopLevel -> {
                        finishWithResult(count, 0, R.string.please_choice)
                    }
                    // With enableAll, an empty path falls through to the role checks: role "all"
                    // then finishes with no data, and the other roles show their message.
                    count == 0 && !enableAll -> showToast(R.string.please_choice)
                    selectRole == "all" -> finishWithResult(count, -1, R.string.please_choice)
                    selectRole == "project" -> finishWithResult(count, 0, R.string.please_choice)
                    selectRole == "section" -> finishWithResult(
                        count,
                        1,
                        R.string.please_select_section
                    )
                    selectRole == "region" -> finishWithResult(
                        count,
                        2,
                        R.string.please_select_area
                    )
                }
            }
        }
        super.initViews()
    }

    override fun getTitleResId(): Int = R.string.title_project_region

    override fun getViewModelClass(): Class<TertiaryAreaViewModel> = TertiaryAreaViewModel::class.java

    /**
     * Finishes only when count exceeds maxLevel; otherwise it shows emptyMsgRes. Example: role
     * "section" with path [project] gives count 1, which is not above 1, so the section message
     * shows. With [project, section], the result carries both and a null region.
     */
    private fun finishWithResult(count: Int, maxLevel: Int, @StringRes emptyMsgRes: Int) {
        when {
            count > selectedPath.size -> showToast(R.string.please_choice)
            count > maxLevel -> {
                // A count above three still uses only the first three path entries.
                val data: TertiaryAreaResult? = when (count) {
                    0 -> null
                    1 -> TertiaryAreaResult(selectedPath[0].second, null, null)
                    2 -> TertiaryAreaResult(selectedPath[0].second, selectedPath[1].second, null)
                    else -> TertiaryAreaResult(
                        selectedPath[0].second,
                        selectedPath[1].second,
                        selectedPath[2].second
                    )
                }
                Log.i("data", "项目=${data?.project?.name}，标段=${data?.section?.name}，工区=${data?.region?.name}")
                // An empty pick, reachable through maxLevel -1, still returns RESULT_OK but
                // without the data extra, so callers must handle a missing extra.
                if (data == null) setResult(Activity.RESULT_OK)
                else
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
                finish()
            }
            else -> {
                showToast(emptyMsgRes)
            }
        }
    }

    /**
     * Handles taps on breadcrumb tabs, whose tag is the area code that was given to addNameTab.
     */
    override fun onClick(v: View?) {
        v ?: return
        val code = v.tag as String
        // "-1" is the tag of the root "全部" tab
        if (code == "-1" && selectedPath.isEmpty()) return
        val last = selectedPath.lastOrNull()
        // The tab of the last path entry is the level already shown, so tapping it again does
        // nothing.
        if (last?.first == code) return
        val isToAll = code == "-1"
        if (isToAll) {
            // Returning to the root keeps only the first tab and shows the root list held in
            // TertiaryAreaViewModel.cachedAreas.
            val count = findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name).childCount
            if (count <= 1) return
            findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name).removeViews(1, count - 1)
            selectedPath.clear()
            setupRecycler(TertiaryAreaViewModel.cachedAreas!!)
        } else {
            var existIndex = -1
            val childCount = findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name).childCount
            for (index in 0 until childCount) {
                val child = findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name).getChildAt(index)
                val childTag = child.tag as String
                if (childTag == code) {
                    existIndex = index
                    break
                }
            }
            if (existIndex == -1) return
            // Tab i lists the children of selectedPath[i - 1]. Example: with tabs 全部, A, B and
            // path [A, B, C], tapping A (index 1) removes tab B, lists A's children and trims the
            // path to [A].
            findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name).removeViews(
                existIndex + 1,
                childCount - existIndex - 1
            )
            // The old rows are cleared before the parent's children are set, matching the
            // drill-down path in the row listener.
            adapter.clear()
            setupRecycler(
                selectedPath[existIndex - 1].second.children!!
            )
            val tempList: MutableList<Pair<String, TertiaryArea>> = mutableListOf()
            for (index in 0 until existIndex) {
                tempList.add(selectedPath[index])
            }
            selectedPath.clear()
            selectedPath.addAll(tempList)
        }
        // The highlight is cleared because the highlighted item has just been dropped from the
        // path.
        selectedArea = null
    }

    /**
     * Builds one row per area, using its list index as the id. A row is flagged lastLevel when its
     * code matches selectedArea.
     */
    override fun createController(): TypedEpoxyController<List<TertiaryArea>> {
        return object : TypedEpoxyController<List<TertiaryArea>>() {
            override fun buildModels(list: List<TertiaryArea>?) {
                list?.forEachIndexed { index, area ->
                    val isLastLevel = selectedArea?.code == area.code
                    ItemProjectRegionPickEpoxyModel().apply {
                        id(index.toLong())
                        data = area
                        listener = WrappedEpoxyModelClickListener(OnModelClickListener { model: ItemProjectRegionPickEpoxyModel, parentView: BaseRegionPickEpoxyModel.RegionPickHolder, clickedView: View, position: Int ->
                            val area2: TertiaryArea = model.data
                            selectedArea = area2
                            // A tap replaces what was picked after the drilled levels (one tab each after
                            // 全部), so the path ends with the highlighted item. A leaf is not given a tab.
                            selectedPath.subList(findCachedView<LinearLayout>(R.id.ll_name).childCount - 1, selectedPath.size).clear()
                            selectedPath.add(Pair(area2.code, area2))
                            // In top-level mode the list never drills down, so the confirm button
                            // works with the last picked item.
                            if (area2.children != null && area2.children!!.isNotEmpty() && !this@TertiaryAreaPickActivity.selectTopLevel) {
                                // The tab is added before the list changes, so childCount stays in
                                // step with selectedPath for the truncation on the next tap.
                                addNameTab(area2.name, area2.code, true)
                                this@TertiaryAreaPickActivity.adapter.clear()
                                setupRecycler(area2.children)
                            } else {
                                // Leaves, and every row in top-level mode, keep the current list
                                // and add no tab.
                                refreshList()
                            }
                        })
                        selectTopLevel = this@TertiaryAreaPickActivity.selectTopLevel
                        lastLevel = isLastLevel
                    }.addTo(this)
                }
            }

        }
    }

    override fun getDividerColorResId(): Int {
        return R.color.grayEEEEEE
    }

    override fun getDividerHeightResId(): Int {
        return R.dimen.divider_line
    }

    /**
     * itemWidth must be set before the root tab is added, because addNameTab sizes each tab with
     * it. The 全部 tab with code "-1" is always child 0 of ll_name, which both onClick and the row
     * listener rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        itemWidth = width / 4
        addNameTab("全部", "-1", true)
    }

    /**
     * Appends a one-line, end-ellipsized tab of fixed width itemWidth to ll_name. The tab is
     * tagged with code and its taps go to onClick; showArrow adds a right chevron.
     */
    private fun addNameTab(name: String, code: String, showArrow: Boolean) {
        val binding = findCachedView<LinearLayout>(org.bridato.manager.R.id.ll_name)
        val item = TextView(this)
        item.setOnClickListener(this)
        item.text = name
        item.tag = code
        item.maxLines = 1
        item.ellipsize = TextUtils.TruncateAt.END
        item.gravity = Gravity.CENTER
        item.setTextColor(ContextCompat.getColor(this, R.color.textC9C9C9))
        if (showArrow) item.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_chevron_right,
            0
        )
        val param = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.addView(item, param)
    }

    /**
     * Looks the id up in viewCache and calls findViewById only on a miss, then stores the result.
     * A null result is stored as well, but it is looked up again next time because the check is on
     * the stored value. The cast to T is unchecked, so a wrong type fails at the caller.
     */
    override fun <T : View?>findCachedView(@IdRes resId: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    companion object {

        /**
         * Starts the picker from an activity, and does nothing when the activity is null. The
         * extras are read back in initViews, and the result arrives in the caller's
         * onActivityResult under requestCode.
         */
        @JvmStatic
        fun startForResultFromActivity(
            activity: Activity?, isSelectTopLevel: Boolean,
            requestCode: Int, isEnableAll: Boolean = false
        ) {
            activity?.startActivityForResult(
                Intent(activity, TertiaryAreaPickActivity::class.java)
                    .putExtra("isSelectTopLevel", isSelectTopLevel)
                    .putExtra("isEnableAll", isEnableAll), requestCode
            )
        }

        /**
         * Works like the activity variant but starts through the fragment, so the fragment
         * receives the result. Nothing happens when the fragment has no activity.
         */
        @JvmStatic
        fun startForResultFromFragment(
            fragment: Fragment, isSelectTopLevel: Boolean,
            requestCode: Int, isEnableAll: Boolean
        ) {
            fragment.activity?.run {
                fragment.startActivityForResult(
                    Intent(this, TertiaryAreaPickActivity::class.java)
                        .putExtra("isSelectTopLevel", isSelectTopLevel)
                        .putExtra("isEnableAll", isEnableAll), requestCode
                )
            }
        }
    }
}
