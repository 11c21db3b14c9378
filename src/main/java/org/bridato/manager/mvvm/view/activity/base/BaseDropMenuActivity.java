/*
 * Ties the drop-down filter to an optional ViewPager and to a snapshot of chosen entries.
 * initViews registers the activity as page listener when getViewPager returns a pager, and
 * selectTab sends every tab change into onPageSelected, which subclasses override. addItems walks
 * the menu data and either records the selected entries into currentItems or resets the selection
 * from that list.
 */
package org.bridato.manager.mvvm.view.activity.base;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.widget.DropDownMenu;

/**
 * Screen with a drop-down filter menu (one panel per tab, built by the subclass). currentItems is
 * the snapshot of confirmed choices; closing the menu without confirming restores it.
 */
public abstract class BaseDropMenuActivity<V extends BaseViewModel> extends BaseActivity<V>
        implements ViewPager.OnPageChangeListener {

    public final ArrayList<FlowType> currentItems = new ArrayList<>();

    public BaseDropMenuActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract DropDownMenu getDropDownMenu();

    /**
     * Returns null by default, so selectTab calls onPageSelected directly.
     */
    public ViewPager getViewPager() {
        return null;
    }

    @Override
    public void initViews() {
        ViewPager viewPager = getViewPager();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    /* 选中第 index 个菜单页 */
    public void selectTab(int index) {
        ViewPager viewPager = getViewPager();
        // ViewPager sends no page change when asked for the page it already shows, so that case
        // and a missing pager call onPageSelected directly.
        if (viewPager == null || viewPager.getCurrentItem() == index) {
            onPageSelected(index);
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    public void updateMenuState(List<? extends List<?>> groupData, boolean record) {
        addItems(this, groupData, record);
    }

    /**
     * With record true every selected entry is appended to currentItems. With false every entry is
     * deselected, then reselected if currentItems holds one with the same tabId, groupId and key.
     */
    public static void addItems(BaseDropMenuActivity<?> activity, List<?> data, boolean record) {
        // data holds tabs; each tab is a list of Pairs whose second value is the list of FlowType
        // entries, and any other shape fails the casts.
        for (Object tab : data) {
            for (Object group : (List<?>) tab) {
                for (Object item : (List<?>) ((Pair<?, ?>) group).getSecond()) {
                    FlowType flowType = (FlowType) item;
                    if (record) {
                        // A null selected flag counts as not selected; entries are added to
                        // whatever currentItems already holds.
                        if (Boolean.TRUE.equals(flowType.isSelected())) {
                            activity.currentItems.add(flowType);
                        }
                    } else {
                        flowType.setSelected(false);
                        for (FlowType selected : activity.currentItems) {
                            if (Objects.equals(flowType.getTabId(), selected.getTabId())
                                    && Objects.equals(flowType.getGroupId(), selected.getGroupId())
                                    && flowType.getKey().equals(selected.getKey())) {
                                flowType.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
