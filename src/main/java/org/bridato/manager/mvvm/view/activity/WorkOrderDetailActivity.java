/*
 * Shows one work order's details, with a QR code of its id and a button that saves that QR image.
 * readIntentExtras stores the required "id" extra in workOrderId. initViews sets the save listener
 * and requests the detail for workOrderId with callbacks bound to the view model. observeViewModel
 * fills the views when the view model's detail LiveData changes. The QR bitmap made in that
 * observer is kept in qrBitmap, which the save button reads.
 */
package org.bridato.manager.mvvm.view.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.mvvm.callbacks.SaveBitmapJob;
import app.mvvm.callbacks.WorkOrderDetailCallback;
import app.mvvm.callbacks.WorkOrderLoadErrorCallback;
import app.mvvm.callbacks.WorkOrderLoadingHideCallback;
import app.mvvm.callbacks.WorkOrderToastCallback;


import java.util.HashMap;

import app.util.Helpers;

import org.bridato.manager.data.WorkOrderDetail;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public final class WorkOrderDetailActivity extends Hilt_WorkOrderDetailActivity {
    public HashMap viewCache;
    /**
     * Empty until readIntentExtras stores the intent's id; it is the key sent with the detail
     * request.
     */
    public String workOrderId = "";
    /**
     * Null until the detail observer draws a QR code, and the download click does nothing while it
     * is null.
     */
    public Bitmap qrBitmap;

    public static final int DEFAULT_INDEX = 0;

    public WorkOrderDetailActivity() {
        super(R.layout.activity_work_order_detail);
    }

    @Override
    public int getTitleResId() {
        return R.string.detail_of_work_order;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public Class<WorkOrderViewModel> getViewModelClass() {
        return WorkOrderViewModel.class;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) this.findCachedView(R.id.top_toolbar);
    }

    @Override
    public void initViews() {
        Button btn_download = (Button) ((WorkOrderDetailActivity) this).findCachedView(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Bitmap bitmap = qrBitmap;
                if (bitmap != null) {
                    WorkOrderViewModel workOrderViewModel = (WorkOrderViewModel) viewModel;
                    if (workOrderViewModel != null) {
                        // Saves the bitmap on a background thread; nothing happens if
                        // there is no bitmap yet.
                        new Thread(new SaveBitmapJob(workOrderViewModel, bitmap)::run).start();
                    }
                }
            }
        });
        WorkOrderViewModel workOrderViewModel = (WorkOrderViewModel) this.viewModel;
        if (workOrderViewModel != null) {
            // The loading flag is set before the request is subscribed.
            workOrderViewModel.setLoading(true);
            // The API observable goes through Helpers.ioToMain and is subscribed with four
            // callbacks, each built on the view model.
            Helpers.subscribeResponse(Helpers.ioToMain(workOrderViewModel.mModel.api().getWorkOrderDetail(workOrderId)), new WorkOrderLoadingHideCallback(workOrderViewModel), new WorkOrderDetailCallback(workOrderViewModel), new WorkOrderToastCallback(workOrderViewModel), new WorkOrderLoadErrorCallback(workOrderViewModel));
        }

    }

    @Override
    public void readIntentExtras() {
        String id = this.getIntent().getStringExtra("id");
        if (id == null) {
            // A missing id throws at once, so workOrderId never stays empty when this runs.
            throw new RuntimeException("must put data workorder");
        } else {
            workOrderId = id;
        }
    }

    @Override
    public void observeViewModel() {
        // The base observers are registered first, then the detail observer.
        super.observeViewModel();
        WorkOrderViewModel workOrderViewModel = (WorkOrderViewModel) this.viewModel;
        if (workOrderViewModel != null) {
            ((MutableLiveData) workOrderViewModel.getWorkOrderDetailLiveData()).observe(this, (Observer) (new Observer() {
                @Override
                public void onChanged(Object word) {
                    WorkOrderDetail it = (WorkOrderDetail) word;
                    int defaultIndex = WorkOrderDetailActivity.DEFAULT_INDEX;
                    // A null detail leaves every view unchanged and keeps any previous bitmap.
                    if (it != null) {
                        // The QR text is the order id as a string, so id 42 encodes "42".
                        String qrCode = String.valueOf(it.getId());
                        // The QR size follows the ImageView's current width and height, which are
                        // 0 until it has been laid out.
                        int width = ((ImageView) findCachedView(R.id.iv_qr_code)).getWidth();
                        qrBitmap = CodeUtils.createImage(qrCode, width, ((ImageView) findCachedView(R.id.iv_qr_code)).getHeight(), null);
                        ((ImageView) findCachedView(R.id.iv_qr_code)).setImageBitmap(qrBitmap);
                        Button btnDownload = (Button) ((WorkOrderDetailActivity) WorkOrderDetailActivity.this).findCachedView(R.id.btn_download);
                        // The download button is enabled here, right after qrBitmap is set.
                        btnDownload.setEnabled(true);

                        ((ItemInfoView) findCachedView(R.id.item_time)).setRightText(Helpers.formatTime(it.getSendTime(), "yyyy-MM-dd HH:mm:ss"));
                        ((ItemInfoView) findCachedView(R.id.item_work_order_num)).setRightText(it.getCode());
                        ((ItemInfoView) findCachedView(R.id.item_where)).setRightText(it.getCompanyName());
                        ((ItemInfoView) findCachedView(R.id.item_order_category)).setRightText(it.getVisaType());
                        ((ItemInfoView) findCachedView(R.id.item_construction_category)).setRightText(it.getWorkTypeName());
                        ((ItemInfoView) findCachedView(R.id.item_inspire)).setRightText(it.getSendUserName());

                        TextView item_tv_content = (TextView) ((WorkOrderDetailActivity) WorkOrderDetailActivity.this).findCachedView(R.id.item_tv_content);
                        item_tv_content.setText(it.getContext());

                        TextView item_tv_construction_requirements_content = (TextView) ((WorkOrderDetailActivity) WorkOrderDetailActivity.this).findCachedView(R.id.item_tv_construction_requirements_content);
                        item_tv_construction_requirements_content.setText(it.getWorkRequire());

                        TextView item_tv_others_content = (TextView) ((WorkOrderDetailActivity) WorkOrderDetailActivity.this).findCachedView(R.id.item_tv_others_content);
                        item_tv_others_content.setText(it.getWorkOther());
                    }
                }
            }));
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
