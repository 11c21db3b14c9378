/*
 * Shows project progress as rows of labelled bars, loading either track-laying or work-detail
 * figures from WorkReportViewModel. onPreCreate fixes the mode from the "type" argument.
 * bindViewModel reads the project from the host activity's intent, wires a project picker and
 * observes both live data streams. loadData requests the data that matches the mode. Each observer
 * clears a shared container and rebuilds it with createProgressItem, which sizes bars from the
 * screen width captured in onViewCreated.
 */
package org.bridato.manager.mvvm.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat

import app.util.Helpers

import org.bridato.manager.R
import org.bridato.manager.data.TertiaryAreaResult
import org.bridato.manager.data.TrackLayingDetail
import org.bridato.manager.data.WorkDetail
import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity
import org.bridato.manager.mvvm.view.fragment.base.BaseFragment
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel

@AndroidEntryPoint
class ProcessViewFragment : Hilt_ProcessViewFragment<WorkReportViewModel>() {
    private var projectName: String? = null
    /**
     * loadData throws NullPointerException while this is null, so it must first come from the
     * intent or the picker.
     */
    private var projectCode: String? = null
    /**
     * Pixel width of the default display, 0 until onViewCreated sets it.
     */
    private var screenWidth = 0
    /**
     * The value 2 selects track-laying data, and any other value selects work detail.
     */
    private var fragmentType = 1
    private val requestCode = 100
    override fun loadData() {
        viewModel?.apply {
            // type 2 shows track laying progress, any other type shows work progress
            val canLoadTrackLayingDetail = fragmentType == 2
            // The two checks exclude each other, so each call issues exactly one load.
            if (canLoadTrackLayingDetail) {
                loadTrackLayingDetail(projectCode ?: throw NullPointerException())
            }
            if (!canLoadTrackLayingDetail) {
                loadWorkDetail(projectCode ?: throw NullPointerException())
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        activity?.apply {
            projectName = this.intent.getStringExtra("projectName")
            projectCode = this.intent.getStringExtra("projectCode")
            requireView().findViewById<TextView>(R.id.tv_project_name).text = projectName
        }
        // Tapping the project name opens the picker, whose result comes back through
        // onActivityResult with this request code.
        requireView().findViewById<TextView>(R.id.tv_project_name).setOnClickListener {
            TertiaryAreaPickActivity.startForResultFromFragment(this, true, requestCode, false)
        }
        viewModel?.apply {
            (trackLayingLiveData.value as MutableLiveData<ArrayList<TrackLayingDetail>>).observe(this@ProcessViewFragment, { processList ->
                requireView().findViewById<LinearLayout>(R.id.ll_track_laying_content).removeAllViews()
                // Clearing first makes each emission replace the rows; each line then gets one bar
                // labelled like 30/120, spaced 8dp apart.
                for (trackLayingDetail in processList) {
                    val item = createProgressItem(
                        trackLayingDetail.lineName,
                        trackLayingDetail.curVal.toString() + "/" + trackLayingDetail.planVal,
                        trackLayingDetail.curVal,
                        trackLayingDetail.planVal
                    )
                    requireView().findViewById<LinearLayout>(R.id.ll_track_laying_content).addView(
                        item, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = Helpers.dp2px(8)
                        })
                }
            })
            (workDetailLiveData.value as MutableLiveData<Map<String, ArrayList<WorkDetail>>>).observe(this@ProcessViewFragment, { trackLayingList ->
                requireView().findViewById<LinearLayout>(R.id.ll_track_laying_content)
                    .removeAllViews()
                // Both observers fill the same container, so the last emission decides what is
                // shown. Each map key becomes a heading, with unknown keys reusing the rail-length
                // label, and the heading is followed by one bar per section with a kilometre
                // suffix.
                trackLayingList?.forEach { entry ->
                    val categoryNameRes = when (entry.key) {
                        "railLen" -> R.string.plan_track_laying_length
                        "pillowNum" -> R.string.plan_rail_num
                        "turnoutNum" -> R.string.plan_track_laying_num
                        "metalLen" -> R.string.plan_rail_length
                        else -> R.string.plan_rail_length
                    }
                    val categoryName = getString(categoryNameRes)
                    val item = entry.value
                    val lv: LinearLayout = LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_track_laying, null) as LinearLayout
                    lv.findViewById<TextView>(R.id.item_tv_name).text = categoryName
                    requireView().findViewById<LinearLayout>(R.id.ll_track_laying_content)
                        .addView(
                            lv, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = Helpers.dp2px(8)
                            })
                    // Section rows go inside the heading layout lv rather than the container, and
                    // they get no top margin.
                    item.forEach {
                        val pv = createProgressItem(
                            it.sectionName,
                            it.curVal.toString() + "/" + it.planVal + "公里",
                            it.curVal,
                            it.planVal
                        )
                        lv.addView(
                            pv, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            })
        }
    }

    private fun createProgressItem(
        name: String?,
        processText: String,
        curVal: Int,
        planVal: Int
    ): View {
        val layout = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_track_laying_process, null)
        layout.findViewById<TextView>(R.id.item_tv_name).text = name
        layout.findViewById<TextView>(R.id.item_tv_process).text = processText
        val processPercentProvider = {
            DecimalFormat("##%").format(curVal.toDouble() / planVal)
        }
        val fullPercentProvider = {
            "100%"
        }
        // When curVal equals planVal the label is "100%"; whenever valueIf yields null, the Elvis
        // falls back to the DecimalFormat result, for example curVal 3 and planVal 4 give 0.75,
        // shown as "75%".
        val percent = Helpers.valueIf(curVal == planVal, fullPercentProvider) ?: processPercentProvider()
        layout.findViewById<TextView>(R.id.item_tv_process_percent).text = percent
        val processLayout = layout.findViewById<LinearLayout>(R.id.item_ll_process)
        // The bar takes the same fraction of the screen width minus 50dp; with a 1080px screen and
        // 50dp being 150px, 3/4 gives (1080 - 150) * 0.75 = 697.5, truncated to 697px below.
        val processViewWidth = (screenWidth - Helpers.dp2px(50)) * (curVal.toFloat() / planVal)
        val bg = ImageView(requireContext()).apply {
            setBackgroundResource(R.drawable.bg_blue_round)
        }
        processLayout.addView(
            bg, LinearLayout.LayoutParams(
                processViewWidth.toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        return layout
    }

    override fun releaseViews() {
    }

    override fun onPreCreate() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all; in both cases the mode is not 2, so work detail loads.
        fragmentType = arguments?.getInt("type") ?: 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_process_view
    }

    override fun getViewModelClass(): Class<WorkReportViewModel> {
        return WorkReportViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // this.requestCode is the field, which the parameter of the same name shadows; only an OK
        // result from the picker is handled.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val res =
                    (it.getParcelableExtra<TertiaryAreaResult>("data"))
                // A result without a "data" parcel is ignored; otherwise the name, label and code
                // are replaced and loadData reloads in the current mode.
                if (res != null) {
                    projectName = res.project.name
                    requireView().findViewById<TextView>(R.id.tv_project_name).text = projectName
                    projectCode = res.project.code
                    loadData()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windowManager =
            requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = windowManager.defaultDisplay
        // Read once here, and every later createProgressItem call sizes its bar from it.
        screenWidth = dm.width
    }

    companion object {
        private const val defaultValue = 0
    }
}
