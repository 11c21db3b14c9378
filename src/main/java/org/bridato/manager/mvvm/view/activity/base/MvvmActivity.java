/*
 * Creates the view model during onCreate and hooks its AutoDisposable to the activity lifecycle,
 * so subclasses can use viewModel once super.onCreate returns.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.CompositeDisposable;

import org.bridato.manager.mvvm.viewmodel.AutoDisposable;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/**
 * Root of every screen: builds the screen's view model (the Hilt_* subclass supplies the factory)
 * and ties its disposables to the screen's lifecycle.
 */
public abstract class MvvmActivity<V extends BaseViewModel> extends AppCompatActivity {
    // null when getViewModelClass returns null
    public V viewModel;

    public MvvmActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Class<V> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set here by ComponentActivity when a layout id was given.
        super.onCreate(savedInstanceState);
        Class<V> cla = getViewModelClass();
        if (cla != null) {
            // ViewModelProvider scopes the instance to this activity, so a recreated activity gets
            // the same view model back.
            viewModel = new ViewModelProvider(this).get(cla);
            AutoDisposable autoDisposable = viewModel.autoDisposable;
            // Each onCreate gives the view model a new CompositeDisposable and registers
            // AutoDisposable with this instance's lifecycle, so disposal follows the current
            // activity.
            autoDisposable.compositeDisposable = new CompositeDisposable();
            getLifecycle().addObserver(autoDisposable);
        }
    }
}
