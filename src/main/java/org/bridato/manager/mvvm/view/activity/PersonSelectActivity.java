/*
 * Lets the user pick one person from a list loaded for the id passed in the launching intent, and
 * returns that person to the caller. initViews binds an Epoxy PersonAdapter to the RecyclerView,
 * observes the view model's persons LiveData, then starts the request through
 * Helpers.subscribeResponse. A non-empty result is added to the adapter, while an empty or null
 * one shows the empty layout instead. Submit reads the adapter's selectedPerson and finishes with
 * it as the result, or shows a toast when none is set.
 */
package org.bridato.manager.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyAdapter;

import app.attendance.ui.PersonSelectItem;
import app.mvvm.callbacks.PersonErrorCallback;
import app.mvvm.callbacks.PersonListCallback;
import app.mvvm.callbacks.PersonLoadingHideCallback;
import app.mvvm.callbacks.PersonToastCallback;
import app.network.ApiRepository;
import app.ui.listeners.PersonSelectListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;

import app.util.Helpers;

import org.bridato.manager.data.PersonBean;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.PersonViewModel;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class PersonSelectActivity extends Hilt_PersonSelectActivity {

    /**
     * Holds the item models and the current choice that the submit button reads.
     */
    public PersonAdapter mAdapter;

    public HashMap viewCache;

    public PersonSelectActivity() {
        super(R.layout.activity_person_select);
    }

    @Override
    public void initViews() {
        mAdapter = (new PersonAdapter());
        RecyclerView rvList = (RecyclerView) findCachedView(R.id.rv_list);
        rvList.setAdapter(mAdapter);
        PersonViewModel viewModel = (PersonViewModel) this.viewModel;
        if (viewModel != null) {
            LiveData<List<PersonBean>> liveData = viewModel.persons;
            if (liveData != null) {
                // The observer is attached before the request starts, so a result delivered
                // through persons is displayed.
                liveData.observe(this, new Observer<List<? extends PersonBean>>() {
                    @Override
                    public void onChanged(List<? extends PersonBean> list) {
                        // Null and empty lists are treated alike: the RecyclerView is hidden and
                        // the empty layout shown.
                        if (list == null || list.isEmpty()) {
                            RelativeLayout rlEmpty = (RelativeLayout) findCachedView(R.id.rl_empty);
                            rlEmpty.setVisibility(View.VISIBLE);
                            RecyclerView rvList = (RecyclerView) findCachedView(R.id.rv_list);
                            rvList.setVisibility(View.GONE);
                        } else {
                            PersonAdapter adapter = mAdapter;
                            adapter.setData(list);
                        }
                    }
                });
            }
        }
        viewModel = (PersonViewModel) this.viewModel;
        if (viewModel != null) {
            // The intent must carry a string extra named "id". Without it initViews throws
            // NullPointerException and no request is made.
            String id = getIntent().getStringExtra("id");
            if (id != null) {
                // Loading is switched on before the getPersons call is wrapped by ioToMain and
                // subscribed. Each of the four callbacks is built around the same view model.
                viewModel.setLoading(true);

                ApiRepository repository = viewModel.repository;

                Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getPersons(id)), new PersonLoadingHideCallback(viewModel),
                        new PersonListCallback(viewModel), new
                        PersonToastCallback(viewModel),
                        new PersonErrorCallback(viewModel));
            } else {
                throw new NullPointerException();
            }
        }
        ((TextView) findCachedView(R.id.tv_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedPerson stays null until something sets it on the adapter. Submitting
                // without a choice only shows a toast and keeps the screen open.
                if (((PersonSelectActivity.PersonAdapter) mAdapter).selectedPerson == null) {
                    PersonSelectActivity.this.showToast(R.string.please_select_person);
                } else {
                    Activity activity = PersonSelectActivity.this;
                    Intent intent = new Intent();
                    // The chosen PersonBean goes back under the "result" extra with RESULT_OK.
                    // putExtra can only take it as a Serializable or Parcelable.
                    intent.putExtra("result", mAdapter.selectedPerson);
                    activity.setResult(Activity.RESULT_OK, intent);
                    PersonSelectActivity.this.finish();
                }
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.select_person;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public Class<PersonViewModel> getViewModelClass() {
        return PersonViewModel.class;
    }

    /**
     * Epoxy adapter whose models list holds one PersonSelectItem per person. Each item gets a
     * PersonSelectListener bound to this adapter, which also keeps the current selection.
     */
    public static final class PersonAdapter extends EpoxyAdapter {
        public PersonBean selectedPerson;

        /** Adds one item model per person and refreshes the list. */
        public final void setData(List<? extends PersonBean> datas) {
            // Models are appended to the existing list, not replacing it, and each model id
            // combines the person's id with the person's position in the list.
            int index = 0;
            while (index < datas.size()) {
                PersonBean person = datas.get(index);
                List modelList = models;
                PersonSelectItem itemPerson = (new PersonSelectItem(person, new
                        PersonSelectListener(this)));
                itemPerson.id(person.getId() + (index));
                modelList.add(itemPerson);
                ++index;
            }
            // One full refresh runs after all models are added.
            notifyDataSetChanged();
        }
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
