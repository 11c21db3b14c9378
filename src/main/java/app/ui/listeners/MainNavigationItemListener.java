/*
 * Reacts to bottom-navigation taps on the main screen. It first resets the three tab icons to
 * their plain drawables. It then gives the tapped item its selected drawable and moves the
 * vp_content pager to the matching page. Pages are 0 for upcoming, 1 for work bench and 2 for me,
 * each lowered by one for an admin user.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.bridato.manager.data.UserInfo;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.widget.MViewPager;

import org.bridato.manager.R;

public final class MainNavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationItemListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menu) {
        // Each tab is looked up by id and skipped when the menu lacks it, so the reset still runs
        // for the tabs that exist.
        MainActivity owner = this.activity;
        int navView = org.bridato.manager.R.id.nav_view;
        MenuItem item = ((BottomNavigationView) owner.findCachedView(navView)).getMenu().findItem(R.id.navigation_upcoming);
        if (item != null) {
            item.setIcon(R.drawable.ic_nav_upcoming);
        }

        item = ((BottomNavigationView) this.activity.findCachedView(navView)).getMenu().findItem(R.id.navigation_work_bench);
        if (item != null) {
            item.setIcon(R.drawable.ic_nav_work_bench);
        }

        item = ((BottomNavigationView) this.activity.findCachedView(navView)).getMenu().findItem(R.id.navigation_me);
        if (item != null) {
            item.setIcon(R.drawable.ic_nav_me);
        }

        // Starts at 0, which is the upcoming page and also the result for any unmatched id.
        int position = 0;
        switch(menu.getItemId()) {
            case R.id.navigation_me:
                menu.setIcon(R.drawable.ic_nav_me_select);
                position = 2;
                break;
            case R.id.navigation_upcoming:
                menu.setIcon(R.drawable.navigation_upcoming_select);
                break;
            case R.id.navigation_work_bench:
                menu.setIcon(R.drawable.ic_nav_work_bench_select);
                position = 1;
                break;
            default:
                break;
        }

        // Admins have one tab less, so the page index shifts down by one.
        UserInfo userInfo = this.activity.getUserManager().userInfo;
        // Example: an admin who taps navigation_me gets position 2, which then drops to 1.
        if (userInfo != null && userInfo.isAdmin()) {
            --position;
        }

        int content = org.bridato.manager.R.id.vp_content;
        MViewPager pager = (MViewPager) this.activity.findCachedView(content);
        pager.setCurrentItem(position);
        // Returning true lets BottomNavigationView show the tapped item as selected.
        return true;
    }
}
