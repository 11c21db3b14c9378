/*
 * Hub screen for temperature reporting with three actions. Two open other screens through
 * NavigationClickListener; the third confirms a normal temperature with the server after a dialog.
 * The confirm path sets the view model loading and subscribes to temperatureConfirm with four
 * callbacks built around that view model. observeViewModel watches the view model's completed
 * LiveData; on any emitted value it shows a success toast and closes the screen.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.mvvm.callbacks.PreventionHideLoadingAction;
import app.mvvm.callbacks.PreventionLoadErrorHandler;
import app.mvvm.callbacks.PreventionShowErrorAction;
import app.mvvm.callbacks.PreventionSuccessFlagAction;
import app.network.ApiRepository;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import app.util.Helpers;

import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.PreventionViewModel;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class PreventionInfoActivity extends Hilt_PreventionInfoActivity {

    public static final int DEFAULT_CODE = 0;

    public HashMap viewCache;

    public PreventionInfoActivity() {
        super(R.layout.activity_prevention);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        PreventionViewModel viewModel = (PreventionViewModel) this.viewModel;
        if (viewModel != null) {
            // The observer ignores the Boolean it receives, so a false value also shows the
            // success toast and finishes the screen.
            LiveData<Boolean> liveData = viewModel.completed;
            if (liveData != null) {
                liveData.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        PreventionInfoActivity.this.showToast(R.string.problem_submit_success);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.prevent_info_system;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public Class<PreventionViewModel> getViewModelClass() {
        return PreventionViewModel.class;
    }

    @Override
    public void initViews() {
        ((TextView) findCachedView(R.id.tv_nonormal_person)).setOnClickListener(new NavigationClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_normal_person)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing is sent until the dialog's confirm button is pressed; the cancel button
                // uses the shared NoOpDialogListener.
                Helpers.alertDialog(PreventionInfoActivity.this, 0,
                        R.string.msg_confirm_temperatue, R.string.confirm, new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface di, int which) {
                                        PreventionViewModel viewModel = (PreventionViewModel) PreventionInfoActivity.this.viewModel;
                                        if (viewModel != null) {
                                            // Loading is set before the request is built. With a
                                            // null view model, confirming sends nothing.
                                            viewModel.setLoading(true);
                                            ApiRepository repository = viewModel.repository;

                                            Helpers.subscribeResponse(Helpers.ioToMain(repository.api().temperatureConfirm()),
                                                    new PreventionHideLoadingAction(viewModel),
                                                    new PreventionSuccessFlagAction(viewModel),
                                                    new PreventionShowErrorAction(viewModel),
                                                    new PreventionLoadErrorHandler(viewModel));
                                        }

                                    }
                                }, R.string.cancel_close_apply, (DialogInterface.OnClickListener)
                                (NoOpDialogListener.INSTANCE), false, true).show();
            }
        });
        ((TextView) findCachedView(R.id.tv_record)).setOnClickListener(new NavigationClickListener(1, this));
    }

    @Override
    public View findCachedView(int id) {
        // An id that findViewById cannot resolve is stored as null and looked up again on the next
        // call.
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
