/*
 * Base fragment that creates its view model, binds it and starts the first data load only once the
 * fragment is both ready and visible to the user. onActivityCreated gets the class from
 * getViewModelClass, ties the model's AutoDisposable to this fragment's lifecycle, calls
 * bindViewModel and then marks the fragment ready. setUserVisibleHint and onActivityCreated both
 * go through loadDataIfVisible, and whichever comes last starts the load. Subclasses supply the
 * layout id, initView, loadData and releaseViews.
 */
package org.bridato.manager.mvvm.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.CompositeDisposable;

import org.bridato.manager.mvvm.viewmodel.AutoDisposable;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

public abstract class MvvmFragment<V extends BaseViewModel> extends Fragment {
    public FragmentActivity activity;
    public V viewModel;
    /**
     * Set before the first load runs and not cleared in this class, so loadDataIfVisible loads at
     * most once per instance.
     */
    public boolean loaded;
    /**
     * True from the end of onActivityCreated, after the view model is bound.
     */
    public boolean ready;

    public abstract int getLayoutId();

    public void releaseViews() {
    }

    public Class<V> getViewModelClass() {
        return null;
    }

    // 准备就绪时调用
    public void bindViewModel() {
    }

    public void onPreCreate() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null when the host context is not a FragmentActivity, and onActivityCreated then leaves
        // viewModel null.
        this.activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseViewModel viewModel = null;
        Class<V> cla = getViewModelClass();
        if (cla != null) {
            try {
                V viewModel2 = null;
                if (getActivity() != null) {
                    requireActivity();
                    ViewModel viewModel1 = new ViewModelProvider(this).get(cla);
                    viewModel2 = (V) viewModel1;
                }
                if (activity != null) {
                    // ViewModelProvider(this) scopes the model to this fragment rather than
                    // sharing it with the activity.
                    ViewModel viewModel1 = new ViewModelProvider(this).get(cla);
                    viewModel = (V) viewModel1;
                }
            } catch (Exception ignore) {
            }
            // If creation throws or no activity is attached, viewModel ends up null, and the
            // lifecycle wiring below is skipped.
            this.viewModel =  (V) viewModel;
        }
        if(this.viewModel != null){
            Lifecycle lifecycle = getLifecycle();
            // tie the view model's disposables to this fragment's lifecycle
            AutoDisposable autoDisposable = this.viewModel.autoDisposable;
            lifecycle.addObserver(autoDisposable);
            // Each onActivityCreated gives the AutoDisposable a new CompositeDisposable.
            autoDisposable.compositeDisposable = new CompositeDisposable();
        }
        // Runs before ready is set, so observers exist before any load can start.
        bindViewModel();
        ready = true;
        if (this.getUserVisibleHint()) {
            loadDataIfVisible();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /* 准备就绪时调用 */
    public void initView() {
    }

    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDataIfVisible();
        }
    }

    public final void loadDataIfVisible() {
        // Example: if the hint turns true before onActivityCreated, ready is still false and
        // nothing loads. onActivityCreated then sees the hint and loads once.
        if (ready && this.getUserVisibleHint() && !loaded) {
            loaded = true;
            loadData();
        }
    }
}
