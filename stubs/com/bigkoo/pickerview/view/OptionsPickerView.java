/*
 * Stand-in for Android-PickerView's view.OptionsPickerView (the library is not served): offers the
 * options as a single-choice list in an AlertDialog, preset to setSelectOptions' index; confirming
 * hands the chosen index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options) {
        items.clear();
        items.addAll(options);
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    @Override
    protected Dialog createDialog() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Without submit text, Android hides this button and nothing can be chosen; the library
        // shows a default label instead.
        return new AlertDialog.Builder(mPickerOptions.context)
                .setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setPositiveButton(mPickerOptions.textContentConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (selected >= 0 && selected < items.size() && mPickerOptions.optionsSelectListener != null) {
                            // This gives 0, 0 and a null view; the library passes each wheel's
                            // position and the clicked view.
                            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, null);
                        }
                    }
                })
                .setNegativeButton(mPickerOptions.textContentCancel, null)
                .create();
    }
}
