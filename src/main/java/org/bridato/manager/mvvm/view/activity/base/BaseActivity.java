/*
 * Gives every screen the same startup order and shared helpers. onCreate first lets MvvmActivity
 * create the view model, then calls readIntentExtras, setupToolbar, initViews and observeViewModel
 * in that order, so subclasses can use their extras and viewModel inside initViews.
 * observeViewModel routes the view model's loading flag to showLoading and its message streams to
 * toasts. findCachedView keeps each lookup in viewCache for the life of the activity.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.base.UserManager;
import app.widget.ActivityNavigator;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Base of the screens: the injected user session and navigator, the top toolbar with its title and
 * back button, cached view lookup, toasts and the loading dialog driven by the view model.
 */
public abstract class BaseActivity<V extends BaseViewModel> extends MvvmActivity<V> {
    // injected by AppComponent before onCreate runs
    public UserManager userManager;
    /**
     * Shown and dismissed by showLoading; while it is null, loading changes are ignored.
     */
    public ActivityNavigator requestDialog;

    /**
     * Created on the first findCachedView call; it maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /* 标题，0 表示不设置 */
    public int getTitleResId() {
        return 0;
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.top_toolbar);
    }

    public boolean hasToolbar() {
        return true;
    }

    public boolean showBackButton() {
        return true;
    }

    public void readIntentExtras() {
    }

    public void initViews() {
    }

    /**
     * When getViewModelClass returned null there is no view model, so nothing is observed.
     */
    public void observeViewModel() {
        if (viewModel == null) {
            return;
        }
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // A null loading value counts as false and dismisses the dialog.
                showLoading(show != null && show);
            }
        });
        Observer<String> toastObserver = new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Null and empty messages are skipped, so clearing a message shows no toast.
                if (msg != null && msg.length() > 0) {
                    showToast(msg);
                }
            }
        };
        viewModel.getMessage().observe(this, toastObserver);
        viewModel.getToast().observe(this, toastObserver);
        // count and total carry string resources to show
        Observer<Integer> resObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer resId) {
                if (resId != null && resId != 0) {
                    showToast(resId);
                }
            }
        };
        viewModel.getCount().observe(this, resObserver);
        viewModel.getTotal().observe(this, resObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model exists once this call returns, before any of the hooks below run.
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupToolbar();
        initViews();
        observeViewModel();
    }

    public void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        if (!hasToolbar()) {
            toolbar.setVisibility(View.GONE);
            return;
        }
        // An action bar that is already set is kept; otherwise the toolbar becomes the action bar.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        TextView title = toolbar.findViewById(R.id.top_title);
        if (getSupportActionBar() != null) {
            // The centred top_title view, when the layout has one, shows the title instead.
            getSupportActionBar().setDisplayShowTitleEnabled(title == null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton());
        }
        int titleResId = getTitleResId();
        // A value of 0 leaves the title unchanged; otherwise the top_title view gets it, or the
        // activity title when that view is absent.
        if (titleResId != 0) {
            if (title != null) {
                title.setText(titleResId);
            } else {
                setTitle(titleResId);
            }
        }
        if (showBackButton()) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon behaves like the system back key.
                    onBackPressed();
                }
            });
        }
    }

    public <T extends View> T findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            // A view that is not found is stored as null, which reads as a miss, so the next call
            // looks it up again.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        // This cast is unchecked: if the caller expects the wrong type, the ClassCastException
        // appears where the result is used.
        return (T) view;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void setOnClickListeners(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            // Null entries in the array are skipped.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void showLoading(boolean show) {
        if (requestDialog == null) {
            return;
        }
        // A finishing activity never shows the dialog; either show false or a finishing activity
        // dismisses it.
        if (show && !isFinishing()) {
            requestDialog.show();
        } else {
            requestDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing first means a dialog still showing when the screen closes is taken down with
        // it.
        showLoading(false);
        super.onDestroy();
    }
}
