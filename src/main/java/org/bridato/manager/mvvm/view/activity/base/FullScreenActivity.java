/*
 * Hides the toolbar and sets the window's fullscreen flag, so the screen covers the status bar.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Screen without a toolbar that covers the status bar (login, scanner).
 */
public abstract class FullScreenActivity<V extends BaseViewModel> extends BaseActivity<V> {

    public FullScreenActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the window already has the flag when the content view and
        // toolbar are set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
