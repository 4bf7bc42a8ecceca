/*
 * Shows a paged list of recorded lessons that the user narrows by keyword, by a category picked in
 * a three-column drop-down popup, and by a sort order picked in a second popup. Every filter
 * change funnels into loadLessons, which asks SearchLessonPresenter for a page using the current
 * categoryId, searchKeyword and currentSortType. Results arrive through the SearchLessonView
 * methods showSearchResult and hideLoading. The popups' click listeners share state through the
 * activity's fields: lv1Index, categoryId and the label views are written by one tap and read by
 * later taps or reloads.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.SearchLessonPresenter;
import app.presenter.SearchLessonView;
import app.ui.listener.SearchLayoutListener;
import app.ui.listener.SearchManagerItemClickListener;
import app.ui.listener.SearchManagerLoadMoreListener;
import app.ui.listener.SearchManagerRefreshListener;
import app.common.Logger;
import app.common.UserManager;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class SearchManagerActivity extends BaseActivity implements SearchLessonView {

    /**
     * Keys for the intent extras read in initViews. EXTRA_TYPE chooses the header, and
     * EXTRA_CATEGORY carries the parcelable top-level list that newArrayList then edits in place.
     */
    public static final String EXTRA_TYPE = "SearchManagerActivity_EXTRA_TYPE";
    public static final String EXTRA_CATEGORY_ID = "SearchManagerActivity_EXTRA_CATEGORY_ID";
    public static final String EXTRA_CATEGORY_NAME = "SearchManagerActivity_EXTRA_CATEGORY_NAME";
    public static final String EXTRA_CATEGORY = "SearchManagerActivity_EXTRA_CATEGORY";

    //分类ID，分类名称（"全部" 表示不区分分类）
    public int categoryId = 0;
    /**
     * Used only for the category label in initViews; a null or empty name shows the default label
     * instead.
     */
    public String categoryName = "";

    //一级分类列表
    public ArrayList<LessonCategoryEntity.LessonLV1> categoryList;

    public View decorView;

    public View themeSearchView;

    public View themeCategoryView;

    public EditText searchET;

    //分类标签
    public TextView categoryTypeTV;

    //排序标签
    public TextView sortTypeTV;

    public View spinnerContainer;

    /**
     * Anchor for both popups' showAsDropDown; its bottom edge also sets their height.
     */
    public ViewGroup parent;

    public View topView;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built by initInjector; every lesson request goes through it.
     */
    public SearchLessonPresenter presenter;

    //视频课程列表
    public final ArrayList<SearchLessonInfo> lessons = new ArrayList<>();
    /**
     * Constructed around lessons itself, so the clear and addAll calls in showSearchResult change
     * the adapter's data directly.
     */
    public final SearchLessonAdapter lessonAdapter = new SearchLessonAdapter(lessons);

    //是否正在刷新
    public boolean refreshing;
    //当前页码
    public int pageNumber;
    //搜索关键字
    public String searchKeyword;
    //分类级别选中下标
    public int lv1Index;
    public int lv2Index;
    public int lv3Index;

    //分类菜单
    public PopupWindow categoryPopup;

    //排序菜单
    public PopupWindow sortPopup;
    /**
     * Filled by SearchManagerActivity_ViewBinding from R.array.spinner_sort_type; the sort popup
     * lists these labels and maps each position to a SortType.
     */
    public String[] sortType;
    //排序类型
    public SortType currentSortType = SortType.MULTI_SORT;

    /**
     * presenter must be set before initViews reaches loadLessons. A null AppHelper.appComponent
     * fails fast here instead of later.
     */
    @Override
    public void initInjector() {
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        // The cast requires AppHelper.appComponent to be a ComponentImpl; any other
        // ComponentSource throws ClassCastException here.
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        presenter = new SearchLessonPresenter(apiService, this);
    }


    @Override
    public int attachLayoutRes() {
        return R.layout.activity_search_manager;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        //页面类型 搜索或浏览
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // A missing category id extra gives 0, the same id the prepended top-level entry carries.
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        categoryName = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);
        categoryList = getIntent().getParcelableArrayListExtra(EXTRA_CATEGORY);
        // Runs right after the list is read and must run only once, because each call prepends
        // another set of entries. It needs EXTRA_CATEGORY to be present, since it iterates
        // categoryList directly.
        newArrayList();

        // Type 0 shows the keyword search header; any other value shows the category header.
        if (type == 0) {
            themeSearchView.setVisibility(View.VISIBLE);
            themeCategoryView.setVisibility(View.GONE);
        } else {
            themeSearchView.setVisibility(View.GONE);
            themeCategoryView.setVisibility(View.VISIBLE);
        }

        String categoryText = TextUtils.isEmpty(categoryName) ? "\u5168\u90e8" : categoryName;
        categoryTypeTV.setText(categoryText);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(lessonAdapter);
        lessonAdapter.setEnableLoadMore(true);
        // Load-more is tied to recyclerView; its callback, pull-to-refresh and item taps each go
        // through a listener class that receives this activity.
        lessonAdapter.setOnLoadMoreListener(new SearchManagerLoadMoreListener(this), recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SearchManagerRefreshListener(this));
        lessonAdapter.setOnItemClickListener(new SearchManagerItemClickListener(this));

        // The listener is invoked on each global layout of the view tree that contains
        // spinnerContainer.
        spinnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SearchLayoutListener(this));

        // Loads page 1 with the categoryId the intent supplied and a keyword that is still unset.
        loadLessons(true);
    }

    ///给下级的 list 都加一个标题为 "全部" 的条目
    private void newArrayList() {
        // Example: one top-level category with id 5, whose child with id 7 has one child x,
        // becomes [all(0), cat5]; cat5's children become [all(5), 7], and 7's children become
        // [all(7), x]. Each new entry takes its parent's id, so choosing it filters by the parent.
        // Every top-level entry needs a non-null child list.
        for (LessonCategoryEntity.LessonLV1 lv1 : categoryList) {
            List<LessonCategoryEntity.LessonLV1.LessonLV2> lv2 = lv1.getChildlist();
            for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2i : lv2) {
                LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 addAllfirst = new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2i.getZy_video_category_id(), "\u5168\u90e8");
                // Only third-level lists are replaced when null, so every second-level entry ends
                // up with at least its prepended entry.
                if (lv2i.getChildlist() == null) {
                    lv2i.setChildlist(new ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3>());
                }
                lv2i.getChildlist().add(0, addAllfirst);
            }
            LessonCategoryEntity.LessonLV1.LessonLV2 addAllfirst = new LessonCategoryEntity.LessonLV1.LessonLV2(lv1.getZy_video_category_id(), "\u5168\u90e8");
            lv2.add(0, addAllfirst);
        }
        //放在一级列表 也放置全部条目
        LessonCategoryEntity.LessonLV1 addAllfirst = new LessonCategoryEntity.LessonLV1(0, "\u5168\u90e8");
        // Position 0 of the first column is therefore this entry, which CategoryLv1ClickListener
        // handles by setting categoryId to 0.
        categoryList.add(0, addAllfirst);
    }

    public boolean onEditorAction(int actionId) {
        // Returns true only for the keyboard search action; the view binding hands this result
        // back to the framework as consumed or not.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchLessons();
            return true;
        }
        return false;
    }

    public void afterTextChanged() {
        // Runs on every text change of the search box, not only after editing ends.
        searchLessons();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_start:
                searchLessons();
                break;

            case R.id.cancel:
            case R.id.back:
                finish();
                break;

            case R.id.sort_type_click:
                // Only one label stays highlighted, and each popup's dismiss listener clears its
                // own label again. sortPopup and categoryPopup must already exist, because
                // showAsDropDown is called on them directly.
                sortTypeTV.setSelected(true);
                categoryTypeTV.setSelected(false);
                sortPopup.showAsDropDown(parent);
                break;

            case R.id.category_type_click:
                categoryTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                categoryPopup.showAsDropDown(parent);
                break;
        }

    }

    @Override
    public void showSearchResult(SearchLessonEntity data) {
        // Code 0 means success; any other code is passed to UserManager together with the whole
        // response.
        if (data.getCode() == 0) {
            // refreshing, set by loadLessons, decides between replacing the list for page 1 and
            // appending a later page.
            if (refreshing) {
                if (lessons.size() > 0) {
                    lessons.clear();
                }
                lessons.addAll(data.getData());
                lessonAdapter.setNewData(lessons);
            } else {
                lessonAdapter.addData(data.getData());
            }
            // An empty page, first or later, ends load-more; for example, if page 3 returns no
            // items, the list stops asking for page 4.
            if (data.getData().size() == 0) {
                lessonAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), data);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are reset because either a pull-to-refresh or a load-more may have
        // started the request.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        lessonAdapter.loadMoreComplete();
    }

    public final void loadLessons(boolean refresh) {
        // Example: loadLessons(true) sends page 1, and two following loadLessons(false) calls send
        // pages 2 and 3. categoryId, keyword and sort order are read at call time, so every filter
        // change passes true to restart from page 1.
        this.refreshing = refresh;
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        presenter.loadSearchResults(categoryId, searchKeyword, LessonType.LESSON_TYPE_RECORD, currentSortType, pageNumber);
    }

    public final void searchLessons() {
        // The trimmed text is stored before the empty check, so an empty box still clears the
        // keyword used by later sort or category reloads.
        searchKeyword = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            Toast.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5185\u5bb9", Toast.LENGTH_SHORT).show();
            return;
        }
        loadLessons(true);
    }

    public final void showSortPopup() {
        // A new PopupWindow and adapter are built on each call, replacing the previous popup
        // object.
        sortPopup = new PopupWindow();
        // Focusable lets the popup take key events, so the back key closes it.
        sortPopup.setFocusable(true);
        final View container = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        final SortPopViewHolder sortPopViewHolder = new SortPopViewHolder(container);
        sortPopup.setContentView(container);
        sortPopup.setWidth(ScreenUtils.getScreenWidth());

        sortPopup.setAnimationStyle(R.style.pop_anim);
        // Fills the screen below parent: with a 1920 px screen and parent's bottom at 400 px, the
        // popup is 1520 px tall.
        final int popHeight = ScreenUtils.getScreenHeight() - parent.getBottom();
        sortPopup.setHeight(popHeight);
        final SinglePopAdapter sortAdapter = new SinglePopAdapter(Arrays.asList(sortType));
        sortPopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sortPopViewHolder.recyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setSelectedIndex(position);
                sortPopup.dismiss();
                sortTypeTV.setText(sortType[position]);
                // Positions follow the order of sortType. A position above 4 updates the label and
                // reloads but keeps the previous currentSortType.
                switch (position) {
                    case 0:
                        currentSortType = SortType.MULTI_SORT;
                        break;

                    case 1:
                        currentSortType = SortType.NEWEST_SORT;
                        break;

                    case 2:
                        currentSortType = SortType.POPULAR_SORT;
                        break;

                    case 3:
                        currentSortType = SortType.LOWEST_PRICE_SORT;
                        break;

                    case 4:
                        currentSortType = SortType.HIGHEST_PRICE_SORT;
                        break;
                }
                Logger.log("selectSortType=" + currentSortType);
                loadLessons(true);
            }
        });
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortTypeTV.setSelected(false);
            }
        });
    }


    public final void showCategoryPopup() {
        categoryPopup = new PopupWindow();
        categoryPopup.setFocusable(true);
        final View container = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
        final CategoryPopViewHolder categoryPopViewHolder = new CategoryPopViewHolder(container);
        categoryPopup.setContentView(container);
        categoryPopup.setWidth(ScreenUtils.getScreenWidth());
        final int popHeight = ScreenUtils.getScreenHeight() - parent.getBottom();
        categoryPopup.setHeight(popHeight);
        categoryPopup.setAnimationStyle(R.style.pop_anim);

        // With no categories the popup keeps its content view but gets no adapters or listeners.
        if (categoryList == null || categoryList.size() <= 0) {
            return;
        }

        //二级分类列表
        final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = new ArrayList<LessonCategoryEntity.LessonLV1.
                LessonLV2>();
        //三级分类列表
        final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lessonLV3s = new ArrayList<LessonCategoryEntity.LessonLV1.
                LessonLV2.LessonLV3>();
        // The columns start from the first top-level entry, which after newArrayList is the
        // prepended one, and from that entry's first child.
        if (categoryList.size() > 0) {
            if (categoryList.get(0).getChildlist() != null) {
                lessonLV2s.addAll(categoryList.get(0).getChildlist());
                if (categoryList.get(0).getChildlist().size() > 0) {
                    lessonLV3s.addAll(categoryList.get(0).getChildlist().get(0).getChildlist());
                }
            }
        }

        // The adapters wrap categoryList, lessonLV2s and lessonLV3s directly; the click listeners
        // below and CategoryLv1ClickListener edit those lists and then notify the adapters.
        final TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categoryList);
        final TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lessonLV2s);

        final TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lessonLV3s);

        categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
        //给一级分类条目添加点击事件
        lv1Adapter.setOnItemClickListener(new CategoryLv1ClickListener(this,lv1Adapter,lessonLV2s,lv2Adapter,lessonLV3s,lv3Adapter));

        categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryPopViewHolder.lv2.setAdapter(lv2Adapter);
        lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lv2Adapter.setSelectedIndex(position);
                // The prepended entry carries the top-level category's id, so this filters by the
                // whole top-level category.
                if (position == 0) {  //选中二级分类全部条目 调用全部
                    categoryPopup.dismiss();
                    categoryTypeTV.setText("\u5168\u90e8");
                    categoryId = lv2Adapter.getItem(position).getZy_video_category_id();
                    loadLessons(true);
                } else {
                    if (lessonLV3s.size() > 0) {
                        lessonLV3s.clear();
                    }
                    lv2Index = position;
                    // Looks up the tapped entry through lv1Index rather than through lessonLV2s,
                    // so lv1Index must still name the category the second column was filled from.
                    lessonLV3s.addAll(categoryList.get(lv1Index).getChildlist().get(position).getChildlist());
                    lv3Adapter.notifyDataSetChanged();
                }
            }
        });

        categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
        lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A third-level tap is final: its title becomes the label, its id becomes the
                // filter, and page 1 is reloaded. The prepended entry supplies the second-level
                // category's id.
                lv3Adapter.setSelectedPosition(position);
                lv3Index = position;
                categoryTypeTV.setText(lv3Adapter.getItem(position).getTitle());
                categoryId = lv3Adapter.getItem(position).getZy_video_category_id();
                categoryPopup.dismiss();
                loadLessons(true);
            }
        });

        // Resets the highlight set in onClick however the popup closes: item choice, decor tap or
        // back key.
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryTypeTV.setSelected(false);
            }
        });
    }

    /**
     * Inner rather than static, so onClick can reach the activity's categoryPopup.
     * ButterKnife.bind wires the fields and the decor_view click through
     * SearchManagerActivity$CategoryPopViewHolder_ViewBinding.
     */
    public class CategoryPopViewHolder {
        public RecyclerView lv1;
        public RecyclerView lv2;
        public RecyclerView lv3;

        public CategoryPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void onClick(View view) {
            categoryPopup.dismiss();
        }
    }

    /**
     * Same arrangement as CategoryPopViewHolder, bound through
     * SearchManagerActivity$SortPopViewHolder_ViewBinding; a decor_view tap closes sortPopup.
     */
    public class SortPopViewHolder {
        public RecyclerView recyclerView;

        public View decorView;

        public SortPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void onClick(View view) {
            sortPopup.dismiss();
        }
    }
}
