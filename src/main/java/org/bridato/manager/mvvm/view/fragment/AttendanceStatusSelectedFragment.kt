/*
 * Shows a set of attendance-status choices as text views, highlights exactly one of them, and
 * reports the choice to a FilterObserver through the FilterCondition contract. initView attaches
 * one shared click listener to every option and to the reset and confirm buttons, then preselects
 * an option from the "status" argument. selectStatus moves the highlight and updates
 * mSelectedView, and getResult reads the tag of whichever view is selected.
 */
package org.bridato.manager.mvvm.view.fragment

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.filter.FilterCondition
import app.filter.FilterObserver

import org.bridato.manager.R
import org.bridato.manager.mvvm.view.fragment.base.BaseFragment
import org.bridato.manager.mvvm.viewmodel.BaseViewModel

class AttendanceStatusSelectedFragment : BaseFragment<BaseViewModel>(), FilterCondition {

    /**
     * Set by setObserver and null until then, so reset and confirm clicks notify nobody before an
     * observer is attached.
     */
    private var selectionListener: FilterObserver? = null
    private lateinit var mSelectedView: TextView
    override fun setObserver(listener: FilterObserver) {
        selectionListener = listener
    }

    override fun getResult(): Pair<String, List<Any>> {
        // Before initView runs, the lateinit field is unset, so the result falls back to an empty
        // status instead of throwing.
        val status = if (::mSelectedView.isInitialized) mSelectedView.tag as String else ""
        return Pair("", listOf(status))
    }

    override fun releaseViews() {
    }

    override fun initView() {
        val click = View.OnClickListener { view ->
            when (view) {
                requireView().findViewById<TextView>(R.id.tv_reset) -> {
                    val tvAll = requireView().findViewById<TextView>(R.id.tv_all)
                    selectStatus(tvAll)
                    // Reset first moves the highlight back to tv_all and then notifies with true;
                    // confirm notifies with false and keeps the current selection.
                    selectionListener?.onFilterChanged(true)
                }

                requireView().findViewById<TextView>(R.id.tv_sure) -> {
                    selectionListener?.onFilterChanged(false)
                }

                else -> {
                    if (view is TextView) {
                        selectStatus(view)
                    }
                }
            }
        }
        val tvAll = requireView().findViewById<TextView>(R.id.tv_all)
        val tvToWork = requireView().findViewById<TextView>(R.id.tv_to_work)
        val tvOffWork = requireView().findViewById<TextView>(R.id.tv_off_work)
        val tvFieldService = requireView().findViewById<TextView>(R.id.tv_field_service)
        val tvAskForLeave = requireView().findViewById<TextView>(R.id.tv_ask_for_leave)
        val tvNotClockedIn = requireView().findViewById<TextView>(R.id.tv_not_clocked_in)
        val tvReset = requireView().findViewById<TextView>(R.id.tv_reset)
        val tvSure = requireView().findViewById<TextView>(R.id.tv_sure)
        val views = arrayOf<View>(tvAll, tvToWork, tvOffWork, tvFieldService, tvAskForLeave, tvNotClockedIn, tvReset, tvSure)

        setOnClickListeners(views, click)
        // Must be assigned before any selectStatus call, which reads the previous selection; the
        // else branch then hits the early return in selectStatus, so tv_all keeps its layout
        // styling.
        mSelectedView = tvAll
        // Only the three listed argument values preselect a specific option; a missing or other
        // value leaves tv_all selected.
        when (arguments?.getString("status")) {
            "2" -> selectStatus(tvToWork)
            "5" -> selectStatus(tvAskForLeave)
            "4" -> selectStatus(tvFieldService)
            else -> selectStatus(tvAll)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_attendance_status_selected
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    /**
     * Swaps styling: the old choice gets the grey background and text, the new one the light-blue
     * background and blue text; picking the current choice again changes nothing.
     */
    private fun selectStatus(tv: TextView) {
        if (mSelectedView == tv) return
        mSelectedView.setBackgroundResource(R.drawable.bg_f2f2f2_rad_10dp)
        mSelectedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text9A9A9A))
        tv.setBackgroundResource(R.drawable.bg_ebf9ff_rad_10dp)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue02A8F3))
        mSelectedView = tv
    }
}
