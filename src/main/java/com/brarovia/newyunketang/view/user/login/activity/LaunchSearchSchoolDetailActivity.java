/*
 * Shows a searchable list of schools. Search input is handled by helper listeners that are built
 * around this activity, and a school result delivered to showSchool replaces the list's contents.
 * schoolList and the adapter share one list, so the adapter sees every change made to it in place.
 * The views are filled by the matching _ViewBinding, and searchPresenter is set in initInjector.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import dagger.internal.Preconditions;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.view.user.login.adapter.SearchSchoolAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.SchoolPresenter;
import app.presenter.SchoolView;
import ui.login.school.SchoolEditorActionListener;
import ui.login.school.SchoolItemClickListener;
import ui.login.school.SearchTextWatcher;

import java.util.ArrayList;

@Deprecated
public class LaunchSearchSchoolDetailActivity extends BaseActivity implements SchoolView {

    public RecyclerView recyclerView;

    public EditText searchET;

    /**
     * This list is final and is handed to the adapter when the adapter is built, so updates must
     * change it in place and then notify the adapter.
     */
    public final ArrayList<SchoolAuthInfo> schoolList = new ArrayList<>();
    public final SearchSchoolAdapter adapter = new SearchSchoolAdapter(schoolList);

    public SchoolPresenter searchPresenter;

    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_luanch_search_detail_school;
    }

    @Override
    public void initInjector() {
        // Throws if the application component is missing, and the cast requires it to be a
        // ComponentImpl.
        ComponentSource source = AppHelper.appComponent;
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) source).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        searchPresenter = new SchoolPresenter(this, api);
    }

    @Override
    public void initViews() {
        // The adapter is attached here, so recyclerView must already be bound by this point.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Item clicks, the keyboard action and text changes each go to a helper that is given this
        // activity.
        adapter.setOnItemClickListener(new SchoolItemClickListener(this));
        searchET.setOnEditorActionListener(new SchoolEditorActionListener(this));
        searchET.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSchool(SchoolEntity entity) {
        // A non-zero code leaves the current list untouched. Code 0 swaps in the new data, so
        // three old entries followed by two new ones leave two.
        if (entity.getCode() == 0) {
            if (schoolList.size() > 0) {
                schoolList.clear();
            }
            schoolList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel button only goes back.
            case R.id.cancel:
                onBackPressed();
                break;
        }
    }
}
