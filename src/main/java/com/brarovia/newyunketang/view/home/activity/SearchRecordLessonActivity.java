/*
 * Shows a two-pane category picker: a vertical list of level-one categories beside a three-column
 * grid of their level-two and level-three children. initInjector builds the presenter, and
 * initViews wires both lists and asks for the current user's school categories. showCategories
 * fills the left list and selects its first row. Every selection, by click or by that first load,
 * goes through loadSecondLevel, which rebuilds secondData from the chosen level-one entry and
 * refreshes the grid. The adapters wrap mainData and secondData directly, so those two lists are
 * the state both panes render.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.view.home.adapter.SearchMainAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchSecondAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LessonCategoryPresenter;
import app.presenter.LessonCategoryView;
import app.ui.listener.SearchCategoryClickListener;
import app.ui.listener.SearchRecordItemClickListener;
import app.ui.listener.SearchSpanSizeLookup;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class SearchRecordLessonActivity extends BaseActivity implements LessonCategoryView {
    public LessonCategoryPresenter presenter;
    public RecyclerView mainRecycler;
    public RecyclerView secondRecycler;

    public final ArrayList<LessonCategoryEntity.LessonLV1> mainData = new ArrayList<>();
    public final SearchMainAdapter mainAdapter = new SearchMainAdapter(mainData);

    public final ArrayList<MultiItemEntity> secondData = new ArrayList<>();
    public final SearchSecondAdapter secondAdapter = new SearchSecondAdapter(secondData);
    @Override
    public int attachLayoutRes() {
        return R.layout.activity_search_record_lesson;
    }
    @Override
    public void initInjector() {
        // The app component must already exist when this runs; if it is null, the activity fails
        // here with a NullPointerException.
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        // The cast requires the component to be a ComponentImpl; only its ApiService is used, to
        // build the presenter.
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new LessonCategoryPresenter(this, apiService);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        mainRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mainRecycler.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new SearchRecordItemClickListener(this));
        // Three columns; the span lookup, given this activity, decides how many of them each grid
        // item takes.
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        secondRecycler.setLayoutManager(glm);
        secondRecycler.setAdapter(secondAdapter);
        glm.setSpanSizeLookup(new SearchSpanSizeLookup(this));
        secondAdapter.setOnItemClickListener(new SearchCategoryClickListener(this));
        // Requires a logged-in user; the category response comes back later through
        // showCategories.
        presenter.loadCategories(UserManager.getInstance().getCurrentUser().getAboutSchoolId());

    }





    //----------------------------------mvp----------------------------------//
    public static void selectCategory(SearchRecordLessonActivity activity, int position) {
        // Static entry point that forwards a level-one position to loadSecondLevel.
        activity.loadSecondLevel(position);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showCategories(LessonCategoryEntity entity) {
        // Code 0 is the success path; any other code goes to UserManager's error handling and
        // neither list changes. Rows are appended to mainData, and nothing here clears it first.
        if (entity.getCode() == 0) {
            mainData.addAll(entity.getData());
            mainAdapter.setNewData(mainData);
            // Preselects the first level-one row so the grid has content on first show; with no
            // rows, the grid stays empty.
            if (mainAdapter.getItemCount()>0) {
                loadSecondLevel(0);
            }
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    public final void loadSecondLevel(int selectedIndex) {
        // Marks the row as selected in the left adapter before the grid is rebuilt.
        mainAdapter.setSelectedIndex(selectedIndex);

        LessonCategoryEntity.LessonLV1 selected = mainAdapter.getItem(selectedIndex);

        // The level-two objects belong to the level-one data and are reused on every selection, so
        // their sub-items are cleared first; otherwise picking the same level-one row twice would
        // add its synthetic entry and level-three children again.
        for (MultiItemEntity entity : secondData) {
            if (entity instanceof LessonCategoryEntity.LessonLV1.LessonLV2) {
                LessonCategoryEntity.LessonLV1.LessonLV2 entity2 = (LessonCategoryEntity.LessonLV1.LessonLV2) entity;
                if (entity2.getSubItems() != null) {
                    entity2.getSubItems().clear();
                }
            }
        }
        secondData.clear();
        // Synthetic first grid entry carrying the level-one category's own id; its item type is
        // overridden to 0.
        LessonCategoryEntity.LessonLV1.LessonLV2 lv2All = new LessonCategoryEntity.LessonLV1.LessonLV2(selected.getZy_video_category_id(), "全部") {
            @Override
            public int getItemType() {
                return 0;
            }
        };
        secondData.add(lv2All);
        List<LessonCategoryEntity.LessonLV1.LessonLV2> childlist = selected.getChildlist();
        // The level-one childlist is iterated without a null check, so it must return a list,
        // even an empty one. A level-two childlist may be null.
        for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2 : childlist) {
            List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lv2Children = lv2.getChildlist();
            // Each level-two entry gets its own synthetic first child carrying the level-two id,
            // with item type 2, added before the real level-three children.
            LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3All = new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2.getZy_video_category_id(), "全部") {
                @Override
                public int getItemType() {
                    return 2;
                }
            };
            secondData.add(lv2);
            lv2.addSubItem(lv3All);
            if (lv2Children != null) {
                for (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3 : lv2Children) {
                    lv2.addSubItem(lv3);
                }
            }
        }


        // Collapsing every position and then expanding all resets the expandable adapter, so each
        // level-two entry shows its level-three children directly below it.
        secondAdapter.notifyDataSetChanged();
        for (int i = 0; i < secondAdapter.getItemCount(); i++) {
            secondAdapter.collapse(i);
        }
        secondAdapter.expandAll();
    }



    public void onClick(View view) {
        // Handler for the back button, bound by the view binding; it closes the activity.
        finish();

    }
}
