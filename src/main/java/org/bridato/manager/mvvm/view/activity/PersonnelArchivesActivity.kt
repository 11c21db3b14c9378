/*
 * Shows a searchable, filterable list of personnel archives for one project, with delete and
 * phone-call actions on each row. initViews seeds the view model's queryParams from intent extras
 * or the signed-in user's project, and passes the same project and selection to the work-area
 * fragment. It also registers both filter fragments with a FilterManager, whose results become
 * comma-separated id strings in fixedParams before refreshData runs. observeViewModel links list,
 * refresh and total-count updates to the views, and createController builds one row model per
 * archive.
 */
package org.bridato.manager.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import app.filter.FilterManager
import app.attendance.ui.PersonnelArchivesEpoxyModel
import app.ui.listeners.DeletePersonListener

import kotlinx.android.synthetic.main.activity_personnel_archives.*

import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.data.PersonnelArchives
import org.bridato.manager.data.WorkAreaShowBean
import org.bridato.manager.data.WorkCompany
import org.bridato.manager.mvvm.view.fragment.WorkAreaFragment
import org.bridato.manager.mvvm.view.fragment.WorkCompanyFragment
import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel

import org.bridato.manager.R

@AndroidEntryPoint
class PersonnelArchivesActivity :
    ArchiveFilterActivity<PersonnelArchives, PersonnelArchivesViewModel>(R.layout.activity_personnel_archives) {

    private val filterHelper = FilterManager()

    /**
     * These arguments are replaced in initViews by a bundle that also carries the project id, name
     * and selected id.
     */
    private val workAreaFragment = WorkAreaFragment().apply {
        arguments = Bundle().apply {
            putBoolean("isTopLevel", true)
        }
    }
    private val workCompanyFragment = WorkCompanyFragment()

    /**
     * Passed to requestPermissions by the call action and matched again in
     * onRequestPermissionsResult.
     */
    private val callPermissionRequestCode = 10111

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()

        filterHelper.addFilter(workAreaFragment)
        filterHelper.addFilter(workCompanyFragment)

        // Every viewModel?.x!! access below throws if viewModel or the map is null, so these maps
        // must exist before the listener or this method runs.
        filterHelper.listener = object : FilterManager.FilterListener {

            override fun onFilterResult(projectId: String, filterData: List<Any>, reset: Boolean) {

                setFiltrateVisible(false)

                val regionSb = StringBuffer()
                val companySb = StringBuffer()

                // Only WorkAreaShowBean and WorkCompany items are kept, and other types are
                // ignored. Regions 3 and 7 build "3,7,", which becomes "3,7" below, while no
                // companies gives "".
                filterData.forEach {
                    if (it is WorkAreaShowBean) {
                        regionSb.append(it.id)
                        regionSb.append(",")
                    } else if (it is WorkCompany) {
                        companySb.append(it.id)
                        companySb.append(",")
                    }
                }

                // Drop the trailing comma of each id list
                var regionId = regionSb.toString()
                viewModel?.fixedParams!!.put(
                    "regionId",
                    if (regionId.isEmpty()) "" else regionId.substring(0, regionId.length - 1)
                )

                var companyId = companySb.toString()
                viewModel?.fixedParams!!.put(
                    "companyId",
                    if (companyId.isEmpty()) "" else companyId.substring(0, companyId.length - 1)
                )

                // An empty projectId keeps the current project and section. A new project clears
                // sectionId so an old section is not sent along with it.
                if (projectId.isNotEmpty()) {
                    viewModel?.queryParams!!.put("sectionId", "")
                    viewModel?.queryParams!!.put("projectId", projectId)
                }
                refreshData()
            }
        }

        // The user's own project is the default, and a "projectCode" extra overrides it.
        var projectId = getUserManager().userInfo?.projectId?.toString() ?: ""
        intent.getStringExtra("projectCode")?.let {
            projectId = it
        }
        viewModel?.queryParams!!.put("projectId", projectId)

        // The work-area fragment is told which node to highlight. A non-empty regionId wins over
        // sectionId, which wins over projectId, because each is checked later. With sectionId "12"
        // and regionId "", selected stays "12".
        var selected = projectId
        intent.getStringExtra("sectionId")?.let {
            viewModel?.queryParams!!.put("sectionId", it)
            if (it.isNotEmpty()) {
                selected = it
            }
        }
        intent.getStringExtra("regionId")?.let {
            viewModel?.queryParams!!.put("regionId", it)
            if (it.isNotEmpty()) {
                selected = it
            }
        }

        var projectName = getUserManager().userInfo?.projectName ?: ""
        intent.getStringExtra("projectName")?.let {
            projectName = it
        }

        val workAreaArguments = Bundle()
        workAreaArguments.putString("projectId", projectId)
        workAreaArguments.putString("name", projectName)
        workAreaArguments.putBoolean("isTopLevel", true)
        workAreaArguments.putString("selectedId", selected)
        workAreaFragment.arguments = workAreaArguments

        // Only the search IME action is consumed. A blank query is consumed too, but it sends no
        // request and leaves any earlier keyWord in place.
        et_search_content.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchName = et_search_content.text.trim()
                if (searchName.isNotEmpty()) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                    viewModel?.queryParams!!.put("keyWord", searchName.toString())
                    refreshData()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        tab_choice.apply {
            tabMode = TabLayout.MODE_FIXED
            setSelectedTabIndicatorColor(resources.getColor(R.color.blue02A8F3))
            setTabTextColors(
                resources.getColor(R.color.text343434),
                resources.getColor(R.color.blue02A8F3)
            )
        }

        // Reading pagerAdapterLazy here builds the adapter on first use, and setupWithViewPager
        // takes the tab titles from it.
        vp_content.adapter = pagerAdapterLazy
        tab_choice.setupWithViewPager(vp_content)

        // The dimmed background closes the filter panel when tapped, and tv_back_top jumps the
        // list back to its first row.
        val onClickListener = View.OnClickListener { view ->
            if (view == vm_alpha_bg) {
                setFiltrateVisible(false)
            } else if (view == tv_back_top) {
                rlv_content.scrollToPosition(0)
            }
        }

        val listeners = arrayOf(vm_alpha_bg, tv_back_top)
        setOnClickListeners(listeners, onClickListener)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.apply {
            // Each observer is bound to this activity's lifecycle, so updates stop once it is
            // destroyed.
            listLiveData.observe(this@PersonnelArchivesActivity, {
                onListLoaded()
            })

            refreshFlag.observe(this@PersonnelArchivesActivity, {
                srl_activity_list.autoRefresh()
            })

            totalCount.observe(this@PersonnelArchivesActivity, {
                tv_sum.text = "共${it}人"
            })
        }
    }

    /**
     * The panel and its dimmed background always change together, so the background never stays
     * visible without the panel.
     */
    private fun setFiltrateVisible(visible: Boolean) {
        if (visible) {
            include_filtrate.visibility = View.VISIBLE
            vm_alpha_bg.visibility = View.VISIBLE
        }
        if (!visible) {
            include_filtrate.visibility = View.GONE
            vm_alpha_bg.visibility = View.GONE
        }
    }

    override fun getMenuResId(): Int =
        R.menu.filtrate_menu

    override fun getTitleResId(): Int =
        R.string.title_personnel_archives

    override fun getToolbar(): Toolbar = top_toolbar

    override fun getViewModelClass(): Class<PersonnelArchivesViewModel> =
        PersonnelArchivesViewModel::class.java

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.navigation_filtrate) {
            // The filter menu item toggles the panel from its current visibility.
            setFiltrateVisible(!(include_filtrate.visibility == View.VISIBLE))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, since the call action asks for CALL_PHONE alone. A
        // denial shows a toast. A grant does not place the pending call, so the user must tap call
        // again.
        if (requestCode == callPermissionRequestCode) {
            if (permissions.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast(R.string.call_permission_tip)
                }
            }
        }
    }

    /**
     * Built once, adding the area fragment first, then the company fragment. This order sets the
     * tab order.
     */
    private val pagerAdapterLazy by lazy {
        MFragmentAdapter(supportFragmentManager).apply {
            addFragment(workAreaFragment, getString(R.string.own_work_ares))
            addFragment(workCompanyFragment, getString(R.string.own_work_company))
        }
    }

    override fun createController(): TypedEpoxyController<List<PersonnelArchives>> = object : TypedEpoxyController<List<PersonnelArchives>>() {

        override fun buildModels(data: List<PersonnelArchives>?) {
            data?.forEachIndexed { index, archives ->
                PersonnelArchivesEpoxyModel().apply { id(index.toLong())
                    personalArchives = archives
                    // Deletion starts only from the dialog's positive button. The negative button
                    // just dismisses the dialog.
                    removeListener = View.OnClickListener {
                        AlertDialog.Builder(this@PersonnelArchivesActivity)
                            .setTitle(R.string.tip)
                            .setMessage(getString(R.string.delete_tip))
                            .setPositiveButton(
                                R.string.confirm,
                                DeletePersonListener(DeleteClickListener(this@PersonnelArchivesActivity, archives))
                            )
                            .setNegativeButton(R.string.cancel_close_apply, null)
                            .show()
                    }
                    // With CALL_PHONE granted, the number is dialled at once through ACTION_CALL
                    // and a tel: URI. Without it, only a permission request is made, and its
                    // answer arrives in onRequestPermissionsResult.
                    callListener = View.OnClickListener {
                        val requestCode = callPermissionRequestCode
                        if (ContextCompat.checkSelfPermission(
                                this@PersonnelArchivesActivity,
                                Manifest.permission.CALL_PHONE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val intent = Intent(Intent.ACTION_CALL)
                            intent.data = Uri.parse("tel:" + archives.tel)
                            startActivity(intent)
                        } else {
                            ActivityCompat.requestPermissions(
                                this@PersonnelArchivesActivity,
                                arrayOf(Manifest.permission.CALL_PHONE),
                                requestCode
                            )
                        }
                    }
                    }.addTo(this)
            }
        }
    }

    override fun getDividerColorResId(): Int =
        R.color.grayEEEEEE
    override fun getDividerHeightResId(): Int =
        R.dimen.divider_height

    companion object {
        const val initialIndex = 0
    }
}
