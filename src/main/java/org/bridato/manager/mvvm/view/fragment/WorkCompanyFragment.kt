/*
 * Shows a company list in five tabs (all companies, then one tab per company type) and acts as a
 * filter condition whose result is the checked companies. loadData requests the list.
 * bindViewModel observes the resulting live data, keeps the whole list in selectedCompanies,
 * splits it by type and passes each part to its list fragment. The reset and confirm buttons
 * report to the FilterObserver given to setObserver. getResult reads the check flags from
 * selectedCompanies.
 */
package org.bridato.manager.mvvm.view.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.filter.FilterCondition
import app.filter.FilterObserver
import app.mvvm.callbacks.WorkCompanyErrorCallback
import app.mvvm.callbacks.WorkCompanyLoadCallback
import app.mvvm.callbacks.WorkCompanyLoadingDismissAction
import app.mvvm.callbacks.WorkCompanyToastCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.frament_work_company.*
import app.util.Helpers
import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.data.WorkCompany
import org.bridato.manager.mvvm.view.fragment.base.TabLayoutFragment
import org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel
import org.bridato.manager.R

@AndroidEntryPoint
class WorkCompanyFragment : Hilt_WorkCompanyFragment<WorkCompanyViewModel>(), FilterCondition {

    private var filterListener: FilterObserver? = null
    /**
     * Filled in initView in the same order as the adapter's tabs; the reset button walks it to
     * clear checks in every tab.
     */
    private val listFragments = ArrayList<WorkCompanyListFragment>()

    private val allFragment = WorkCompanyListFragment()

    private val organizationFragment = WorkCompanyListFragment()

    private val supervisingFragment = WorkCompanyListFragment()

    private val designFragment = WorkCompanyListFragment()

    private val developmentFragment = WorkCompanyListFragment()

    override fun getLayoutId(): Int {
        return R.layout.frament_work_company
    }

    override fun getViewModelClass(): Class<WorkCompanyViewModel> {
        return WorkCompanyViewModel::class.java
    }

    override fun initView() {
        setupViewPager()
        listFragments.add(allFragment)
        listFragments.add(organizationFragment)
        listFragments.add(supervisingFragment)
        listFragments.add(designFragment)
        listFragments.add(developmentFragment)
        vp_content.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}
        })
        // One listener serves both buttons and branches on which view was clicked; any other view
        // falls through with no effect.
        val onClickListener = View.OnClickListener {
            when (it) {
                tv_reset -> {
                    listFragments.forEach { workCompanyListFragment ->
                        workCompanyListFragment.items.forEach { baseItem ->
                            val workCompany = baseItem as WorkCompany
                            workCompany.isChecked = false
                        }
                        Helpers.logInfo("测试2")
                        // Rebuilt after unchecking so the cleared checks show in that tab's list.
                        workCompanyListFragment.rebuildController()
                    }
                    // Called once, after all five tabs are reset, with true; confirm calls it with
                    // false instead.
                    filterListener?.onFilterChanged(true)
                }
                tv_sure -> {
                    filterListener?.onFilterChanged(false)
                }
                else -> {
                }
            }
        }
        setOnClickListeners(
            arrayOf<View>(tv_reset, tv_sure), onClickListener
        )
    }

    override fun loadData() {
        // Does nothing while viewModel is null; otherwise the listCompany request is subscribed
        // with loading, load, toast and error callbacks that each receive the view model.
        viewModel?.let {
            Helpers.subscribeResponse(
                Helpers.ioToMain(it.workCompanyModel.api().listCompany()),
                WorkCompanyLoadingDismissAction(it),
                WorkCompanyLoadCallback(it),
                WorkCompanyToastCallback(it),
                WorkCompanyErrorCallback(it)
            )
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        (viewModel?.`companyListLiveData$delegate`?.value as MutableLiveData<ArrayList<WorkCompany>>).observe(this, {
            selectedCompanies.clear()
            selectedCompanies.addAll(it)
            val rootCompany = ArrayList<WorkCompany>()
            val supervisingCompany = ArrayList<WorkCompany>()
            val designCompany = ArrayList<WorkCompany>()
            val developmentCompany = ArrayList<WorkCompany>()
            // Types 0 to 3 go to development, design, supervising and organization; e.g. a company
            // of type 2 lands in supervisingFragment, and a type outside 0 to 3 appears only in
            // the all tab.
            it.forEach {
                when (it.type) {
                    0 -> {
                        developmentCompany.add(it)
                    }
                    1 -> {
                        designCompany.add(it)
                    }
                    2 -> {
                        supervisingCompany.add(it)
                    }
                    3 -> {
                        rootCompany.add(it)
                    }
                }
            }
            allFragment.showCompanies(it)
            organizationFragment.showCompanies(rootCompany)
            supervisingFragment.showCompanies(supervisingCompany)
            designFragment.showCompanies(designCompany)
            developmentFragment.showCompanies(developmentCompany)
        })
    }

    /**
     * Built on first access and cached, so every createAdapter call returns the same adapter; the
     * order of the addFragment calls sets the tab order.
     */
    private val adapterLazy = lazy {
        val adapter = MFragmentAdapter(childFragmentManager)
        adapter.addFragment(
            allFragment,
            getString(R.string.company_all)
        )
        adapter.addFragment(
            organizationFragment,
            getString(R.string.company_organization)
        )
        adapter.addFragment(
            supervisingFragment,
            getString(R.string.company_supervising)
        )
        adapter.addFragment(
            designFragment,
            getString(R.string.company_design)
        )
        adapter.addFragment(
            developmentFragment,
            getString(R.string.company_development)
        )
        return@lazy adapter
    }

    override fun createAdapter(): MFragmentAdapter {
        return adapterLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setObserver(listener: FilterObserver) {
        filterListener = listener
    }

    /**
     * Holds every company from the last emission, checked or not; only getResult filters it.
     */
    private val selectedCompanies = ArrayList<WorkCompany>()

    /**
     * Keeps only companies with isChecked set; before any emission the list is empty.
     */
    override fun getResult(): Pair<String, List<Any>> {
        val type = ""
        val filters = ArrayList<WorkCompany>()
        selectedCompanies.forEach {
            if (it.isChecked) {
                filters.add(it)
            }
        }
        return Pair(type, filters)
    }
}
