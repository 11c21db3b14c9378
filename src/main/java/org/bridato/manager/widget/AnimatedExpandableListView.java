/*
 * Lets an expandable list fade a group's child rows in as it opens and out before it closes.
 * setAdapter registers the list with its AnimatedAdapter. The adapter keeps one GroupInfo per
 * group position, and in getChildView it starts an alpha animation on rows from firstChildPosition
 * on. When the first animated row finishes, animating is cleared, and for a collapse collapseGroup
 * is posted to the list, so the group shuts only after its rows have faded.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups open and close with a fade of their child rows. The screen
 * marks a group for animation through its adapter: adapter.getGroupInfo(group) gives the group's
 * state (animating, expanding or collapsing, the first child to animate, and dummyHeight -1 for no
 * animation); then it calls expandGroup, or notifyDataSetChanged
 * for a collapse, which the adapter finishes with collapseGroup once the rows have faded out.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * Length of each row's fade in milliseconds, as passed to ViewPropertyAnimator.setDuration.
     */
    private static final long DURATION = 200;

    /** The adapter set with setAdapter, when it is an AnimatedAdapter. */
    public AnimatedAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedAdapter) {
            this.adapter = (AnimatedAdapter) adapter;
            // The adapter needs the list in order to post collapseGroup. An adapter of another
            // type leaves both fields as they were.
            this.adapter.listView = this;
        }
    }

    /** Animation state of one group. */
    public static final class GroupInfo {
        public boolean animating;
        public boolean expanding;
        public int firstChildPosition;
        public int dummyHeight;
    }

    /**
     * Adapter whose children are given by countChildren / createChildView; getChildView adds the
     * open or close animation to the rows of a group marked in getGroupInfo(group).
     */
    public abstract static class AnimatedAdapter extends BaseExpandableListAdapter {
        /**
         * Keyed by group position, so the state belongs to a position rather than to group data.
         */
        private final SparseArray<GroupInfo> groupStates = new SparseArray<>();
        private AnimatedExpandableListView listView;

        public abstract int countChildren(int groupPosition);

        public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        /**
         * Never returns null. A missing entry is created with animating and expanding false and
         * both ints 0, then stored.
         */
        public GroupInfo getGroupInfo(int groupPosition) {
            GroupInfo state = groupStates.get(groupPosition);
            if (state == null) {
                state = new GroupInfo();
                groupStates.put(groupPosition, state);
            }
            return state;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return countChildren(groupPosition);
        }

        @Override
        public final View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Alpha is reset first because createChildView may return a recycled view left faded
            // by an earlier animation.
            view.setAlpha(1f);
            final GroupInfo state = getGroupInfo(groupPosition);
            if (!state.animating || childPosition < state.firstChildPosition) {
                return view;
            }
            // The first animated row (the first one on screen) ends the run.
            final boolean first = childPosition == state.firstChildPosition;
            // dummyHeight -1 ends the run at the first row built at or after firstChildPosition.
            // dummyHeight becomes 0 and animating false, and a collapse is still posted, just
            // without a fade.
            if (state.dummyHeight == -1) {
                state.dummyHeight = 0;
                state.animating = false;
                if (!state.expanding) {
                    collapseLater(groupPosition);
                }
                return view;
            }
            // Expanding rows go from alpha 0 to 1 and collapsing rows from 1 to 0, each over
            // DURATION.
            view.setAlpha(state.expanding ? 0f : 1f);
            view.animate().alpha(state.expanding ? 1f : 0f).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Only the first row's end action finishes the run. The animating check makes
                    // the finish happen once, even if that row's animation ends more than once
                    // before the flag drops.
                    if (!first || !state.animating) {
                        return;
                    }
                    state.animating = false;
                    if (!state.expanding) {
                        collapseLater(groupPosition);
                    }
                }
            });
            return view;
        }

        private void collapseLater(final int groupPosition) {
            if (listView != null) {
                // Posting runs collapseGroup on a later turn of the message loop, outside
                // getChildView and the animation callback. With no list set, the collapse is
                // skipped.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.collapseGroup(groupPosition);
                    }
                });
            }
        }
    }
}
