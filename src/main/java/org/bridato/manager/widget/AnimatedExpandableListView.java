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
 * marks a group for animation through its adapter (field d): d.a(group) gives the group's state
 * (class e), where a = animating, b = expanding (false = collapsing), c = first child to animate
 * and d = animation height (-1 = no animation); then it calls expandGroup, or notifyDataSetChanged
 * for a collapse, which the adapter finishes with collapseGroup once the rows have faded out.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final long DURATION = 200;

    /** The adapter set with setAdapter, when it is an AnimatedAdapter. */
    public AnimatedAdapter d;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedAdapter) {
            d = (AnimatedAdapter) adapter;
            d.listView = this;
        }
    }

    /** Animation state of one group. */
    public static final class e {
        public boolean a;
        public boolean b;
        public int c;
        public int d;
    }

    /**
     * Adapter whose children are given by countChildren / createChildView; getChildView adds the
     * open or close animation to the rows of a group marked in a(group).
     */
    public abstract static class AnimatedAdapter extends BaseExpandableListAdapter {
        private final SparseArray<e> groupStates = new SparseArray<>();
        private AnimatedExpandableListView listView;

        public abstract int countChildren(int groupPosition);

        public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public e a(int groupPosition) {
            e state = groupStates.get(groupPosition);
            if (state == null) {
                state = new e();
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
            view.setAlpha(1f);
            final e state = a(groupPosition);
            if (!state.a || childPosition < state.c) {
                return view;
            }
            // The first animated row (child c, the first one on screen) ends the run.
            final boolean first = childPosition == state.c;
            if (state.d == -1) {
                state.d = 0;
                state.a = false;
                if (!state.b) {
                    collapseLater(groupPosition);
                }
                return view;
            }
            view.setAlpha(state.b ? 0f : 1f);
            view.animate().alpha(state.b ? 1f : 0f).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (!first || !state.a) {
                        return;
                    }
                    state.a = false;
                    if (!state.b) {
                        collapseLater(groupPosition);
                    }
                }
            });
            return view;
        }

        private void collapseLater(final int groupPosition) {
            if (listView != null) {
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
