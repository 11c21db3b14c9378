/*
 * Lets the content draw beneath a transparent status bar and hides the toolbar.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Screen drawn under a transparent status bar (the main screen).
 */
public abstract class ImmersiveActivity<V extends BaseViewModel> extends BaseActivity<V> {

    public ImmersiveActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // LAYOUT_FULLSCREEN lays the content out under the status bar and LAYOUT_STABLE keeps the
        // insets fixed; both are set before super.onCreate so they apply when the content view is
        // set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }
}
