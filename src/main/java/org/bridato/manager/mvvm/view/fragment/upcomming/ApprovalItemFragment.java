/*
 * Shows a list of approval records, either pending or finished, and opens a detail screen when one
 * is tapped. initView reads the "type" argument and passes a one-entry filter map to setParams.
 * The controller from createController turns each Record into an UpCommingRecordEpoxyModel whose
 * click handler starts WeekPlanDetailActivity or CheckDetailActivity. findView caches views looked
 * up by id, and onDestroyView empties that cache through releaseViews.
 */
package org.bridato.manager.mvvm.view.fragment.upcomming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.attendance.ui.RecordModelBase;
import app.attendance.ui.UpCommingRecordEpoxyModel;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bridato.manager.data.Record;
import org.bridato.manager.mvvm.view.activity.CheckDetailActivity;
import org.bridato.manager.mvvm.view.activity.WeekPlanDetailActivity;
import org.bridato.manager.mvvm.viewmodel.UpCommingViewModel;

/**
 * 审批类项目
 */
public final class ApprovalItemFragment extends Hilt_ApprovalItemFragment {

    //    0：未完成，1：已完成
    public int type;
    /**
     * Created lazily by findView and emptied by releaseViews; maps a boxed view id to the View
     * found under getView().
     */
    public HashMap _$_findViewCache;

    @Override
    public void releaseViews() {
        // The map is cleared, not dropped. Without this, findView would hand back views from a
        // destroyed hierarchy after the view is recreated.
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = this.getArguments();
        // A missing arguments bundle, or one without "type", gives 0. The value goes out as a
        // string, so type 1 gives {"isDone": "1"}. The click handler reads it again later.
        this.type = arguments != null ? arguments.getInt("type") : 0;
        Map params = (Map) (new LinkedHashMap());
        params.put("isDone", String.valueOf(this.type));
        this.setParams(params);
    }

    @Override
    public Class<UpCommingViewModel> getViewModelClass() {
        return UpCommingViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the cache is dropped once the view hierarchy is gone.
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
            // Before the view exists or after it is destroyed there is no root view. In that case
            // null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null lookup result is stored too. get() then yields null again, so the next call
            // searches the hierarchy once more.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public TypedEpoxyController<List<Record>> createController() {
        return new TypedEpoxyController<List<Record>>() {
            @Override
            public void buildModels(List<Record> data) {
                if (data != null) {
                    int index = 0;
                    Iterator<Record> iterator = data.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i = index++;

                        final Record record = (Record) next;
                        UpCommingRecordEpoxyModel epoxyModel = new UpCommingRecordEpoxyModel();
                        // Ids are list positions. A position keeps the same id across rebuilds
                        // even when a different record now sits there.
                        epoxyModel.id(i);
                        if (i == 0) {
                            // Only the record at index 0 is flagged. This changes the Record
                            // object itself, and nothing here resets other records to false.
                            record.setFirstPosition(true);
                        }

                        epoxyModel.recorde = record;
                        final OnModelClickListener eventHandler = new OnModelClickListener() {
                            @Override
                            public void onClick(EpoxyModel model, Object holder, View view, int position) {
                                RecordModelBase recordModel = (UpCommingRecordEpoxyModel) model;
                                RecordModelBase.RecordHolder recordHolder = (RecordModelBase.RecordHolder) holder;
                                // The record's flow type name picks the screen. An exact match of
                                // this literal opens WeekPlanDetailActivity; any other value,
                                // including null, opens CheckDetailActivity. Both branches send
                                // the same three extras.
                                if ("周计划审批".equals(recordModel.getRecord().getFlowTypeName())) {
                                    Context context = ApprovalItemFragment.this.contextWrapper;
                                    String instanceId = recordModel.getRecord().getInstanceId();
                                    String id = recordModel.getRecord().getId();
                                    // Only type 1 gives true. Type 0, or any other value, opens
                                    // the detail screen as not done.
                                    boolean isDone = ApprovalItemFragment.this.type == 1;
                                    Intent intent = new Intent(context, WeekPlanDetailActivity.class);
                                    intent.putExtra("instanceId", instanceId);
                                    intent.putExtra("id", id);
                                    intent.putExtra("isDone", isDone);
                                    context.startActivity(intent);
                                } else {
                                    Context context = ApprovalItemFragment.this.contextWrapper;
                                    String instanceId = recordModel.getRecord().getInstanceId();
                                    String id = recordModel.getRecord().getId();
                                    boolean isDone = ApprovalItemFragment.this.type == 1;
                                    Intent intent = new Intent(context, CheckDetailActivity.class);
                                    intent.putExtra("instanceId", instanceId);
                                    intent.putExtra("id", id);
                                    intent.putExtra("isDone", isDone);
                                    context.startActivity(intent);
                                }
                            }
                        };
                        // The wrapper lets Epoxy pass the clicked model and its holder to
                        // eventHandler.
                        epoxyModel.listener = new WrappedEpoxyModelClickListener<>(eventHandler);
                        epoxyModel.addTo(this);
                    }
                }

            }
        };
    }
}
