package org.bridato.manager.mvvm.view.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.listeners.LevelPickListener;
import app.ui.listeners.ProblemFlowPickListener;
import app.ui.listeners.TypePickListener;

import h.d.a.b.a;
import h.d.a.e.d_2;

import java.util.ArrayList;

import org.bridato.manager.data.FlowType;

import uni.UNIAA8BF49.R;

// Builds or refreshes the pickers of the problem form when a list arrives
public final class ListObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ListObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList<FlowType> problemTypes = (ArrayList<FlowType>) obj;
                ProblemSubmitActivity other = (ProblemSubmitActivity) this.target;
                ArrayList<String> arrayList = new ArrayList<>();
                for (FlowType t : problemTypes) {
                    arrayList.add(t.getValue());
                }
                TypePickListener typePickListener = new TypePickListener(other, problemTypes, arrayList);
                a options = new a(1);
                options.j = other;
                options.a = typePickListener;
                options.p = 6;
                options.m = 20;
                options.k = other.getString(R.string.confirm);
                options.l = other.getString(R.string.cancel_close_apply);
                options.i = (ConstraintLayout) other.findViewCached(R.id.cst_root_problem_submit);
                d_2 picker = new d_2<>(options);
                other.typePicker = picker;
                picker.j(arrayList);
                picker.k(0);
                return;
            }
            case 1: {
                ArrayList<FlowType> problemTypes2 = (ArrayList<FlowType>) obj;
                ((ProblemSubmitActivity) this.target).areaOptions.clear();
                ((ProblemSubmitActivity) this.target).areaOptions.addAll(problemTypes2);
                ArrayList problemAreaStrings = new ArrayList();
                for (FlowType problemArea : problemTypes2) {
                    problemAreaStrings.add(problemArea.getValue());
                }
                d_2 picker = ((ProblemSubmitActivity) this.target).areaPicker;
                if (picker != null) {
                    picker.j(problemAreaStrings);
                    picker.h();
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
                LevelPickListener levelPickListener = new LevelPickListener(other2, problemTypes3, arrayList2);
                a options = new a(1);
                options.j = other2;
                options.a = levelPickListener;
                options.p = 6;
                options.m = 20;
                options.k = other2.getString(R.string.confirm);
                options.l = other2.getString(R.string.cancel_close_apply);
                options.i = (ConstraintLayout) other2.findViewCached(R.id.cst_root_problem_submit);
                d_2 picker = new d_2<>(options);
                other2.levelPicker = picker;
                picker.j(arrayList2);
                picker.k(0);
                return;
            }
            case 3: {
                ArrayList<FlowType> problemTypes4 = (ArrayList<FlowType>) obj;
                ProblemSubmitActivity other3 = (ProblemSubmitActivity) this.target;
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (FlowType t3 : problemTypes4) {
                    arrayList3.add(t3.getValue());
                }
                ProblemFlowPickListener problemFlowPickListener = new ProblemFlowPickListener(other3, problemTypes4, arrayList3);
                a options = new a(1);
                options.j = other3;
                options.a = problemFlowPickListener;
                options.p = 6;
                options.m = 20;
                options.k = other3.getString(R.string.confirm);
                options.l = other3.getString(R.string.cancel_close_apply);
                options.i = (ConstraintLayout) other3.findViewCached(R.id.cst_root_problem_submit);
                d_2 picker = new d_2<>(options);
                other3.majorPicker = picker;
                picker.j(arrayList3);
                picker.k(0);
                return;
            }
            default:
                throw null;
        }
    }
}
