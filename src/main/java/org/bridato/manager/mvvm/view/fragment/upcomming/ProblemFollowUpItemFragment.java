/*
 * Lists ProblemFollowUp entries filtered by status and by drop-menu selections, and opens a
 * problem detail screen on tap. initView builds the starting params map from the "status"
 * argument. setFlowTypes later rewrites the beginTime, level, problemType and major keys in that
 * same params map from the chosen FlowType entries, then calls refresh. createController turns
 * each entry into a ProblemFollowUpEpoxyModel with a click handler. findView caches views until
 * onDestroyView clears them through releaseViews.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.attendance.ui.ProblemFollowUpEpoxyModel;
import app.attendance.ui.ProblemFollowUpModelBase;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.data.ProblemFollowUp;
import org.bridato.manager.mvvm.view.activity.ProblemDetailActivity;
import org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel;

public final class ProblemFollowUpItemFragment extends Hilt_ProblemFollowUpItemFragment {

    /**
     * Holds the latest selection passed to setFlowTypes. The list is refilled in place and never
     * reassigned.
     */
    public ArrayList<FlowType> flowTypes = new ArrayList<>();
    /**
     * Filled lazily by findView and cleared in releaseViews; maps a boxed view id to its View.
     */
    public HashMap _$_findViewCache;


    /**
     * args must not be null, because addAll would throw. When several entries share a group, the
     * last one wins: two group-2 selections leave the second key in "problemType".
     */
    public final void setFlowTypes(ArrayList<FlowType> args) {
        this.flowTypes.clear();
        this.flowTypes.addAll(args);
        Map map = this.params;
        if (map != null) {
            // All four filter keys are removed first, so a filter missing from the new selection
            // is dropped rather than kept from the previous call. "status" is left untouched.
            map.remove("beginTime");
            map.remove("level");
            map.remove("problemType");
            map.remove("major");

            // key "-1" entries add no filter
            for (FlowType type : args) {
                if (!"-1".equals(type.getKey())) {
                    Long typeTimeValue = type.getTypeTimeValue();
                    // A time value of 0 adds no beginTime, so that key stays removed for such a
                    // selection.
                    if (typeTimeValue == null || typeTimeValue != 0L) {
                        map.put("beginTime", String.valueOf(type.getTypeTimeValue()));
                    }

                    Integer groupId = type.getGroupId();
                    if (groupId != null) {
                        // Group 1 sets level, 2 sets problemType and 3 sets major, each with the
                        // entry's key. Any other group or a null group maps nothing. Example: key
                        // "A", group 2, time value 0 gives only {"problemType": "A"} besides any
                        // status.
                        switch (groupId) {
                            case 1:
                                map.put("level", type.getKey());
                                break;
                            case 2:
                                map.put("problemType", type.getKey());
                                break;
                            case 3:
                                map.put("major", type.getKey());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // Runs even when params is null, so the list reloads with whatever state the base class
        // holds.
        this.refresh();
    }

    @Override
    public void releaseViews() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = this.getArguments();
        int status;
        if (arguments != null) {
            status = arguments.getInt("status");
        } else {
            // Without an arguments bundle the status defaults to 0, so a status filter is still
            // applied.
            status = 0;
        }

        Map params = (Map) (new LinkedHashMap());
        // A status of -1 leaves the map empty and applies no status filter. Status 2, for example,
        // gives {"status": "2"}.
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }

        this.setParams(params);
    }

    @Override
    public Class<ProblemFollowUpViewModel> getViewModelClass() {
        return ProblemFollowUpViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means no cached view outlives the destroyed hierarchy.
        this.releaseViews();
    }

    @Override
    public View findView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        View rootView;
        view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            rootView = this.getView();
            if (rootView == null) {
                // There is no root view before creation or after destruction, so null is returned
                // and nothing is cached.
                return null;
            }

            view = rootView.findViewById(id);
            // A null result is cached too. get() then returns null again, so the next call repeats
            // the lookup.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public TypedEpoxyController<List<ProblemFollowUp>> createController() {
        return new TypedEpoxyController<List<ProblemFollowUp>>() {
            @Override
            public void buildModels(List<ProblemFollowUp> data) {
                if (data != null) {
                    int index = 0;
                    Iterator<ProblemFollowUp> iterator = data.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i = index++;

                        final ProblemFollowUp problem = (ProblemFollowUp) next;
                        ProblemFollowUpEpoxyModel epoxyModel = new ProblemFollowUpEpoxyModel();
                        // Ids are list positions, so position-based ids stay stable across
                        // rebuilds.
                        epoxyModel.id(i);
                        if (i == 0) {
                            // Only the first entry is flagged. The flag is set on the
                            // ProblemFollowUp object itself, and no other entry is reset here.
                            problem.setFirstPosition(true);
                        }

                        epoxyModel.problem = problem;
                        final OnModelClickListener eventHandler = new OnModelClickListener() {
                            @Override
                            public void onClick(EpoxyModel model, Object holder, View view, int position) {
                                ProblemFollowUpEpoxyModel problemModel = (ProblemFollowUpEpoxyModel) model;
                                ProblemFollowUpModelBase.ProblemFollowUpHolder problemHolder = (ProblemFollowUpModelBase.ProblemFollowUpHolder) holder;
                                ProblemDetailActivity.Companion companion = ProblemDetailActivity.Companion;
                                Context context = ProblemFollowUpItemFragment.this.contextWrapper;
                                // Reads from the captured entry rather than from the clicked
                                // model. Both refer to the same ProblemFollowUp, because the
                                // model's problem field was set to it.
                                String taskId = problem.getId();
                                String instanceId = problem.getProcessInstanceId();
                                boolean service = false;
                                // Opens the detail screen with the task id, the process instance
                                // id and a false flag, using the fragment's wrapped context.
                                companion.start(context, taskId, instanceId, service);
                            }
                        };
                        epoxyModel.listener = new WrappedEpoxyModelClickListener<>(eventHandler);
                        epoxyModel.addTo(this);
                    }
                }

            }
        };
    }
}
