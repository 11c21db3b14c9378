/*
 * Stand-in for Android-PickerView's view.BasePickerView (the library is not served): a picker shown
 * as a plain Android dialog made by createDialog().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    protected abstract Dialog createDialog();

    public void show() {
        // A new dialog is made on each call and nothing keeps it, so this view cannot dismiss it
        // as the library's can.
        createDialog().show();
    }
}
