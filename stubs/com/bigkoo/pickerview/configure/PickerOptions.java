/*
 * Stand-in for Android-PickerView's configure.PickerOptions (the library is not served): the
 * settings a picker is built from, written by the callers field by field. The stand-in pickers
 * (plain Android dialogs) use the context, listeners, button texts, date range and selected date;
 * decorView, type, itemsVisibleCount and textSizeContent are kept but only matter for the wheel UI
 * the library draws.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm;
    public String textContentCancel;
    public ViewGroup decorView;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public boolean[] type;
    public int itemsVisibleCount;
    public int textSizeContent;

    /**
     * buildType is ignored and no defaults are set; the library's constructor picks the picker's
     * layout from it.
     */
    public PickerOptions(int buildType) {
    }
}
