/*
 * Turns a list of FlowType values delivered by a LiveData into option pickers on
 * ProblemSubmitActivity, with one behaviour per kind. Kinds 0, 2 and 3 each build a new
 * OptionsPickerView with the same settings, store it in typePicker, levelPicker or majorPicker,
 * load the labels and preselect the first row. Kind 1 instead refills areaOptions and the existing
 * areaPicker and shows it at once. ClickHandler later shows these pickers, and each pick listener
 * receives both the FlowType list and its labels in matching order.
 */
package org.bridato.manager.mvvm.view.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.listeners.LevelPickListener;
import app.ui.listeners.ProblemFlowPickListener;
import app.ui.listeners.TypePickListener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import org.bridato.manager.data.FlowType;

import org.bridato.manager.R;

// Builds or refreshes the pickers of the problem form when a list arrives
public final class ListObserver<T> implements Observer {
    /**
     * 0 builds typePicker, 1 refreshes areaPicker, 2 builds levelPicker and 3 builds majorPicker;
     * any other value throws null, which raises a NullPointerException.
     */
    public final int kind;
    /**
     * The ProblemSubmitActivity whose picker fields and areaOptions are updated.
     */
    public final Object target;

    public ListObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // Labels are added in list order, so row i of the picker matches
                // problemTypes.get(i), and TypePickListener gets both lists; an empty list yields
                // a picker with no rows.
                ArrayList<FlowType> problemTypes = (ArrayList<FlowType>) obj;
                ProblemSubmitActivity other = (ProblemSubmitActivity) this.target;
                ArrayList<String> arrayList = new ArrayList<>();
                for (FlowType t : problemTypes) {
                    arrayList.add(t.getValue());
                }
                TypePickListener typePickListener = new TypePickListener(other, problemTypes, arrayList);
                PickerOptions options = new PickerOptions(1);
                options.context = other;
                options.optionsSelectListener = typePickListener;
                options.itemsVisibleCount = 6;
                options.textSizeContent = 20;
                options.textContentConfirm = other.getString(R.string.confirm);
                options.textContentCancel = other.getString(R.string.cancel_close_apply);
                options.decorView = (ConstraintLayout) other.findCachedView(R.id.cst_root_problem_submit);
                // Every emission creates a fresh picker and replaces the previous one, so
                // ClickHandler always shows the latest list; setSelectOptions(0) preselects the
                // first row.
                OptionsPickerView picker = new OptionsPickerView<>(options);
                other.typePicker = picker;
                picker.setPicker(arrayList);
                picker.setSelectOptions(0);
                return;
            }
            case 1: {
                // The contents are replaced but the final list object is kept, because
                // ClickHandler checks this same list with isEmpty to decide whether to fetch
                // again.
                ArrayList<FlowType> problemTypes2 = (ArrayList<FlowType>) obj;
                ((ProblemSubmitActivity) this.target).areaOptions.clear();
                ((ProblemSubmitActivity) this.target).areaOptions.addAll(problemTypes2);
                ArrayList problemAreaStrings = new ArrayList();
                for (FlowType problemArea : problemTypes2) {
                    problemAreaStrings.add(problemArea.getValue());
                }
                OptionsPickerView picker = ((ProblemSubmitActivity) this.target).areaPicker;
                // areaPicker is created in initViews, so this normally refreshes its rows and
                // opens it at once, which completes the site tap that started the fetch;
                // areaOptions is updated even when the picker is null.
                if (picker != null) {
                    picker.setPicker(problemAreaStrings);
                    picker.show();
                }
                return;
            }
            case 2: {
                ArrayList<FlowType> problemTypes3 = (ArrayList<FlowType>) obj;
                ProblemSubmitActivity other2 = (ProblemSubmitActivity) this.target;
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (FlowType t2 : problemTypes3) {
                    arrayList2.add(t2.getValue());
                }
                // Same construction as kind 0, but the picker goes to levelPicker with
                // LevelPickListener.
                LevelPickListener levelPickListener = new LevelPickListener(other2, problemTypes3, arrayList2);
                PickerOptions options = new PickerOptions(1);
                options.context = other2;
                options.optionsSelectListener = levelPickListener;
                options.itemsVisibleCount = 6;
                options.textSizeContent = 20;
                options.textContentConfirm = other2.getString(R.string.confirm);
                options.textContentCancel = other2.getString(R.string.cancel_close_apply);
                options.decorView = (ConstraintLayout) other2.findCachedView(R.id.cst_root_problem_submit);
                OptionsPickerView picker = new OptionsPickerView<>(options);
                other2.levelPicker = picker;
                picker.setPicker(arrayList2);
                picker.setSelectOptions(0);
                return;
            }
            case 3: {
                ArrayList<FlowType> problemTypes4 = (ArrayList<FlowType>) obj;
                ProblemSubmitActivity other3 = (ProblemSubmitActivity) this.target;
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (FlowType t3 : problemTypes4) {
                    arrayList3.add(t3.getValue());
                }
                // Same construction as kind 0, but the picker goes to majorPicker with
                // ProblemFlowPickListener.
                ProblemFlowPickListener problemFlowPickListener = new ProblemFlowPickListener(other3, problemTypes4, arrayList3);
                PickerOptions options = new PickerOptions(1);
                options.context = other3;
                options.optionsSelectListener = problemFlowPickListener;
                options.itemsVisibleCount = 6;
                options.textSizeContent = 20;
                options.textContentConfirm = other3.getString(R.string.confirm);
                options.textContentCancel = other3.getString(R.string.cancel_close_apply);
                options.decorView = (ConstraintLayout) other3.findCachedView(R.id.cst_root_problem_submit);
                OptionsPickerView picker = new OptionsPickerView<>(options);
                other3.majorPicker = picker;
                picker.setPicker(arrayList3);
                picker.setSelectOptions(0);
                return;
            }
            default:
                throw null;
        }
    }
}
