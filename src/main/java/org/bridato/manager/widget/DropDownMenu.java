/*
 * Builds a tab row and a hidden, dimmed panel in code, then shows one supplied view at a time
 * inside the panel. openIndex is the single piece of state: -1 when closed, otherwise the index of
 * the panel on show. openMenu and closeMenu keep it in step with the panel's visibility and
 * contents. setData must run before openMenu, because the index is looked up in the view list
 * setData stored.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down filter menu laid over a screen: an optional row of tab titles and, below it, the
 * panel of the open tab (one view per tab, given by setData) over a dimmed backdrop. Tapping a
 * title opens that tab's panel (or closes it when already open); tapping the backdrop closes it.
 * The MenuListener hears of opening, closing and tab taps.
 */
public class DropDownMenu extends LinearLayout {
    public interface MenuListener {
        void onMenuOpened();

        void onTabSelected(int index);

        void onClose();
    }

    private final LinearLayout tabRow;
    private final FrameLayout panel;
    private final List<View> menuViews = new ArrayList<>();
    private MenuListener listener;
    /**
     * -1 marks the closed state that isMenuClosed tests.
     */
    private int openIndex = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        // Alpha 0x88 gives the half-transparent black backdrop. Its click listener closes the
        // menu, and taps on the content do not reach it because openMenu makes that content
        // clickable.
        panel.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        panel.setVisibility(GONE);
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Titles (null for none) and the panel of each tab, matched by index. */
    public void setData(List<String> titles, List<View> views) {
        // The views are copied into menuViews, so later changes to the caller's list do not affect
        // the menu. A panel that is already open stays on screen until it is closed.
        menuViews.clear();
        menuViews.addAll(views);
        tabRow.removeAllViews();
        // With no titles the tab row stays empty, and panels can open only through openMenu.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener hears the tap before the panel changes, so within
                        // onTabSelected, isMenuClosed still reports the previous state.
                        listener.onTabSelected(index);
                    }
                    if (openIndex == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally: with three titles, each takes a third.
            tabRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setDropDownMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    public void openMenu(int index) {
        panel.removeAllViews();
        // The index must lie within the list given to setData.
        View view = menuViews.get(index);
        // A view can have only one parent, so it is detached from its current parent before being
        // added.
        if (view.getParent() != null) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        view.setClickable(true);
        panel.addView(view);
        panel.setVisibility(VISIBLE);
        // Opening another tab while one is open swaps the content without calling onClose. Only
        // onMenuOpened fires.
        openIndex = index;
        if (listener != null) {
            listener.onMenuOpened();
        }
    }

    public void closeMenu() {
        closeMenu(true);
    }

    /** Hides the open panel; the listener's onClose runs when notify is true. */
    public void closeMenu(boolean notify) {
        // A second close returns here, so onClose fires at most once per opening.
        if (isMenuClosed()) {
            return;
        }
        panel.setVisibility(GONE);
        // Removing the content lets the same view be added again by the next openMenu.
        panel.removeAllViews();
        openIndex = -1;
        if (notify && listener != null) {
            listener.onClose();
        }
    }

    public boolean isMenuClosed() {
        return openIndex == -1;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
