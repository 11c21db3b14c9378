/*
 * Shows approvals in two tabs, pending and approved, each an ApprovalItemFragment, under a
 * drop-down filter menu. initView fills the pager, loadData builds one group of filter columns per
 * tab and passes them to setupDropMenu, and onMenuItemSelected turns that tab's selected options
 * into request parameters on its fragment before refreshing it. The page index is also the tab id
 * of the options, so the page order and the group order in loadData must match.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.ui.listeners.ValidityCheck
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_upcoming.*
import org.bridato.manager.R
import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.data.FlowType
import org.bridato.manager.mvvm.viewmodel.UpCommingViewModel
import org.bridato.manager.widget.DropDownMenu

@AndroidEntryPoint
class ApprovalFragment : Hilt_ApprovalFragment<UpCommingViewModel>(), ValidityCheck {


    override fun initView() {
        setupViewPager()
        vp_content_upcomming_fragment.run {
            this.offscreenPageLimit = 2
            this.currentItem = 0
            val fragmentAdapter = MFragmentAdapter(childFragmentManager)
            // Page 0 gets type 0 (pending) and page 1 gets type 1 (approved), and these positions
            // are the tab ids matched in onMenuItemSelected.
            fragmentAdapter.addFragment(ApprovalItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 0)
                }
            }, getString(R.string.title_pending))
            fragmentAdapter.addFragment(ApprovalItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)

                }
            }, getString(R.string.title_approved))
            this.adapter = fragmentAdapter
        }

    }

    override fun loadData() {
        viewModel?.also {
            // Builds one entry per tab (i = 0 and 1), each with a time-range column and a
            // work-type column, and every option carries i as its first argument. Durations are in
            // milliseconds with 30-day months, so 7 * 24 * 3600 * 1000L = 604,800,000. The Int
            // product before the Long factor peaks at 12 * 30 * 24 * 3600 = 31,104,000, which does
            // not overflow.
            val datas: ArrayList<ArrayList<Pair<String, ArrayList<FlowType>>>> = arrayListOf()
            for (i in 0..1) {
                val data = ArrayList<Pair<String, ArrayList<FlowType>>>()

                val type1 = arrayListOf<FlowType>()
                type1.add(FlowType(i, 0, "-1", "全部", 0, isSelected = true))
                type1.add(FlowType(i, 0, "2", "1周内", 7 * 24 * 3600 * 1000L))
                type1.add(FlowType(i, 0, "3", "1个月内", 30 * 24 * 3600 * 1000L))
                type1.add(FlowType(i, 0, "4", "3个月内", 3 * 30 * 24 * 3600 * 1000L))
                type1.add(FlowType(i, 0, "5", "半年内", 2 * 3 * 30 * 24 * 3600 * 1000L))
                type1.add(FlowType(i, 0, "6", "1年内", 12 * 30 * 24 * 3600 * 1000L))
                data.add(Pair("时间段", type1))

                val type2 = arrayListOf<FlowType>()
                type2.add(FlowType(i, 1, "-1", "全部", isSelected = true))
                type2.add(FlowType(i, 1, "2", "周计划上报", typeWorkTypeValue = "week_plan"))
                type2.add(FlowType(i, 1, "3", "请点申请", typeWorkTypeValue = "work_apply"))
                type2.add(FlowType(i, 1, "4", "销点申请", typeWorkTypeValue = "cancel_apply"))

                data.add(Pair("工作类型", type2))
                datas.add(data)
            }
            setupDropMenu(datas)
        }

    }

    override fun onMenuItemSelected(position: Int) {
        val fragment = (vp_content_upcomming_fragment.adapter as MFragmentAdapter)
            .fragments[position] as ApprovalItemFragment
        with(fragment) {
            // Both keys are cleared first so an old filter does not survive a new choice. Only
            // options whose tabId equals this page's position are then applied.
            this.params?.remove("beginTime")
            this.params?.remove("flowType")
            selectedFlowTypes.filter { it.tabId == position }.forEach { item ->
                item.run {
                    // A time value of 0, as on the first time option, adds no beginTime.
                    if (typeTimeValue != 0L) {
                        this@with.params?.put("beginTime", typeTimeValue.toString())
                    }
                    if (typeWorkTypeValue!!.isNotEmpty()) {
                        this@with.params?.put("flowType", typeWorkTypeValue!!)
                    }
                }
            }

            refresh()
        }


    }

    override fun getViewModelClass() = UpCommingViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_upcoming

    override fun getViewPager(): ViewPager = vp_content_upcomming_fragment
    /**
     * Returns null because the pages are built and set directly in initView.
     */
    override fun createAdapter(): MFragmentAdapter? = null
    override fun getMenuTitles(): List<String> = listOf("待审批", "已审批")
    /**
     * Returns true only when it found the menu open and closed it. An already closed menu gives
     * false and changes nothing.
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
