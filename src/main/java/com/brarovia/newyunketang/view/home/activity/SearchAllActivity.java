/*
 * Runs the lesson search screen: a text box, a saved-history view shown while the box is empty, a
 * paged result list, and three popup filters for sort order, lesson type and a three-level
 * category. Filter changes and the keyboard search action go through search(), which reads
 * sortMode, lessonTypeFilter and the applied category indexes and asks SearchLessonPresenter for a
 * page; replies arrive in showSearchResult and hideLoading. Categories are requested in initViews
 * and arrive in showCategories. initViews uses categoryPresenter, so initInjector has to run
 * first.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.view.home.adapter.SearchHistoryAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LessonCategoryView;
import app.presenter.LessonCategoryPresenter;
import app.presenter.SearchLessonView;
import app.presenter.SearchLessonPresenter;
import app.common.Logger;
import app.common.SearchHistoryManager;
import app.common.UserManager;
import app.ui.listener.SearchAllItemClickListener;
import app.ui.listener.SearchAllRefreshListener;
import app.ui.listener.SearchAllLoadMoreListener;
import app.ui.listener.SearchAllResultClickListener;
import app.ui.listener.SearchAllLayoutListener;
import app.widget.refresh.SpacingItemDecoration;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页
 */
public class SearchAllActivity extends BaseActivity implements LessonCategoryView, SearchLessonView {
	/**
	 * Created in initInjector; initViews asks it for the school's categories, and the reply comes
	 * back through showCategories.
	 */
	public LessonCategoryPresenter categoryPresenter;
	public SearchLessonPresenter searchPresenter;

	/**
	 * Its trimmed text is saved to history, while search() sends the untrimmed text as the query;
	 * emptying the box brings back the history list.
	 */
	@BindView(R.id.search_et)
	public EditText searchET;
	@BindView(R.id.top_layout)
	public View topView;
	@BindView(R.id.category_type_container)
	public View spinnerContainer;
	@BindView(R.id.sort_type_click)
	public TextView sortTypeTV;
	@BindView(R.id.screen_type_click)
	public TextView screenTypeTV;
	@BindView(R.id.category_type_click)
	public TextView categoryTypeTV;
	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refreshLayout;
	@BindView(R.id.recycler)
	public RecyclerView searchRecycler;

	// 搜索结果跟滤条件，滤条件会影响下次分页
	public final ArrayList<SearchLessonInfo> lessons = new ArrayList<>();
	/**
	 * Backed by lessons itself, so a refreshing result clears and refills that same list before
	 * handing it back with setNewData.
	 */
	public final SearchLessonAdapter lessonAdapter = new SearchLessonAdapter(lessons);
	public int pageNum;
	/**
	 * Records whether the last search was a refresh, so showSearchResult knows whether to replace
	 * the list or append to it.
	 */
	public boolean refreshing;
	/**
	 * Null means no type filter; only the type popup's OK button changes it, by copying the
	 * pending pick from the holder.
	 */
	public LessonType lessonTypeFilter;

	@BindView(R.id.recycler_history)
	public RecyclerView historyRecycler;
	@BindView(R.id.tv_content)
	public View historyContainer;
	/**
	 * Refilled in place by loadSearchHistory, which does not notify historyAdapter, so the
	 * clear-history and empty-text paths call notifyDataSetChanged themselves.
	 */
	public final ArrayList<SearchHistoryInfo> historyList = new ArrayList<>();
	public final SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(historyList);

	// 弹窗==================================================================
	@BindView(R.id.parent)
	public ViewGroup parent;
	/**
	 * Each popup is built by its init method and reused for every later opening, so its adapters
	 * and selection persist between openings.
	 */
	public PopupWindow sortPopup;
	public LessonTypePopViewHolder lessonTypePopViewHolder;
	public PopupWindow lessonPopup;
	public CategoryPopViewHolder categoryPopViewHolder;
	public PopupWindow categoryPopup;
	/**
	 * Labels for the sort popup; positions 0 to 4 map to a SortType in initSortPopup, and the
	 * label at the chosen position is shown in sortTypeTV.
	 */
	@BindArray(R.array.sort_type)
	public String[] sortType;
	public SortType sortMode = SortType.MULTI_SORT;
	/**
	 * These are indexes into categoryList and its children. They must stay in range for the
	 * third-level click.
	 */
	public int selectedLv1, selectedLv2, selectedLv3;
	/**
	 * Indexes of the last confirmed third-level pick, as used by search().
	 */
	private int appliedLv1, appliedLv2, appliedLv3;
	/**
	 * Empty until the first successful category reply; while it is empty, tapping the category tab
	 * shows a toast instead of the popup.
	 */
	public ArrayList<LessonCategoryEntity.LessonLV1> categoryList = new ArrayList<>();

	//==================以上，field区========================================================
	//                       分割线                           Activity生命周期
	//===================以下，生命周期========================================================

	@Override
	public int attachLayoutRes() {
		return R.layout.activity_search_all;
	}

	/**
	 * Requests categories, sets up the history and result lists with their listeners, loads saved
	 * history and hooks the filter bar's layout pass. The history view starts visible because
	 * loadSearchHistory hides the result list.
	 */
	@Override
	public void initViews() {
		// Unboxes the current user's school id, so a current user with that id set is needed here.
		categoryPresenter.loadCategories(UserManager.getInstance().getCurrentUser().getAboutSchoolId().longValue());

		AppHelper.setStatusBar(this);
		// 初始化下面历史搜索记录
		FlowLayoutManager layoutManager = new FlowLayoutManager();
		historyRecycler.setLayoutManager(layoutManager);
		historyRecycler.setAdapter(historyAdapter);
		historyRecycler.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(14), 15));
		historyAdapter.setOnItemClickListener(new SearchAllItemClickListener(this));

		// 初始化下来刷新
		refreshLayout.setOnRefreshListener(new SearchAllRefreshListener(this));

		// 初始化搜索结果列表
		searchRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
				RecyclerView.VERTICAL, false));
		searchRecycler.setAdapter(lessonAdapter);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_on_line_movie, null, false);
		((TextView) emptyView.findViewById(R.id.empty_msg)).setText("哎呀，暂时还没发现该课程~");
		lessonAdapter.setEmptyView(emptyView);
		// Load-more is on from the start; showSearchResult ends it once a page comes back empty.
		lessonAdapter.setEnableLoadMore(true);
		lessonAdapter.setOnLoadMoreListener(new SearchAllLoadMoreListener(this), searchRecycler);
		lessonAdapter.setOnItemClickListener(new SearchAllResultClickListener(this));

		// 加载历史记录
		loadSearchHistory();

		// 筛选栏布局完成后回调
		spinnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SearchAllLayoutListener(this));
	}

	/**
	 * Takes the app component from AppHelper and builds both presenters, each with its own
	 * getApi() result and this activity as its view.
	 */
	@Override
	public void initInjector() {
		ComponentSource appComponent = AppHelper.appComponent;
		if (appComponent == null) {
			throw new NullPointerException();
		}
		Preconditions.checkBuilderRequirement(appComponent, ComponentSource.class);
		Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
		// The cast requires the component to be a ComponentImpl; anything else throws
		// ClassCastException.
		ComponentImpl component = (ComponentImpl) appComponent;
		ApiService categoryApi = component.getApi();
		Preconditions.checkNotNull(categoryApi, "Cannot return null from a non-@Nullable component method");
		// Each presenter gets its own getApi() result, checked for null.
		categoryPresenter = new LessonCategoryPresenter(this, categoryApi);
		ApiService searchApi = component.getApi();
		Preconditions.checkNotNull(searchApi, "Cannot return null from a non-@Nullable component method");
		Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
		searchPresenter = new SearchLessonPresenter(searchApi, this);
	}

	//==================以上，生命周期========================================================
	//                       分割线                             page点击
	//===================以下，点击========================================================

	@OnClick({R.id.back, R.id.sort_type_click, R.id.screen_type_click, R.id.category_type_click,
			R.id.clear_history})
	public void onClick(View v) {
		// Handles the back button, the three filter tabs and the clear-history button; the
		// keyboard is hidden first on every click, including back.
		PopupWindow popupWindow;
		KeyboardUtils.hideSoftInput(this);
		// The sort and category cases break out to the shared showAsDropDown at the end. The type
		// case shows its popup itself and returns, so it can restore the radio state after
		// showing.
		switch (v.getId()) {
			case R.id.back:
				finish();
				return;
			// 排序弹窗
			case R.id.sort_type_click:
				sortTypeTV.setSelected(true);
				categoryTypeTV.setSelected(false);
				popupWindow = sortPopup;
				break;
			// 课程类型筛选
			case R.id.screen_type_click:
				screenTypeTV.setSelected(true);
				sortTypeTV.setSelected(false);
				categoryTypeTV.setSelected(false);
				popupWindow = lessonPopup;
				// 回显用户选择
				popupWindow.showAsDropDown(parent);
				// Resets the pending pick to the applied filter, so a choice left unconfirmed in
				// an earlier opening is dropped. Example: with LIVE applied,
				// check(lesson_type_live) fires onCheckedChanged with true, which sets LIVE again;
				// with no filter, clearCheck fires only unchecks, which are ignored.
				this.lessonTypePopViewHolder.selectedType = this.lessonTypeFilter;
				if (lessonTypeFilter == null) {
					this.lessonTypePopViewHolder.group.clearCheck();
				} else {
					switch (lessonTypeFilter) {
						case LESSON_TYPE_CLASS:
							lessonTypePopViewHolder.group.check(R.id.lesson_type_class);
							break;
						case LESSON_TYPE_LIVE:
							lessonTypePopViewHolder.group.check(R.id.lesson_type_live);
							break;
						case LESSON_TYPE_RECORD:
							lessonTypePopViewHolder.group.check(R.id.lesson_type_record);
					}
				}
				return;
			case R.id.category_type_click:
				// Keeps the category popup closed until showCategories has filled categoryList,
				// since the level lists would otherwise be empty.
				if (categoryList.size() == 0) {
					Toast.makeText(getApplicationContext(), "初始化数据中...", Toast.LENGTH_SHORT).show();
					return;
				}
				categoryTypeTV.setSelected(true);
				sortTypeTV.setSelected(false);
				screenTypeTV.setSelected(false);
				popupWindow = categoryPopup;
				break;
			case R.id.clear_history:
				SearchHistoryManager.getInstance().clearSearchHistory();
				loadSearchHistory();
				historyAdapter.notifyDataSetChanged();
				return;
			default:
				return;
		}
		popupWindow.showAsDropDown(parent);
	}


	//==================以上，page点击========================================================
	//                       分割线                             请求数据回调
	//===================以下，请求数据回调========================================================

	@Override
	public void showCategories(LessonCategoryEntity categoryEntity) {
		// A code of 0 is treated as success; any other code goes to UserManager's error handling
		// and leaves categoryList as it was.
		if (categoryEntity.getCode() == 0) {
			List<LessonCategoryEntity.LessonLV1> result = categoryEntity.getData();
			// Appends to categoryList, then rebinds the three level adapters on it once the popup exists.
			categoryList.addAll(result);
			// Before the first layout the popup is not built yet; initCategoryPopup binds the list then.
			if (categoryPopViewHolder != null) {
				bindCategoryLists();
			}
		} else {
			UserManager.getInstance().handleResponseError(getApplicationContext(), categoryEntity);
		}
	}


	//==================以上，请求数据回调========================================================
	//                       分割线                             子类触发数据刷新
	//===================以下，子类触发数据刷新，目前是Presenter========================================================

	@Override
	public void showSearchResult(SearchLessonEntity entity) {
		// A code of 0 is treated as success; otherwise UserManager handles the error and the list
		// is left untouched.
		if (entity.getCode() == 0) {
			List<SearchLessonInfo> results = entity.getData();
			// A refreshing search replaces the whole list with this page, while a load-more search
			// appends to it. Example: with 10 shown, a load-more page of 10 makes 20, and a
			// refresh returning 5 leaves 5.
			if (refreshing) {
				this.lessons.clear();
				this.lessons.addAll(results);
				this.lessonAdapter.setNewData(lessons);
			} else {
				this.lessonAdapter.addData(results);
			}
			// An empty page tells the adapter that no more data exists, so its load-more stops.
			if (results.size() == 0) {
				lessonAdapter.loadMoreEnd(true);
			}
		} else {
			UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
		}
	}
	//==================以上，子类触发数据刷新，目前是Presenter========================================================
	//                       分割线                             业务基础
	//===================以下，业务基础========================================================

	public final void initSortPopup() {
		// Builds the sort popup around a single-column list of sortType labels; choosing an item
		// sets sortMode, updates the tab label and starts a fresh search.
		sortPopup = new PopupWindow();
		sortPopup.setFocusable(true);
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
		SortPopViewHolder sortPopViewHolder = new SortPopViewHolder(contentView);
		sortPopup.setContentView(contentView);
		sortPopup.setWidth(ScreenUtils.getScreenWidth());
		sortPopup.setAnimationStyle(R.style.pop_anim);
		// Fills the space under the filter bar. Example: a screen 1920 high, parent bottom at 300
		// and status bar 60 give 1560. parent must already be laid out, or its bottom is 0.
		sortPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - BarUtils.getStatusBarHeight());
		SinglePopAdapter sortAdapter = new SinglePopAdapter(Arrays.asList(sortType));
		sortPopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
				LinearLayoutManager.VERTICAL, false));
		sortPopViewHolder.recyclerView.setAdapter(sortAdapter);
		sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				sortAdapter.setSelectedIndex(position);
				sortPopup.dismiss();
				sortTypeTV.setText(sortType[position]);
				// Positions follow the order of the sort_type array; a position outside 0 to 4
				// keeps the previous sortMode.
				switch (position) {
					// 综合排序
					case 0:
						sortMode = SortType.MULTI_SORT;
						break;
					// 最新排序
					case 1:
						sortMode = SortType.NEWEST_SORT;
						break;
					// 人气排序
					case 2:
						sortMode = SortType.POPULAR_SORT;

						break;
					// 价格升序
					case 3:
						sortMode = SortType.LOWEST_PRICE_SORT;
						break;
					// 价格降序
					case 4:
						sortMode = SortType.HIGHEST_PRICE_SORT;
				}
				Logger.log("selectSortType=" + sortMode);
				// A new order restarts from page 1 through a refreshing search.
				search(true);
			}
		});
		sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				sortTypeTV.setSelected(false);
			}
		});
	}

	/**
	 * Holder for the sort popup's content; ButterKnife.bind fills its fields and wires the decor
	 * tap, which closes the popup without changing the sort.
	 */
	public class SortPopViewHolder {
		@BindView(R.id.recycler)
		public RecyclerView recyclerView;
		@BindView(R.id.decor_view)
		public View decorView;

		public SortPopViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.decor_view)
		public void onClick(View v) {
			sortPopup.dismiss();
		}

	}

	/**
	 * Builds the lesson type popup with the same full-width sizing under the filter bar; selection
	 * and confirmation are handled in LessonTypePopViewHolder.
	 */
	public final void initScreenPopup() {
		lessonPopup = new PopupWindow();
		lessonPopup.setFocusable(true);
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_lesson_type, null, false);
		lessonTypePopViewHolder = new LessonTypePopViewHolder(contentView);
		lessonPopup.setContentView(contentView);
		lessonPopup.setWidth(ScreenUtils.getScreenWidth());
		lessonPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - BarUtils.getStatusBarHeight());
		lessonPopup.setAnimationStyle(R.style.pop_anim);
		lessonPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				screenTypeTV.setSelected(false);
			}
		});
	}

	/**
	 * Holds the type popup's radio group and the pending pick; a pick becomes the active filter
	 * only when OK is tapped.
	 */
	public class LessonTypePopViewHolder {
		@BindView(R.id.lesson_type_group)
		public RadioGroup group;

		public LessonTypePopViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public LessonType selectedType;

		@OnCheckedChanged({R.id.lesson_type_record, R.id.lesson_type_live, R.id.lesson_type_class})
		public void onCheckedChanged(CompoundButton view, boolean checked) {
			// Switching radios fires an uncheck for the old button as well as a check for the new
			// one; only the check updates the pick.
			if (!checked) return;
			switch (view.getId()) {
				case R.id.lesson_type_record:
					Logger.log("选择录播");
					selectedType = LessonType.LESSON_TYPE_RECORD;
					break;
				case R.id.lesson_type_live:
					Logger.log("选择直播");
					selectedType = LessonType.LESSON_TYPE_LIVE;
					break;
				case R.id.lesson_type_class:
					Logger.log("选择班级");
					selectedType = LessonType.LESSON_TYPE_CLASS;
					break;
			}
		}

		@OnClick({R.id.decor_view, R.id.ok})
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ok:
					// Applies the pending pick, even when it is null, and then searches from page
					// 1 with it.
					lessonTypeFilter = selectedType;
					lessonPopup.dismiss();
					screenTypeTV.setSelected(false);
					if (lessonTypeFilter != null) {
						switch (lessonTypeFilter) {
							case LESSON_TYPE_RECORD:
								screenTypeTV.setText("录播课");
								break;
							case LESSON_TYPE_LIVE:
								screenTypeTV.setText("直播课");
								break;
							case LESSON_TYPE_CLASS:
								screenTypeTV.setText("班级课");
								break;
						}
					}
					search(true);
					break;
				case R.id.decor_view:
					lessonPopup.dismiss();
					break;
			}
		}
	}

	/**
	 * Holds the three category level lists; bindCategoryLists fills them, and a decor tap closes
	 * the popup without changing the category.
	 */
	public class CategoryPopViewHolder {
		@BindView(R.id.recycler_lv1)
		public RecyclerView lv1;
		@BindView(R.id.recycler_lv2)
		public RecyclerView lv2;
		@BindView(R.id.recycler_lv3)
		public RecyclerView lv3;

		public CategoryPopViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.decor_view)
		public void onClick(View v) {
			categoryPopup.dismiss();
		}

	}

	/**
	 * Builds the category popup with the shared sizing and binds the level lists only if
	 * categories are already loaded.
	 */
	public final void initCategoryPopup() {
		categoryPopup = new PopupWindow();
		categoryPopup.setFocusable(true);
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
		categoryPopViewHolder = new CategoryPopViewHolder(contentView);
		categoryPopup.setContentView(contentView);
		categoryPopup.setWidth(ScreenUtils.getScreenWidth());
		categoryPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - BarUtils.getStatusBarHeight());
		categoryPopup.setAnimationStyle(R.style.pop_anim);
		categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				categoryTypeTV.setSelected(false);
			}
		});
		if (categoryList != null && categoryList.size() > 0) {
			bindCategoryLists();
		}
	}

	/**
	 * Creates fresh adapters for the three levels. Level 1 shows categoryList directly; levels 2
	 * and 3 show local lists that the click listeners clear and refill in place before notifying.
	 * Each call starts over from the first level-1 entry. Example: categoryList [A], with A
	 * holding A1, which holds x and y, shows A, then A1, then x and y.
	 */
	public final void bindCategoryLists() {
		final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = new ArrayList<>();
		final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lessonLV3s = new ArrayList<>();

		if (categoryList.size() > 0) {
			lessonLV2s.addAll(categoryList.get(0).getChildlist());
			// Only the third-level list is null-checked; an empty second level leaves level 3
			// empty too.
			if (categoryList.get(0).getChildlist().size() > 0 && categoryList.get(0).getChildlist().get(0).getChildlist() != null) {
				lessonLV3s.addAll(categoryList.get(0).getChildlist().get(0).getChildlist());
			}
		}

		final TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categoryList);
		final TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lessonLV2s);
		final TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lessonLV3s);

		categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
				LinearLayoutManager.VERTICAL, false));
		categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
		lv1Adapter.setOnItemClickListener(new Lv1ItemClickListener(this,
				lv1Adapter, lessonLV2s, lv2Adapter, lessonLV3s, lv3Adapter));
		categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
				LinearLayoutManager.VERTICAL, false));
		categoryPopViewHolder.lv2.setAdapter(lv2Adapter);
		lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Looks up children under selectedLv1, so level 2 must hold the children of that
				// same level-1 entry; a null child list leaves level 3 empty.
				lv2Adapter.setSelectedIndex(position);
				// 点击二级列表，显示该二级目录下的三级目录
				if (lessonLV3s.size() > 0) {
					lessonLV3s.clear();
				}
				selectedLv2 = position;
				if (categoryList.get(selectedLv1).getChildlist().get(position).getChildlist() != null) {
					lessonLV3s.addAll(categoryList.get(selectedLv1).getChildlist().get(position).getChildlist());
				}
				lv3Adapter.notifyDataSetChanged();
			}
		});
		categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
				LinearLayoutManager.VERTICAL, false));
		categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
		lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A level-3 pick is the only step that changes the applied indexes that search()
				// reads. Example: with selectedLv1 2 and selectedLv2 1, tapping position 3 applies
				// (2, 1, 3), and search then sends the id of categoryList[2]'s second child's
				// fourth child.
				lv3Adapter.setSelectedPosition(position);
				// 点击三级列表，显示所选分类并重新搜索
				selectedLv3 = position;
				appliedLv1 = selectedLv1;
				appliedLv2 = selectedLv2;
				appliedLv3 = position;
				LessonCategoryEntity.LessonLV1.LessonLV2 lv2 = categoryList.get(selectedLv1)
						.getChildlist().get(selectedLv2);
				LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 currentLv3 = lv2.getChildlist().get(position);
				String title = currentLv3.getTitle();
				categoryTypeTV.setText(title);
				categoryPopup.dismiss();
				search(true);
			}
		});
	}

	/**
	 * Replaces historyList with the stored history, leaving it empty if the store returns null,
	 * and swaps the history view in for the result list.
	 */
	public final void loadSearchHistory() {
		if (historyList.size() > 0) {
			this.historyList.clear();
		}

		List<SearchHistoryInfo> result = SearchHistoryManager.getInstance().getSearchHistory();
		if (result != null) {
			this.historyList.addAll(result);
		}
		Logger.log("result:" + historyList);
		historyContainer.setVisibility(View.VISIBLE);
		searchRecycler.setVisibility(View.GONE);
	}

	/**
	 * Opens the detail screen for a result whose type string parses to a known LessonType; an
	 * unparsable type does nothing.
	 */
	public final void openLessonDetail(SearchLessonInfo info) {
		LessonType type = LessonType.parseLessonType(info.getType());
		if (type == null) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", type);
		intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
		// Inside the switch the type extra is put again as type.getLessonType(), replacing the
		// enum put above, so the detail screen receives that value; a type outside the three cases
		// starts nothing.
		switch (type) {
			case LESSON_TYPE_RECORD:
			case LESSON_TYPE_LIVE:
			case LESSON_TYPE_CLASS:
				intent.setClass(this, LessonDetailActivity.class);
				intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", type.getLessonType());
				intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
				startActivity(intent);
				break;
		}
	}

	public final void search(boolean refreshing) {
		// Stores the mode for showSearchResult; a refresh restarts paging at 1, while a load-more
		// keeps pageNum as it is.
		this.refreshing = refreshing;
		if (refreshing) {
			this.pageNum = 1;
		}
		// Every search, including one triggered by a filter change, records the trimmed query in
		// history before the request goes out.
		SearchHistoryManager.getInstance().insertSearch(this.searchET.getText().toString().trim());
		// A category id is sent only for the last confirmed third-level pick, and only when its
		// top-level index is above 0, so the first top-level entry means no category filter.
		Integer category = appliedLv1 > 0 && appliedLv2 < categoryList.get(appliedLv1).getChildlist().size()
				&& appliedLv3 < categoryList.get(appliedLv1).getChildlist().get(appliedLv2).getChildlist().size() ?
				categoryList.get(appliedLv1).getChildlist().get(appliedLv2).getChildlist().get(appliedLv3).getZy_video_category_id() : null;
		// Sends the untrimmed box text, the category id or null, the type filter or null, the sort
		// order and the page.
		searchPresenter.loadSearchResults(category, searchET.getText().toString(),
				lessonTypeFilter, sortMode, this.pageNum);
	}

	/**
	 * 结束刷新和加载更多，并显示搜索结果列表
	 */
	@Override
	public void hideLoading() {
		if (this.refreshLayout.isRefreshing()) {
			this.refreshLayout.finishRefresh();
		}
		this.lessonAdapter.loadMoreComplete();
		// The result list first becomes visible here, so results show only once the presenter ends
		// loading.
		historyContainer.setVisibility(View.GONE);
		searchRecycler.setVisibility(View.VISIBLE);
	}

	@OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void afterTextChanged(Editable s) {
		// Only an emptied box matters: it reloads and redraws the history and brings the history
		// view back; typing alone does not search.
		if (TextUtils.isEmpty(s)) {
			loadSearchHistory();
			historyAdapter.notifyDataSetChanged();
		}
	}

	public void showLoading() {

	}

	/**
	 * Only the keyboard's search action starts a refreshing search and consumes the event; any
	 * other action is left to the default handling.
	 */
	@OnEditorAction(R.id.search_et)
	public boolean onEditorAction(int actionId) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			search(true);
			return true;
		}
		return false;
	}

	/**
	 * Handles level-1 taps in the category popup. It holds the same level-2 and level-3 lists and
	 * adapters that bindCategoryLists created and writes the selection back into the activity's
	 * selectedLv1 and selectedLv2.
	 */
	private static class Lv1ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
		private final ArrayList lv2Items;
		private final TriPopLV2Adapter lv2Adapter;
		private final ArrayList lv3Items;
		private final TriPopLV3Adapter lv3Adapter;
		private final TriPopLV1Adapter lv1Adapter;
		private final SearchAllActivity activity;

		public Lv1ItemClickListener(SearchAllActivity activity,
		                            TriPopLV1Adapter lv1Adapter,
		                            ArrayList lv2Items,
		                            TriPopLV2Adapter lv2Adapter,
		                            ArrayList lv3Items,
		                            TriPopLV3Adapter lv3Adapter) {
			this.activity = activity;
			this.lv2Items = lv2Items;
			this.lv2Adapter = lv2Adapter;
			this.lv3Items = lv3Items;
			this.lv3Adapter = lv3Adapter;
			this.lv1Adapter = lv1Adapter;
		}

		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			lv1Adapter.setSelectedIndex(position);
			if (lv2Items.size() > 0) {
				lv2Items.clear();
			}
			activity.selectedLv1 = position;
			lv2Items.addAll(activity.categoryList.get(position).getChildlist());
			lv2Adapter.notifyDataSetChanged();
			Logger.log("lessonLV2s=" + lv2Items.size());
			// If the entry has children, the first one is selected 100 ms later on this thread's
			// looper, which also fills level 3; if it has none, level 3 is emptied at once.
			if (lv2Items.size() > 0) {
				new Handler().postDelayed(new FirstLv2SelectTask(this), 100);
			} else {
				lv3Items.clear();
				lv3Adapter.notifyDataSetChanged();
			}
		}

		/**
		 * Selects the first level-2 entry and shows its children. It reads selectedLv1 when it
		 * runs, not when it was posted, so a second level-1 tap within the delay makes it use the
		 * newer entry.
		 */
		private static class FirstLv2SelectTask implements Runnable {
			private final Lv1ItemClickListener outer;

			public FirstLv2SelectTask(Lv1ItemClickListener outer) {
				this.outer = outer;
			}

			@Override
			public void run() {
				Logger.log("请求二级列表选中0");
				outer.lv2Adapter.setSelectedIndex(0);
				outer.lv2Adapter.notifyDataSetChanged();
				if (outer.lv3Items.size() > 0) {
					outer.lv3Items.clear();
				}
				outer.activity.selectedLv2 = 0;
				// A null third-level list leaves level 3 empty after the clear.
				if (outer.activity.categoryList.get(outer.activity.selectedLv1).getChildlist().get(0).getChildlist() != null) {
					outer.lv3Items.addAll(outer.activity.categoryList.get(outer.activity.selectedLv1)
							.getChildlist().get(0).getChildlist());
				}
				outer.lv3Adapter.notifyDataSetChanged();
			}
		}
	}
}
