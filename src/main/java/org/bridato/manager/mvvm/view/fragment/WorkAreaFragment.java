/*
 * A filter panel that lists the work areas of one project as checkable rows and reports the
 * checked ones to a FilterObserver. Check state lives in itemCheckMap, keyed by list position.
 * List updates from the view model fill the map and pre-check rows matching the selectedId
 * argument once; the row listeners then change it, and resetChecks clears it, each change followed
 * by rebuildController so the rows redraw from the map. getResult pairs projectId with the checked
 * beans. Changing the project opens TertiaryAreaPickActivity, and onTertiaryAreaResult stores the
 * new project in params, clears the checks and reloads.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.epoxy.TypedEpoxyController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.filter.FilterCondition;
import app.filter.FilterObserver;
import app.attendance.ui.WorkAreaEpoxyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

import org.bridato.manager.R.id;
import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.data.WorkAreaShowBean;
import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity;
import org.bridato.manager.mvvm.viewmodel.WorkAreaViewModel;

import org.bridato.manager.R;

public final class WorkAreaFragment extends Hilt_WorkAreaFragment implements FilterCondition {
    /**
     * Checked state per position in the list; a position without an entry is neither drawn by the
     * controller nor returned by getResult. Keys are only written for positions counted from 0, so
     * they form an unbroken run 0..n-1, which resetChecks relies on.
     */
    public final HashMap<Integer, Boolean> itemCheckMap;
    public HashMap viewCache5;
    /**
     * Ids of rows checked through the row listeners; checking a title adds its children's ids but
     * not its own. resetChecks empties it.
     */
    public final HashSet<Long> checkedIds;
    /**
     * Shown in tv_project_name; initView replaces an empty value with the "please select project"
     * string.
     */
    public String projectName;
    /**
     * The project whose areas are listed; it is the first half of getResult and is also stored
     * under "projectId" in params.
     */
    public String projectId;
    public FilterObserver listener;
    /**
     * An id from the arguments, used once to pre-check matching rows; set to null after the first
     * list update or after a reset.
     */
    public String selectedId;
    /**
     * Passed to TertiaryAreaPickActivity when the project is changed.
     */
    public boolean isTopLevel;

    @Override
    public Pair<String, List<Object>> getResult() {
        List<Object> selectedItems = new ArrayList<>();

        int index = 0;
        Iterator iterator = ((Iterable)this.items).iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int position = index++;
            if(position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            WorkAreaShowBean bean = (WorkAreaShowBean)item;
            if(this.itemCheckMap.get(position) != null) {
                Object checked = this.itemCheckMap.get(position);
                if(checked == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if((Boolean)checked) {
                    selectedItems.add(bean);
                }
            }
        }

        Pair<String, List<Object>> result = new Pair<>(this.projectId, selectedItems);
        return result;
    }

    @Override
    public void onPreCreate() {
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // projectId defaults to "" and the name to the prompt string when the arguments lack
            // them.
            String projectId = arguments.getString("projectId", "");
            String name = arguments.getString("name", this.getString(R.string.please_select_project));
            this.selectedId = arguments.getString("selectedId", "");
            this.isTopLevel = arguments.getBoolean("isTopLevel");
            // params becomes a new map holding only projectId; onTertiaryAreaResult later adds
            // "name" to it.
            Map<String, String> map = new LinkedHashMap<>();
            Intrinsics.checkExpressionValueIsNotNull(projectId, "projectId");
            map.put("projectId", projectId);
            this.projectId = projectId;
            this.setParams(map);
            this.projectName = name;
        }

    }

    @Override
    public void initView() {
        super.initView();
        boolean isEmpty;
        // projectName is still "" when there were no arguments, because onPreCreate sets it only
        // from a bundle.
        if(this.projectName.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if(isEmpty) {
            String defaultName = this.getString(R.string.please_select_project);
            Intrinsics.checkExpressionValueIsNotNull(defaultName, "getString(R.string.please_select_project)");
            this.projectName = defaultName;
        }

        TextView tvProjectName = (TextView)this.findView(id.tv_project_name);
        Intrinsics.checkExpressionValueIsNotNull(tvProjectName, "tv_project_name");
        tvProjectName.setText((CharSequence)this.projectName);

        ((SmartRefreshLayout)this.findView(id.srl_fragment_list)).setEnableLoadMore(false);
        ((SmartRefreshLayout)this.findView(id.srl_fragment_list)).setEnableRefresh(false);

        // One listener serves all three views, telling them apart by comparing the clicked view
        // with the cached ones.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (Intrinsics.areEqual(v, (ImageView)findView(id.iv_project_change))) {
                    WorkAreaFragment fragment = WorkAreaFragment.this;
                    boolean topLevel = fragment.isTopLevel;
                    // Opens the area picker with this fragment's requestCode and the isTopLevel
                    // flag taken from the arguments.
                    TertiaryAreaPickActivity.startForResultFromFragment(fragment, topLevel, fragment.requestCode, false);
                } else {
                    if (Intrinsics.areEqual(v, (TextView)findView(id.tv_reset))) {
                        // Reset unchecks everything, redraws and notifies the observer with true;
                        // the confirm button notifies it with false and leaves the checks as they
                        // are.
                        resetChecks();
                        WorkAreaFragment.this.rebuildController();
                        FilterObserver listener = WorkAreaFragment.this.listener;
                        if (listener != null) {
                            listener.onFilterChanged(true);
                        }
                    } else if (Intrinsics.areEqual(v, (TextView)findView(id.tv_sure))) {
                        FilterObserver listener = WorkAreaFragment.this.listener;
                        if (listener != null) {
                            listener.onFilterChanged(false);
                        }
                    }

                }
            }
        };

        ImageView ivProjectChange = (ImageView)this.findView(id.iv_project_change);
        Intrinsics.checkExpressionValueIsNotNull(ivProjectChange, "iv_project_change");
        TextView tvReset = (TextView)this.findView(id.tv_reset);
        Intrinsics.checkExpressionValueIsNotNull(tvReset, "tv_reset");
        TextView tvSure = (TextView)this.findView(id.tv_sure);
        Intrinsics.checkExpressionValueIsNotNull(tvSure, "tv_sure");
        this.setOnClickListeners(new View[]{ivProjectChange, tvReset, tvSure}, clickListener);
    }

    @Override
    public void bindViewModel() {
        super.bindViewModel();
        WorkAreaViewModel viewModel = (WorkAreaViewModel)this.viewModel;
        if(viewModel != null) {
            // Runs on every list update, including those that follow a project change.
            viewModel.getListLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Pair pair = (Pair)value;
                    int index = 0;
                    Iterator iterator = ((Iterable)pair.getFirst()).iterator();

                    // pre-check the items that match the id passed in the arguments
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int position = index++;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        WorkAreaShowBean bean = (WorkAreaShowBean) item;
                        Long selected = null;
                        // Long.parseLong throws NumberFormatException when a non-empty selectedId
                        // is not a decimal number.
                        boolean isEmpty = selectedId == null || selectedId.length() == 0;
                        if (!isEmpty) {
                            String ids = selectedId;
                            if (ids != null) {
                                selected = Long.parseLong(ids);
                            }
                        }

                        boolean checked;
                        // A row is checked when the parsed id equals its projectId or its own id,
                        // or, for a non-title row, its parentId. With selectedId "7", a title with
                        // id 7 and every non-title row with parentId 7 are checked, but a title
                        // whose only link is parentId 7 is not.
                        if (isEmpty) {
                            checked = false;
                        } else {
                            long beanProjectId = bean.getProjectId();
                            if (selected != null && selected.longValue() == beanProjectId) {
                                checked = true;
                            } else {
                                long beanId = bean.getId();
                                if (selected != null && selected.longValue() == beanId) {
                                    checked = true;
                                } else if (!bean.isTitle()) {
                                    long parentId = bean.getParentId();
                                    checked = selected != null && selected.longValue() == parentId;
                                } else {
                                    checked = false;
                                }
                            }
                        }

                        // Every position gets an entry, so every row becomes drawable and any
                        // earlier check state is overwritten.
                        itemCheckMap.put(position, checked);
                    }

                    rebuildController();
                    // Cleared so the next list update, for example after choosing another project,
                    // leaves all rows unchecked.
                    selectedId = null;
                }
            });
        }
    }

    /**
     * Sets each entry to false instead of removing it, so the rows stay drawn; the loop reaches
     * every key because keys run from 0 without gaps.
     */
    public final void resetChecks() {
        int size = itemCheckMap.size();

        for(int i = 0; i < size; ++i) {
           itemCheckMap.put(i, false);
        }

        checkedIds.clear();
        selectedId = null;
    }

    @Override
    public void setObserver(FilterObserver listener) {
        this.listener = listener;
    }

    /**
     * Stores the new project's code and name in params, clears the checks and reloads. The list
     * update that follows marks every row unchecked, because selectedId is now null.
     */
    @Override
    public void onTertiaryAreaResult(TertiaryAreaResult tertiaryAreaResult) {
        Map params = this.params;
        if(params != null) {
            params.put("projectId", tertiaryAreaResult.getProject().getCode());
        }

        Map nameParams = this.params;
        if(nameParams != null) {
            nameParams.put("name", tertiaryAreaResult.getProject().getName());
        }
        this.projectId = tertiaryAreaResult.getProject().getCode();
        this.resetChecks();
        TextView it = (TextView)this.findView(id.tv_project_name);
        Intrinsics.checkExpressionValueIsNotNull(it, "tv_project_name");
        it.setText((CharSequence)tertiaryAreaResult.getProject().getName());
        this.refreshData();
    }

    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache5;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_area;
    }

    @Override
    public Class<WorkAreaViewModel> getViewModelClass() {
        return WorkAreaViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public View findView(int viewId) {
        if (viewCache5 == null) {
            viewCache5 = new HashMap();
        }

        View view = (View)viewCache5.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            viewCache5.put(viewId, view);
        }

        return view;
    }

    @Override
    public TypedEpoxyController<List<WorkAreaShowBean>> createController() {
        return new TypedEpoxyController<List<WorkAreaShowBean>>() {
            @Override
            public void buildModels(List<WorkAreaShowBean> list) {
                if(list != null) {
                    int index = 0;
                    Iterator<WorkAreaShowBean> iterator = list.iterator();

                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        int position = index++;
                        if(position < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        final WorkAreaShowBean bean = (WorkAreaShowBean)next;
                        // A position with no entry yet produces no row, so nothing is drawn until
                        // the first list update fills the map.
                        Boolean itemCheck = itemCheckMap.get(position);
                        if(itemCheck != null) {
                            WorkAreaEpoxyModel model = new WorkAreaEpoxyModel();
                            // The position is the model id, so each row keeps its identity across
                            // rebuilds.
                            model.id(position);
                            model.workAreaShowBean = bean;
                            CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                                    // Positions here are counted over items, the same way
                                    // getResult counts them, so the map stays aligned with the
                                    // rows it reports.
                                    boolean title = bean.isTitle();
                                    // a title toggles itself and all of its children
                                    if(title) {
                                        int childIndex = 0;
                                        Iterator childIterator = items.iterator();

                                        while(childIterator.hasNext()) {
                                            Object child = childIterator.next();
                                            int childPosition = childIndex++;
                                            if(childPosition < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }

                                            WorkAreaShowBean it = (WorkAreaShowBean)child;
                                            // This matches the title's own row; the title's id is
                                            // never added to checkedIds.
                                            if(it.getId() == bean.getId()) {
                                                itemCheckMap.put(childPosition, isChecked);
                                            }

                                            // Children are the rows whose parentId is the title's
                                            // id; each takes the title's new state and is added to
                                            // or removed from checkedIds.
                                            if(it.getParentId() == bean.getId()) {
                                                itemCheckMap.put(childPosition, isChecked);
                                                if(isChecked) {
                                                    checkedIds.add(it.getId());
                                                } else {
                                                    checkedIds.remove(it.getId());
                                                }
                                            }
                                        }
                                    }

                                    // A plain row updates every row that has its id; the state of
                                    // its title is left unchanged.
                                    if(!title) {
                                        int itemIndex = 0;
                                        Iterator itemIterator = items.iterator();

                                        while(itemIterator.hasNext()) {
                                            Object item = itemIterator.next();
                                            int itemPosition = itemIndex++;
                                            if(itemPosition < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }

                                            WorkAreaShowBean it = (WorkAreaShowBean)item;
                                            if(it.getId() == bean.getId()) {
                                                itemCheckMap.put(itemPosition, isChecked);
                                                if(isChecked) {
                                                    checkedIds.add(it.getId());
                                                } else {
                                                    checkedIds.remove(it.getId());
                                                }
                                            }
                                        }
                                    }

                                    // Rebuilds so the redrawn rows read the updated map.
                                    rebuildController();
                                }
                            };
                            model.onCheckListener = checkListener;
                            // The checkbox shows the map value for this position.
                            model.selected = itemCheck.booleanValue();
                            model.addTo(this);
                        }
                    }
                }

            }
        };
    }

    @Override
    public int getBottomPadding() {
        // 16 is passed through Helpers.dp2px as the bottom padding.
        return Helpers.dp2px(16);
    }

    /**
     * The empty strings let initView's length check and getResult work when no arguments arrive.
     */
    public WorkAreaFragment() {
        this.projectId = "";
        this.itemCheckMap = new HashMap();
        this.checkedIds = new HashSet();
        this.projectName = "";
    }

}
