/*
 * Shows problems to follow up in six pages, one per status, under a drop-down filter menu whose
 * columns partly come from the server. loadData builds the submission-time column locally and
 * requests the level, type and major lists in sequence. ProblemFilterBuilder adds those columns
 * and publishes the groups, and bindViewModel observes them and passes them to setupDropMenu. A
 * filter choice goes only to the visible page, and each other page takes the current selection
 * when it is selected.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ui.listeners.ValidityCheck
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_problem_follow_up.*
import app.mvvm.callbacks.IssueFilterErrorCallback
import app.mvvm.callbacks.ProblemFilterBuilder
import app.mvvm.callbacks.ProblemFollowUpToastCallback
import kotlin.jvm.internal.Ref
import app.util.Helpers
import app.util.ioToMain
import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.data.FlowType
import org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel
import org.bridato.manager.widget.DropDownMenu

@AndroidEntryPoint
class ProblemFollowUpFragment : Hilt_ProblemFollowUpFragment<ProblemFollowUpViewModel>(), ValidityCheck {

    private val statusTitles: List<String> =
        listOf(
            "全部",
            "待确认",
            "待处理",
            "待审核",
            "待挂起审批",
            "挂起中"
        )

    /**
     * The status argument is the page index minus one, so "全部" at index 0 gets -1 and the other
     * five get 0 to 4. The adapter is lazy because childFragmentManager can only be read once the
     * fragment is attached.
     */
    private val adapter by lazy {

        val fragmentAdapter = MFragmentAdapter(childFragmentManager)
        statusTitles.forEachIndexed { index, statusTitle ->
            fragmentAdapter.addFragment(ProblemFollowUpItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", index - 1)
                }
            }, statusTitle)
        }
        return@lazy fragmentAdapter
    }

    override fun initView() {
        // The cast requires the app bar to sit directly in a CoordinatorLayout. The params are
        // assigned back so the zero top margin takes effect.
        appbar_layout_purchase.let {
            val layoutParams = it.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).topMargin = 0
            it.layoutParams = layoutParams
        }

        cst_filter_purchase.run {
            visibility = View.VISIBLE
            // The filter button toggles the menu, opening it at column 0, the submission-time
            // column.
            setOnClickListener {
                if (!mDropDownMenu.isMenuClosed()) {
                    mDropDownMenu.closeMenu()
                } else {
                    mDropDownMenu.openMenu(0)
                }

            }
        }


        vp_content.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (!mDropDownMenu.isMenuClosed()) {
                    mDropDownMenu.closeMenu()
                }

                // 获取当前的 fragment ， 去刷新筛选条件
                (currentFragment  as? ProblemFollowUpItemFragment)?.apply {
                    // Pushes the selection only when it is non-empty and differs from the page's
                    // own flowTypes in size or in some element, so an unchanged selection is not
                    // set again.
                    if (selectedFlowTypes.isNotEmpty() && (flowTypes.size != selectedFlowTypes.size || flowTypes.any { !selectedFlowTypes.contains(it) })) {
                        setFlowTypes(selectedFlowTypes)

                    }
                }
            }
        })
        setupViewPager()
    }

    override fun getLayoutId() = org.bridato.manager.R.layout.fragment_problem_follow_up

    override fun loadData() {
        viewModel?.also { viewModel ->
            val flows = ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>>()
            val data = ArrayList<Pair<String, ArrayList<FlowType>>>()
            val type1 = arrayListOf<FlowType>()
            // Uses the same time options as ApprovalFragment, but with ids "-1" then "0" to "4"
            // instead of "2" to "6".
            type1.add(FlowType(0, 0, "-1", "全部", 0, isSelected = true))
            type1.add(FlowType(0, 0, "0", "1周内", 7 * 24 * 3600 * 1000L))
            type1.add(FlowType(0, 0, "1", "1个月内", 30 * 24 * 3600 * 1000L))
            type1.add(FlowType(0, 0, "2", "3个月内", 3 * 30 * 24 * 3600 * 1000L))
            type1.add(FlowType(0, 0, "3", "半年内", 2 * 3 * 30 * 24 * 3600 * 1000L))
            type1.add(FlowType(0, 0, "4", "1年内", 12 * 30 * 24 * 3600 * 1000L))
            data.add(Pair("提交时间", type1))

            val titles = listOf("问题等级", "问题类型", "问题专业")
            // Starts at 1, one past the time column already in data, and is shared with
            // ProblemFilterBuilder as the responses come in.
            val index = Ref.IntRef().apply { element = 1 }

            // Observable.concat subscribes to the three requests one after another, so responses
            // arrive in titles order: level, type, major.
            Helpers.subscribeResponse(
                Observable.concat(
                    viewModel.model.api().getSystemDict("problem_level").ioToMain(),
                    viewModel.model.api().getProblemTypeFilter().ioToMain(),
                    viewModel.model.api().getProblemMajorFilter().ioToMain()
                ),
                {
                },
                // Builds one column per response and publishes the menu data (flows) after the
                // third one; if a request fails before then, the menu is never filled.
                ProblemFilterBuilder(viewModel, index, data, titles, flows),
                ProblemFollowUpToastCallback(viewModel),
                IssueFilterErrorCallback.INSTANCE
            )

        }


    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel?.apply {
            // The LiveData held in flowTypeGroups.value is observed with this fragment as
            // lifecycle owner, and each emitted set of groups rebuilds the drop-down menu.
            flowTypeGroups.value.observe(this@ProblemFollowUpFragment, Observer {
                this@ProblemFollowUpFragment.setupDropMenu(it)
            })
        }
    }

    override fun onMenuItemSelected(position: Int) {
        (currentFragment as? ProblemFollowUpItemFragment)?.setFlowTypes(selectedFlowTypes)
    }

    override fun getViewModelClass() = ProblemFollowUpViewModel::class.java

    override fun createAdapter(): MFragmentAdapter? {
        return adapter
    }

    override fun getViewPager(): ViewPager = vp_content

    //需要 重写  updateCurrentPage(position: Int) ，都需要进行 updateCurrentPage( setFlowTypes(args))
    override fun getMenuTitles(): List<String> = emptyList()

    /**
     * Returns true only when this call closed an open menu.
     */
    override fun isValid(): Boolean {
        return if (mDropDownMenu.isMenuClosed()) {
            false
        } else {
            mDropDownMenu.closeMenu()
            true
        }
    }

    override fun getDropDownMenu(): DropDownMenu {
        return mDropDownMenu
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
