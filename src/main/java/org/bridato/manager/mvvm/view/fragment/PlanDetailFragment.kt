/*
 * Fills a read-only detail screen for one plan from a PlanDetailItem passed in the fragment
 * arguments under "data". initView copies each field into its TextView once, and nothing is loaded
 * or edited afterwards.
 */
package org.bridato.manager.mvvm.view.fragment

import android.widget.TextView

import dagger.hilt.android.AndroidEntryPoint

import app.util.Helpers

import org.bridato.manager.R
import org.bridato.manager.data.PlanDetailItem
import org.bridato.manager.mvvm.view.fragment.base.BaseFragment
import org.bridato.manager.mvvm.viewmodel.BaseViewModel

@AndroidEntryPoint
class PlanDetailFragment : BaseFragment<BaseViewModel>(){
    override fun releaseViews() {
    }

    override fun initView() {
        // The fragment must be created with a PlanDetailItem under "data"; a missing entry makes
        // this non-null cast throw.
        val data = arguments?.getSerializable("data") as PlanDetailItem
        requireView().findViewById<TextView>(R.id.tv_region_site).text = data.workAreaName
        requireView().findViewById<TextView>(R.id.tv_left_right_line).text = data.workLineName
        requireView().findViewById<TextView>(R.id.tv_build_content).text = data.content
        // Start and end times go through Helpers.formatTime with a year-to-seconds pattern, while
        // the other fields are shown as stored.
        requireView().findViewById<TextView>(R.id.tv_build_start_time).text = Helpers.formatTime(data.startTime, "yyyy-MM-dd HH:mm:ss")
        requireView().findViewById<TextView>(R.id.tv_build_end_time).text = Helpers.formatTime(data.endTime, "yyyy-MM-dd HH:mm:ss")
        // workerNum is converted to a string because the text property takes a CharSequence, not
        // an Int.
        requireView().findViewById<TextView>(R.id.tv_plan_man_count).text = data.workerNum.toString()
        requireView().findViewById<TextView>(R.id.tv_main_tool).text = data.tools
        requireView().findViewById<TextView>(R.id.tv_protect).text = data.safeContent
        requireView().findViewById<TextView>(R.id.tv_securate).text = data.safeUser
        requireView().findViewById<TextView>(R.id.tv_securate_phone).text = data.safeUserTel
        requireView().findViewById<TextView>(R.id.tv_duty_man).text = data.principal
        requireView().findViewById<TextView>(R.id.tv_duty_man_phone).text = data.principalTel
        requireView().findViewById<TextView>(R.id.tv_remark).text = data.remark
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plan_detail
    }

    /**
     * releaseViews is empty here, so tearing down the view runs only the base class cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }
}
