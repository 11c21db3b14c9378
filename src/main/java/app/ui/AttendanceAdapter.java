/*
 * Backs an animated expandable list of attendance groups. Each group row shows the group title and
 * its child count followed by 次. Each child row shows the child's time as a yyyy-MM-dd date with a
 * weekday name in brackets. Groups and children are read from the constructor's list on every
 * call, so counts and rows follow that list's current contents.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.Detail;
import org.bridato.manager.data.MyAttendanceGroupItem;
import org.bridato.manager.widget.AnimatedExpandableListView;

import org.bridato.manager.R;

public final class AttendanceAdapter extends AnimatedExpandableListView.AnimatedAdapter {
    public List<MyAttendanceGroupItem> groups;
    public Context context;

    @Override
    public boolean hasStableIds() {return true;}

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int countChildren(int groupPosition) {
        // Each group's child list must be non-null, and an empty one yields zero children.
        return groups.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
       return groups.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater;

            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_group_layout_my_attendance, null);

            TextView tvName = convertView.findViewById(R.id.tv_name_item_my_attendance);
            TextView tvTimes = convertView.findViewById(R.id.tv_times_item_my_attendance);

            tvName.setText(groups.get(groupPosition).getTitle());
            tvTimes.setText(groups.get(groupPosition).getChildList().size() + "次");
        return convertView;
    }

    @Override
    public View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater;

            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_child_layout_my_attendance, null);
            TextView tv = convertView.findViewById(R.id.child_my_attendance);
            // Children are cast to Detail, so any other child type throws ClassCastException here.
            // The time is passed through Helpers.formatTime with a date-only pattern.
            String datetime = app.util.Helpers.formatTime(((Detail) groups.get(groupPosition)
                    .getChildList().get(childPosition))
                    .getTime(), "yyyy-MM-dd");

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            try {
                // The string is parsed back with the same pattern only to find its weekday. If
                // parsing fails, the stack trace is printed and cal keeps the current time, so
                // today's weekday is shown.
                Date date = (Date) inputFormat.parse(datetime);
                cal.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // gives an index from 0 to 6 into weekDays. For example, a Wednesday gives 4 minus 1,
            // which is index 3.
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
        tv.setText(datetime+"  ("+weekDays[w] + ")" );

        return convertView;
    }

    /**
     * Both arguments are checked non-null, and the caller's list is kept itself rather than
     * copied.
     */
    public AttendanceAdapter(Context context, List<MyAttendanceGroupItem> items) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.groups = items;
        this.context = context;
    }
}
