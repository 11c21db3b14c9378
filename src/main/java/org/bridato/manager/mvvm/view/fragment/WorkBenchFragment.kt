/*
 * Shows a workbench screen with a header naming the current project scope, four attendance count
 * tiles, and a permission-filtered grid of menu buttons. The view model's LiveData streams feed
 * the views: menu data rebuilds the grid and sets the two access flags, a string triple fills the
 * header, and sign counts fill the tiles. The scope fields are filled from the user's info, the
 * strings stream or the area picker's result, and are sent as extras whenever a tile opens a
 * screen. Each menu button stores an intent action in its tag, which the fragment-level onClick
 * turns into an Intent.
 */
package org.bridato.manager.mvvm.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners.ValidityCheck
import app.util.Helpers
import org.bridato.manager.R
import org.bridato.manager.data.MenuItem
import org.bridato.manager.data.TertiaryAreaResult
import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity
import org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel

@AndroidEntryPoint
class WorkBenchFragment : Hilt_WorkBenchFragment<WorkBenchViewModel>(), View.OnClickListener, ValidityCheck {
    override fun getViewModelClass(): Class<WorkBenchViewModel> = WorkBenchViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_work_bench

    /**
     * Gate the personnel and attendance tiles. Only the menu observer sets them, and only ever to
     * true, so once granted they stay on for the fragment's life.
     */
    private var hasPersonnelAccess = false
    private var hasAttendanceAccess = false
    private val displayMetrics = DisplayMetrics()


    /**
     * The current scope sent as extras by the tiles. Empty strings mean the scope is unset until
     * user info or a picker result fills it.
     */
    private var projectCode = ""
    private var projectName = ""

    private var sectionId = ""
    private var regionId = ""

    /**
     * getRealMetrics fills the full physical display size. addMenuSection later divides its width
     * by five to size each menu button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    }

    /**
     * Wires the header and tile clicks to one listener and sets up pull-to-refresh.
     */
    override fun initView() {
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each branch compares against a fresh findViewById lookup by equality. The number
                // view and the label view of each tile open the same screen with the same extras,
                // so a tap on either works.
                when (v) {
                    // Opens the area picker with this fragment's requestCode.
                    requireView().findViewById<TextView>(R.id.tv_project_name) -> TertiaryAreaPickActivity.startForResultFromFragment(
                        this@WorkBenchFragment,
                        false,
                        requestCode,
                        true
                    )
                    requireView().findViewById<TextView>(R.id.tv_should_go_to_num) -> {
                        // The return leaves onClick, so a tap does nothing until personnel access
                        // has been granted.
                        if (!hasPersonnelAccess) return
                        startActivity(
                            Intent("personnel_archives")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_should_go_to) -> {
                        if (!hasPersonnelAccess) return
                        startActivity(
                            Intent("personnel_archives")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_actually_num) -> {
                        // Attendance tiles differ only in the status extra: "2" for the
                        // actual-count pair, "4" for field service and "5" for late.
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "2")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_actually) -> {
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "2")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_field_service_num) -> {
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "4")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_field_service) -> {
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "4")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_late_num) -> {
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "5")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }
                    requireView().findViewById<TextView>(R.id.tv_late) -> {
                        if (!hasAttendanceAccess) return
                        startActivity(
                            Intent("attendance_record")
                                .putExtra("status", "5")
                                .putExtra("projectCode", projectCode)
                                .putExtra("projectName", projectName)
                                .putExtra("sectionId", sectionId)
                                .putExtra("regionId", regionId)
                        )
                    }

                }
            }
        }
        setOnClickListeners(arrayOf<View>(
            requireView().findViewById<TextView>(R.id.tv_project_name),
            requireView().findViewById<TextView>(R.id.tv_should_go_to_num),
            requireView().findViewById<TextView>(R.id.tv_should_go_to),
            requireView().findViewById<TextView>(R.id.tv_actually_num),
            requireView().findViewById<TextView>(R.id.tv_actually),
            requireView().findViewById<TextView>(R.id.tv_field_service_num),
            requireView().findViewById<TextView>(R.id.tv_field_service),
            requireView().findViewById<TextView>(R.id.tv_late_num),
            requireView().findViewById<TextView>(R.id.tv_late)),
            onClickListener
        )
        // Refresh asks the view model to refetch user info and ends the spinner at once, without
        // waiting for the fetch to finish.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener {
            viewModel?.fetchUserInfo()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
        }
        // The screen has nothing to page, so only pull-down refresh is enabled.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
    }

    /**
     * Icons are looked up by the button's display name, so a renamed menu item loses its icon. The
     * two scan entries share one drawable.
     */
    private val menuIcons: Map<String, Int> = mapOf(
        "人员调入" to R.drawable.ic_menu_people_in, "人员档案" to R.drawable.ic_menu_people_doc,
        "考勤打卡" to R.drawable.ic_menu_clock_in, "考勤统计" to R.drawable.ic_menu_attendance_statistics,
        "考勤记录" to R.drawable.ic_menu_attendance_record, "地铁防疫" to R.drawable.prevent,
        "扫码验证" to R.drawable.ic_menu_scan, "扫码巡检" to R.drawable.ic_menu_scan,
        "作业令" to R.drawable.ic_menu_operation, "问题提交" to R.drawable.ic_menu_problem,
        "问题查询" to R.drawable.ic_menu_question_query, "巡检记录" to R.drawable.ic_menu_inspection_record,
        "工作填报" to R.drawable.ic_menu_work_record, "铺轨填报" to R.drawable.ic_menu_track_laying,
        "进度查看" to R.drawable.ic_menu_schedule, "留言板" to R.drawable.ic_menu_message_board
    )

    /**
     * Picks the sign-detail filter from the user's role. Admin or "all" sends no filters,
     * "project" sends only the project, and "section" sends project and section. Any other role
     * sends all three. The arguments run project, region, section, so the section id goes third.
     */
    override fun loadData() {
        viewModel?.let {
            it.filterMenuAvailable()
            val userInfo = it.userManager.userInfo
            userInfo?.let { info ->
                if (info.isAdmin() || info.selectRole == "all") {
                    it.loadSignDetail(null, null, null)
                } else {
                    if (info.selectRole == "project") {
                        it.loadSignDetail(info.projectId.toString(), null, null)
                    } else if (info.selectRole == "section") {
                        it.loadSignDetail(info.projectId.toString(), null, info.sectionId.toString())
                    } else {
                        it.loadSignDetail(info.projectId.toString(), info.regionId.toString(), info.sectionId.toString())
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // A missing view model or user info counts as non-admin here, and the non-admin path then
        // reads userInfo with a non-null assertion.
        val isAdmin = viewModel?.let { vm -> vm.userManager.userInfo?.isAdmin() } ?: false
        if (isAdmin) {
            requireView().findViewById<TextView>(R.id.tv_project_name).text = getString(R.string.all_project)
        } else {
            val info = viewModel?.userManager?.userInfo!!
            projectCode = info.projectId.toString()
            projectName = info.projectName
            // Only "region" and "section" set the narrower ids. Other roles leave them as they
            // were, which is empty on first bind.
            when (info.selectRole) {
                "region" -> {
                    sectionId = info.sectionId.toString()
                    regionId = info.regionId.toString()
                }
                "section" -> {
                    sectionId = info.sectionId.toString()
                }
            }
            requireView().findViewById<TextView>(R.id.tv_project_name).text = when (info.selectRole) {
                "all" -> {
                    getString(R.string.all_project)
                }
                "project" -> {
                    info.projectName
                }
                "section" -> {
                    "${info.projectName}/${info.sectionName}"
                }
                else -> {
                    "${info.projectName}/${info.sectionName}/${info.regionName}"
                }
            }
            // A project code of "" or "0" hides both the attention block and the project name. For
            // example, a user whose projectId prints as "0" sees neither.
            if (projectCode.isEmpty() || projectCode == "0") {
                requireView().findViewById<ConstraintLayout>(R.id.cl_attention).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_project_name).visibility = View.INVISIBLE
            }
        }
        viewModel?.let { vm ->
            vm.menuLiveData.observe(this) { it ->
                if (requireView().findViewById<LinearLayout>(R.id.ll_menu_parent).childCount > 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_menu_parent).removeAllViews()
                }
                it.first.forEach { menu ->
                    if (it.second == null) {
                        addMenuSection(menu.name, menu.items!!, null)
                        hasPersonnelAccess = true
                        hasAttendanceAccess = true
                    } else {
                        // A section is drawn only when its exact key is in the list. All keys
                        // containing that key are then passed on. For example, keys ["work",
                        // "work:a"] and menu key "work" give relatedChildren ["work", "work:a"].
                        val childrenMenu = it.second?.firstOrNull { children ->
                            children == menu.key
                        }
                        if (childrenMenu?.isNotEmpty() == true) {
                            val relatedChildren = mutableListOf<String>()
                            it.second?.forEach { item ->
                                if (item.contains(menu.key)) {
                                    relatedChildren.add(item)
                                }
                            }
                            addMenuSection(menu.name, menu.items!!, relatedChildren)
                        }
                    }
                }
                // Besides the menu pass, these two keys alone grant tile access when a key list is
                // present.
                it.second?.forEach { key ->
                    when (key) {
                        "app:m:control:userFile" -> {
                            hasPersonnelAccess = true
                        }
                        "app:m:control:dutyRecord" -> {
                            hasAttendanceAccess = true
                        }
                    }
                }
            }
            // The triple carries company name, project name and project code in that order. For
            // admins, the company line is then replaced by the user's name.
            vm.stringsLiveData.observe(this) {
                requireView().findViewById<TextView>(R.id.tv_company_name).text = it.first
                projectName = it.second
                projectCode = it.third
                // Recomputes the header label with the same role rules as bindViewModel, because
                // this stream can arrive after it.
                viewModel?.let { model ->
                    val userInfo = model.userManager.userInfo
                    userInfo?.let { uInfo ->
                        if (uInfo.isAdmin()) {
                            requireView().findViewById<TextView>(R.id.tv_project_name).text =
                                getString(R.string.all_project)
                            requireView().findViewById<TextView>(R.id.tv_company_name).text =
                                uInfo.name
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_project_name).text = when (uInfo.selectRole) {
                                "all" -> {
                                    getString(R.string.all_project)
                                }
                                "project" -> {
                                    uInfo.projectName
                                }
                                "section" -> {
                                    "${uInfo.projectName}/${uInfo.sectionName}"
                                }
                                else -> {
                                    "${uInfo.projectName}/${uInfo.sectionName}/${uInfo.regionName}"
                                }
                            }
                        }
                    }
                }
            }
            // The late tile shows leaveCount.
            vm.signLiveData.observe(this) {
                requireView().findViewById<TextView>(R.id.tv_should_go_to_num).text = it.planCount.toString()
                requireView().findViewById<TextView>(R.id.tv_actually_num).text = it.signCount.toString()
                requireView().findViewById<TextView>(R.id.tv_field_service_num).text = it.outCount.toString()
                requireView().findViewById<TextView>(R.id.tv_late_num).text = it.leaveCount.toString()
            }
        }
    }

    /**
     * Builds one titled section whose buttons are laid out five per row. With no key list every
     * item is shown in order. Otherwise items follow the key order, and keys matching no item are
     * skipped.
     */
    private fun addMenuSection(title: String, data: List<MenuItem>, childrenMenu: List<String>?) {
        // Inflated without a parent, so the params built at the end decide its size inside
        // ll_menu_parent.
        val ll = LayoutInflater.from(requireContext()).inflate(R.layout.item_menu, null)
        val menuItBox = ll.findViewById<LinearLayout>(R.id.item_menu_box)
        val tvMenuName = ll.findViewById<TextView>(R.id.item_menu_name)
        tvMenuName.text = title
        // A placeholder row that index 0 replaces before any button is added. If no button is
        // added, it is never attached.
        var subView = LinearLayout(activity)
        if (childrenMenu == null) {
            data.forEachIndexed { index, menuItem ->
                //  图标不够用时，进行换行
                if (index % 5 == 0) {
                    subView = LinearLayout(activity)
                    subView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = resources.getDimension(R.dimen.dp_16).toInt()
                    }
                    menuItBox.addView(subView)
                }
                subView.addView(
                    createMenuButton(menuItem.name, menuItem.page),
                    LinearLayout.LayoutParams(displayMetrics.widthPixels / 5, LinearLayout.LayoutParams.MATCH_PARENT)
                )
            }
        } else {
            // Counts only the buttons actually added, so skipped keys don't leave gaps in a row.
            var index = 0
            childrenMenu.forEach { menuKey ->
                val menuItem = data.firstOrNull {
                    it.key == menuKey
                }
                menuItem?.let {
                    //  图标不够用时，进行换行
                    if (index % 5 == 0) {
                        subView = LinearLayout(activity)
                        subView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin = resources.getDimension(R.dimen.dp_16).toInt()
                        }
                        menuItBox.addView(subView)
                    }
                    subView.addView(
                        createMenuButton(menuItem.name, menuItem.page),
                        LinearLayout.LayoutParams(displayMetrics.widthPixels / 5, LinearLayout.LayoutParams.MATCH_PARENT)
                    )
                    index++
                }
            }
        }

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = Helpers.dp2px(8)
        requireView().findViewById<LinearLayout>(R.id.ll_menu_parent).addView(ll, lp)
    }

    /**
     * The page string stored in the tag becomes the intent action in onClick. This fragment
     * handles every button's clicks.
     */
    private fun createMenuButton(name: String, page: String): View {
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_menu_btn, null)
        v.tag = page
        v.setOnClickListener(this)
        val ivIcon = v.findViewById<ImageView>(R.id.iv_item_icon)
        val tvName = v.findViewById<TextView>(R.id.tv_item_menu_name)
        tvName.text = name
        tvName.setTextColor(ContextCompat.getColor(requireContext(), R.color.text9A9A9A))
        Helpers.setTextSizeRes(tvName, R.dimen.text13)
        tvName.gravity = Gravity.CENTER
        // Names missing from menuIcons keep whatever image the item layout sets.
        menuIcons[name]?.let {
            ivIcon.setImageResource(it)
        }
        return v
    }

    /**
     * The tag is the intent action. A few actions get extras from the logged-in user, with empty
     * strings when the info is missing. Any exception, such as no activity matching the action, is
     * caught and shown as a toast.
     */
    override fun onClick(v: View) {
        val page = v.tag as String
        try {
            val intent: Intent
            when (page) {
                "personnel_archives" -> {
                    intent = Intent(page).putExtra("projectCode", userManager.userInfo?.projectId?.toString() ?: "")
                }
                "scanner" -> {
                    intent = Intent(page)
                    // Both scan entries share the "scanner" action, so the button's label decides
                    // whether the patrol type extra is added.
                    if (v.findViewById<TextView>(R.id.tv_item_menu_name).text.toString() == "扫码巡检") {
                        intent.putExtra("type", "app:m:patrol:scan")
                    }
                }
                "problem_query" -> {
                    intent = Intent(page)
                        .putExtra("projectName", userManager.userInfo?.projectName ?: "")
                        .putExtra("projectCode", userManager.userInfo?.projectId?.toString() ?: "")
                }
                "progress_view" -> {
                    intent = Intent(page)
                        .putExtra("projectName", userManager.userInfo?.projectName ?: "")
                        .putExtra("projectCode", userManager.userInfo?.projectId?.toString() ?: "")
                }
                else -> {
                    intent = Intent(page)
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            showToast("页面未找到")
        }
    }

    /**
     * A null result resets the scope to the user's own ids and labels the header as all projects.
     * The result?. calls then pass three nulls to loadSignDetail. A non-null result takes codes
     * from the picked project, section and region, with empty strings when section or region is
     * absent.
     */
    override fun onTertiaryAreaResult(result: TertiaryAreaResult?) {
        if (result == null) {
            requireView().findViewById<TextView>(R.id.tv_project_name).text = getString(R.string.all_project)
            projectCode = userManager.userInfo?.projectId?.toString() ?: ""
            projectName = userManager.userInfo?.projectName ?: ""
            sectionId = userManager.userInfo?.sectionId?.toString() ?: ""
            regionId = userManager.userInfo?.regionId?.toString() ?: ""
        } else {
            projectCode = result.project.code
            projectName = result.project.name
            sectionId = result.section?.code ?: ""
            regionId = result.region?.code ?: ""
            val sectionName = result.section?.name
            val regionName = result.region?.name
            requireView().findViewById<TextView>(R.id.tv_project_name).text =
                if (sectionName.isNullOrEmpty()) projectName else if (regionName.isNullOrEmpty()) "$projectName/$sectionName" else "$projectName/$sectionName/$regionName"
        }
        // Same argument order as in loadData: project, region, section.
        viewModel?.loadSignDetail(
            result?.project?.code,
            result?.region?.code,
            result?.section?.code
        )
    }

    /**
     * Always reports not valid to ValidityCheck.
     */
    override fun isValid(): Boolean = false

    companion object {
        const val defaultStatus = 0
    }

}
