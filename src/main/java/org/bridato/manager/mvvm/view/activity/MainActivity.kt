/*
 * Hosts the main screen, made of a ViewPager of fragments and a bottom navigation bar, both chosen
 * by the user's role. Non-admins get three pages (upcoming, work bench, me). Admins get two pages
 * and a different menu, so page indices differ per role. A back press first goes to the current
 * page through ValidityCheck. Only when the page does not handle it does the double-press exit
 * apply.
 */
package org.bridato.manager.mvvm.view.activity

import app.ui.listeners.MainNavigationItemListener
import app.ui.listeners.ValidityCheck
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_main.*
import app.util.Helpers
import org.bridato.manager.adapter.MFragmentAdapter
import org.bridato.manager.mvvm.viewmodel.BaseViewModel
import org.bridato.manager.mvvm.view.fragment.MeFragment
import org.bridato.manager.mvvm.view.fragment.WorkBenchFragment
import org.bridato.manager.mvvm.view.fragment.upcomming.UpCommingFragment
import org.bridato.manager.R

/**
 * 主界面，
 * 1.待办
 * 2.工作平台
 * 3.我的
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<BaseViewModel>(R.layout.activity_main) {


    //页卡内容
    private val fragmentAdapter: MFragmentAdapter by lazy {
        val adapter = MFragmentAdapter(supportFragmentManager)
        //管理员不显示待办
        if (getUserManager().userInfo?.isAdmin() == false) {
            adapter.addFragment(UpCommingFragment(), getString(R.string.title_upcoming))
        }
        adapter.addFragment(WorkBenchFragment(), getString(R.string.title_work_bench))
        adapter.addFragment(MeFragment(), getString(R.string.title_me))
        adapter
    }

    override fun initViews() {
        vp_content.apply {
            // A limit of 3 covers every page in either role, so no fragment is destroyed while
            // swiping.
            offscreenPageLimit = 3
            currentItem = 0
            adapter = fragmentAdapter
            addOnPageChangeListener(EmptyPageChangeListener())
        }
        val menuRes = if (getUserManager().userInfo?.isAdmin() == true) {
            R.menu.bottom_nav_menu_root
        } else {
            R.menu.bottom_nav_menu
        }
        // A null tint list keeps each menu icon's own drawable colors instead of a tint.
        nav_view.itemIconTintList = null
        nav_view.inflateMenu(menuRes)
        // 根据角色状态设置不同图片
        if (getUserManager().userInfo?.isAdmin() == true) {
            // The admin menu marks the work bench item with its selected icon from the start.
            nav_view.menu.findItem(R.id.navigation_work_bench)?.setIcon(R.drawable.ic_nav_work_bench_select)
        }
        nav_view.setOnNavigationItemSelectedListener(MainNavigationItemListener(this))
    }

    /**
     * 0 means no back press has been recorded yet. It is compared against DEFAULT_VALUE.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * When the current page's isValid() returns true, nothing else happens here and the activity
     * stays open.
     */
    override fun onBackPressed() {
        //执行待办、工作平台、我的页面的返回键操作
        if (!(fragmentAdapter.fragments[vp_content.currentItem] as ValidityCheck).isValid()) {
            // The first press, or one at least 2 units of Helpers.nowSeconds() after the last, only shows the
            // hint and records the time; a quicker second press finishes.
            if (lastBackPressTime == DEFAULT_VALUE.toLong() || Helpers.nowSeconds() - lastBackPressTime >= 2) {
                //提示再按一次
                lastBackPressTime = Helpers.nowSeconds()
                showToast(R.string.press_2_exit)
            } else {
                //退出
                finish()
            }
        }
    }

    companion object {
        /**
         * The marker for "no back press yet" in lastBackPressTime.
         */
        private const val DEFAULT_VALUE = 0
    }
}
