/*
 * Lists problem query results for one project, whose id newInstance passes in as the "projectId"
 * argument. initView seeds the request parameter map with that id. applyFilters replaces the
 * filter entries from a list of FlowType selections and an optional keyword, then refreshes the
 * list. The Epoxy controller turns each ProblemQueryData into a ProblemQueryModel whose click
 * opens ProblemDetailActivity for that problem.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import app.attendance.ui.ProblemQueryModel;

import com.airbnb.epoxy.TypedEpoxyController;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.data.ProblemQueryData;
import org.bridato.manager.mvvm.view.activity.ProblemDetailActivity;
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel;
import kotlin.collections.CollectionsKt;

public final class ProblemQueryItemFragment extends Hilt_ProblemQueryItemFragment {
    public static final int DEFAULT_INDEX = 0;
    public HashMap viewCache3;
    /**
     * Starts empty and is replaced in initView from the fragment arguments, falling back to ""
     * when they are missing.
     */
    public String projectId = "";

    /**
     * Storing the id in the arguments Bundle keeps it available when Android recreates the
     * fragment.
     */
    public static ProblemQueryItemFragment newInstance(String projectId) {
        ProblemQueryItemFragment fragment = new ProblemQueryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The six filter keys are removed first, so a choice from an earlier call does not linger;
     * projectId is left in place.
     */
    public final void applyFilters(ArrayList<FlowType> args, String keyWord) {
        Map params = this.params;
        if (params != null) {
            params.remove("beginTime");
            params.remove("level");
            params.remove("problemType");
            params.remove("major");
            params.remove("status");
            params.remove("keyWord");
            Iterator<FlowType> iterator = args.iterator();

            while(iterator.hasNext()) {
                FlowType type = iterator.next();
                // Entries whose key is "-1" are skipped entirely and add neither a time nor a
                // group value.
                if (!Intrinsics.areEqual(type.getKey(), "-1")) {
                    Long typeTimeValue = type.getTypeTimeValue();
                    // beginTime is written unless the value is exactly 0; when several entries
                    // carry a time, the last one written wins.
                    if (typeTimeValue == null || typeTimeValue != 0L) {
                        params.put("beginTime", String.valueOf(type.getTypeTimeValue()));
                    }

                    Integer groupId = type.getGroupId();
                    // Group ids 1 to 4 map to status, level, problemType and major; a null or
                    // other id adds nothing, and a later entry in the same group overwrites an
                    // earlier one.
                    if (groupId != null && groupId == 1) {
                        params.put("status", type.getKey());
                    } else if (groupId != null && groupId == 2) {
                        params.put("level", type.getKey());
                    } else if (groupId != null && groupId == 3) {
                        params.put("problemType", type.getKey());
                    } else if (groupId != null && groupId == 4) {
                        params.put("major", type.getKey());
                    }
                }
            }
        }

        // An empty keyword leaves keyWord removed, which clears a previous search.
        if (keyWord.length() > 0) {
            Map currentParams = this.params;
            if (currentParams != null) {
                currentParams.put("keyWord", keyWord);
            }
        }

        // Runs even when params is null, in which case the list reloads with no filter changes.
        this.refreshData();
    }

    @Override
    public void releaseViews() {
        if (this.viewCache3 != null) {
            this.viewCache3.clear();
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Each call installs a fresh map holding only projectId, so filters applied before the
        // view is recreated are dropped.
        Bundle arguments = this.getArguments();
        String id;
        if (arguments != null) {
            id = arguments.getString("projectId");
            if (id != null) {
                this.projectId = id;
                Map<String, String> params = new LinkedHashMap<>();
                params.put("projectId", this.projectId);
                this.setParams(params);
                return;
            }
        }

        id = "";
        this.projectId = id;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("projectId", this.projectId);
        this.setParams(params);
    }

    @Override
    public Class<ProblemQueryViewModel> getViewModelClass() {
        return ProblemQueryViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public View findView(int id) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap<>();
        }

        View view = (View)this.viewCache3.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache3.put(id, view);
        }

        return view;
    }

    @Override
    public TypedEpoxyController<List<ProblemQueryData>> createController() {
        return new TypedEpoxyController<List<ProblemQueryData>>() {
            @Override
            public void buildModels(List<ProblemQueryData> list) {
                if (list != null) {
                    Iterator<ProblemQueryData> iterator = list.iterator();

                    int i;
                    for(i = 0; iterator.hasNext(); ++i) {
                        ProblemQueryData item = iterator.next();
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        final ProblemQueryData data = item;
                        ProblemQueryModel model = new ProblemQueryModel();
                        // Ids are list positions, so a model keeps its id only while its item
                        // stays at the same index.
                        model.id(i);
                        // Only the item at index 0 gets the first-position flag, and it is set on
                        // the data object itself.
                        if (i == 0) {
                            data.setFirstPosition(true);
                        }

                        model.problem = data;
                        // The listener captures this row's data, so a click opens the detail
                        // screen for the problem shown in that row.
                        model.listener = new WrappedEpoxyModelClickListener<>(new OnModelClickListener() {
                            @Override
                            public void onClick(EpoxyModel clickedModel, Object parentView, View clickedView, int position) {
                                ProblemDetailActivity.Companion companion = ProblemDetailActivity.Companion;
                                ContextWrapper context = ProblemQueryItemFragment.this.componentContext;
                                // componentContext must be set when a row is clicked; otherwise
                                // the click throws instead of opening the screen.
                                if (context != null) {
                                    companion.start(context, data.getId(), data.getId(), true);
                                } else {
                                    throw new NullPointerException();
                                }
                            }
                        });
                        model.addTo(this);
                    }

                }
            }
        };
    }
}
