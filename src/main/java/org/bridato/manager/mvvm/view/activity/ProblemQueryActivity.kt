/*
 * An activity that lists problems for one project in a single ProblemQueryItemFragment and narrows
 * them with a drop-down filter panel and a search box. The project name and code come from the
 * launching intent. Tapping the title opens an area picker, and a different returned project is
 * pushed into the fragment, which then refreshes. Two filter groups are built locally and three
 * more are fetched from the API. The view model then exposes all the groups through
 * flowTypeGroups, and its observer turns them into the DropDownMenu's panels.
 */
package org.bridato.manager.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.mvvm.callbacks.ProblemQueryFilterAction
import app.mvvm.callbacks.ProblemQueryFilterErrorHandler
import app.mvvm.callbacks.ProblemQueryMessageAction
import app.ui.FlowGroupAdapter
import app.ui.dropmenu.DropMenuClickListener
import app.ui.dropmenu.DropMenuListener
import app.ui.dropmenu.GroupClickBlocker
import app.ui.dropmenu.TabSelectListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import app.util.Helpers
import kotlinx.android.synthetic.main.activity_problem_query.*
import org.bridato.manager.R
import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.data.FlowType
import org.bridato.manager.data.TertiaryAreaResult
import org.bridato.manager.mvvm.view.fragment.ProblemQueryItemFragment
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel
import org.bridato.manager.widget.DropDownMenu

/**
 * @ClassName: ProblemQueryActivity
 * @Description: 问题查询
 */
@AndroidEntryPoint
class ProblemQueryActivity :
    AbsViewPagerWithDropDownMenuActivity<ProblemQueryViewModel>(R.layout.activity_problem_query) {
    lateinit var fragment: ProblemQueryItemFragment
    /**
     * onActivityResult compares against this value as this.requestCode, because its parameter of
     * the same name shadows this field.
     */
    private val requestCode = 100
    private var projectName = ""
    private var projectId = ""

    override fun getDropDownMenu(): DropDownMenu {
        return mDropDownMenu
    }

    override fun hasToolbar() = true

    override fun getToolbar(): Toolbar? {
        return top_toolbar
    }

    /**
     * Returns null even though the layout holds vp_activity_problem_quey; that pager is given its
     * adapter directly in initViews.
     */
    override fun getViewPager(): ViewPager? {
        return null
    }

    /**
     * A missing extra becomes an empty string, so the title then reads " >". The "projectCode"
     * extra is what fills projectId.
     */
    override fun readIntentExtras() {
        intent?.also {
            projectName = it.getStringExtra("projectName") ?: ""
            projectId = it.getStringExtra("projectCode") ?: ""
        }
    }

    override fun getViewModelClass() = ProblemQueryViewModel::class.java

    override fun initViews() {
        top_title.setOnClickListener {
            TertiaryAreaPickActivity.startForResultFromActivity(
                this@ProblemQueryActivity,
                true,
                requestCode
            )
        }
        top_title.text = "$projectName >"
        cst_filter_purchase_problem_query.setOnClickListener {
            // Acts as a toggle: an open menu is closed, and a closed one opens on its first tab.
            if (!mDropDownMenu.isMenuClosed)
                mDropDownMenu.closeMenu()
            else
                mDropDownMenu.openMenu(0)
        }

        // The lateinit fragment must be assigned here before search, page selection or a picker
        // result touch it. Otherwise the first access throws.
        fragment = ProblemQueryItemFragment.newInstance(projectId).also {
            vp_activity_problem_quey.adapter = MFragmentAdapter(supportFragmentManager).apply {
                addFragment(it, "")
            }
        }
        // Only the search action is handled: it hides the keyboard and filters with the typed
        // text. Returning true consumes that action, while false leaves every other action to
        // default handling.
        et_search_content_problem_query.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val inputManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        et_search_content_problem_query.windowToken,
                        0
                    )
                    fragment.applyFilters(currentItems, v.text.toString())
                    true
                }
                else -> false
            }
        }


        // With a null view model, no filter groups are loaded at all.
        viewModel?.let {
            val dropMenuData = arrayListOf<ArrayList<Pair<String, ArrayList<FlowType>>>>()
            val filters = arrayListOf<Pair<String, ArrayList<FlowType>>>()
            // typeTimeValue is a span in milliseconds. For example, 604800000 = 7 × 24 × 3600 ×
            // 1000 is one week, and the others are 30, 90, 180 and 360 days. "全部" with 0 is
            // preselected.
            filters.add(
                "提交时间" to arrayListOf<FlowType>(
                    FlowType(0, 0, key = "-1", value = "全部", typeTimeValue = 0L, isSelected = true),
                    FlowType(0, 0, key = "0", value = "1周内", typeTimeValue = 604800000L),
                    FlowType(0, 0, key = "1", value = "1个月内", typeTimeValue = 2592000000L),
                    FlowType(0, 0, key = "2", value = "3个月内", typeTimeValue = 7776000000L),
                    FlowType(0, 0, key = "3", value = "半年内", typeTimeValue = 15552000000L),
                    FlowType(0, 0, key = "4", value = "1年内", typeTimeValue = 31104000000L)
                )
            )
            // Statuses use keys "0" to "5", the voided status uses "-2", and "全部" (key "-1")
            // starts selected.
            filters.add(
                "问题状态" to arrayListOf<FlowType>(
                    FlowType(0, 1, key = "-1", value = "全部", isSelected = true),
                    FlowType(0, 1, key = "0", value = "待确认"),
                    FlowType(0, 1, key = "1", value = "待处理"),
                    FlowType(0, 1, key = "2", value = "待审核"),
                    FlowType(0, 1, key = "3", value = "待挂起审核"),
                    FlowType(0, 1, key = "4", value = "挂起中"),
                    FlowType(0, 1, key = "5", value = "已归档"),
                    FlowType(0, 1, key = "-2", value = "已作废")
                )
            )

            // These titles name the three remote groups in the same order as the requests below.
            val headers = listOf("问题等级", "问题类型", "问题专业")
            // 前两组筛选条件在本地构建，其余从接口获取
            val groupIndex = Ref.IntRef().apply { element = 2 }
            // concat subscribes to each request only after the previous one completes. This keeps
            // results in the order level, type, major, matching headers.
            Helpers.startAndSubscribe(
                Observable.concat(
                    Helpers.ioToMain(it.model.api().getSystemDict("problem_level")),
                    Helpers.ioToMain(it.model.api().getProblemTypeFilter()),
                    Helpers.ioToMain(it.model.api().getProblemMajorFilter())
                ),
                {}, {},
                ProblemQueryFilterAction(it, groupIndex, filters, headers, dropMenuData),
                ProblemQueryMessageAction(it),
                ProblemQueryFilterErrorHandler.INSTANCE,
                it.autoDisposable.compositeDisposable
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // observe is called on the current value of flowTypeGroups, so if that value is null when
        // this runs, no observer is attached.
        viewModel?.flowTypeGroups?.value?.observe(this, Observer {
            setupFilterConditionPanel(it)
        })
    }

    override fun onPageSelected(position: Int) {
        // Applies the selected filters with an empty search text, ignoring whatever is in the
        // search box.
        fragment.applyFilters(currentItems, "")
    }

    override fun onBackPressed() {
        // Back first closes an open filter menu and finishes the activity only once the menu is
        // closed.
        if (mDropDownMenu.isMenuClosed)
            finish()
        else
            mDropDownMenu.closeMenu()
    }

    private fun setupFilterConditionPanel(dropDownMenuDataAll: ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>) {
        // 添加筛选View
        val dropMenus = mutableListOf<View>()
        // One inflated panel per group. Its index i tells the listeners which group and panel they
        // belong to.
        dropDownMenuDataAll.forEachIndexed { i, group ->
            layoutInflater.inflate(R.layout.expandable_gridview, null).also {
                it.findViewById<ExpandableListView>(R.id.expandable_list_view).run {
                    setAdapter(FlowGroupAdapter(this@ProblemQueryActivity, group))
                    // Every subgroup starts expanded, and GroupClickBlocker is installed as the
                    // group click listener.
                    for (n in group.indices) expandGroup(n)
                    setOnGroupClickListener(GroupClickBlocker.INSTANCE)
                }
                // The listeners receive the shared dropMenus list while it is still being filled.
                // Because it is the same list, panels added later are present by the time a click
                // happens.
                it.findViewById<TextView>(R.id.tv_rest_up_com_fragment)
                    .setOnClickListener(
                        TabSelectListener(
                            i,
                            it.findViewById(R.id.expandable_list_view),
                            group,
                            this@ProblemQueryActivity,
                            dropDownMenuDataAll,
                            dropMenus
                        )
                    )
                it.findViewById<TextView>(R.id.tv_confirm_up_com_fragment)
                    .setOnClickListener(DropMenuClickListener(i, this, dropDownMenuDataAll, dropMenus))
            }.let { d ->
                dropMenus.add(d)
            }
        }
        // 初始化DropDownMenu并添加弹出View
        getDropDownMenu().run {
            // The first argument is passed as null; only the panel views are supplied.
            setData(null, dropMenus)
            setDropDownMenuListener(DropMenuListener(this@ProblemQueryActivity, dropMenus, dropDownMenuDataAll))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold: the picker's code, RESULT_OK and a non-null intent.
        if (requestCode == this.requestCode &&
            resultCode == RESULT_OK &&
            data != null
        ) {
            val result =
                data.getParcelableExtra<TertiaryAreaResult>("data")
            result?.project?.run {
                val mProjectId = code ?: ""
                // Picking the current project again changes nothing. A project without a code maps
                // to "", which differs unless projectId is already empty.
                if (projectId != mProjectId) {
                    top_title.text = "$name >"
                    projectId = mProjectId
                    fragment.projectId = projectId
                    // When params is null, only the fragment's projectId field is updated before
                    // refresh.
                    fragment.params?.apply {
                        remove("projectId")
                        put("projectId", projectId)
                    }
                    fragment.refresh()
                }
            }
        }
    }
}
