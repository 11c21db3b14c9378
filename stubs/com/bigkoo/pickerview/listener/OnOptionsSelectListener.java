/*
 * Stand-in for Android-PickerView's listener.OnOptionsSelectListener (the library is not served):
 * told which option was chosen in an OptionsPickerView (options1 is the index into the list).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
