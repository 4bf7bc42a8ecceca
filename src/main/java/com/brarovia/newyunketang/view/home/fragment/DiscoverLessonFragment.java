/*
 * Drives a home screen for recorded lessons: a banner carousel, a recommended live card, category
 * tabs and a two-column paged lesson grid with pull-to-refresh and load-more. initInjector builds
 * six presenters on the app's ApiService, and initView, when a user is logged in, wires the
 * listeners and starts the banner, video and recommended-live requests. Callbacks such as
 * showBanner, showRecordLesson and showRecords fill the shared lists and views. Tab selection,
 * refresh and load-more all go through loadPage, which sets pageIndex and isRefreshMode for
 * showRecords and hideRecordsLoading to read back. One searchIntent is reused for the search and
 * detail screens, and categories are kept in categoryList after the first fetch.
 */
package com.brarovia.newyunketang.view.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.adapter.DiscoverAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.LiveListActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.presenter.LessonSearchPresenter;
import app.presenter.AllVideoPresenterImpl;
import app.presenter.DiscoverView;
import app.presenter.DiscoverObserver;
import app.presenter.RecordListView;
import app.presenter.DiscoverPresenterImpl;
import app.presenter.RecordLessonView;
import app.presenter.BannerPresenter;
import app.presenter.LessonCategoryView;
import app.presenter.LessonCategoryPresenter;
import app.presenter.BannerView;
import app.presenter.LessonInfoView;
import app.presenter.LessonInfoPresenter;
import app.common.RoundedCornerTransform;
import app.common.Logger;
import app.common.UserManager;
import app.lesson.listener.DiscoverScrollListener;
import app.net.api.ApiService;
import app.lesson.listener.DiscoverOffsetChangedListener;
import app.lesson.listener.DiscoverRefreshListener;
import app.lesson.listener.DiscoverLoadMoreListener;
import app.lesson.listener.DiscoverItemClickListener;
import app.lesson.listener.DiscoverBannerClickListener;
import d.v.AppHelper;
import dagger.internal.Preconditions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * @Description: 发现录播课
 */
@Deprecated
public class DiscoverLessonFragment extends BaseFragment
        implements RecordListView, BannerView,
        LessonInfoView, RecordLessonView, LessonCategoryView,
        DiscoverView {
    /**
     * Log tag used by showRecords.
     */
    public static final String TAG = DiscoverLessonFragment.class.getCanonicalName();
    /**
     * Holds the label of one custom tab view inflated from custum_tab; the constructor binds
     * tabNameTV through ButterKnife, so that layout must contain tab_name.
     */
    public class TabViewHolder {
        @BindView(R.id.tab_name) public TextView tabNameTV;

        public TabViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Draws each banner slide; the path argument is one element of bannerList handed over by
     * setImages, which is why it can be cast to BannerInfo.
     */
    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            BannerEntity.BannerInfo info = (BannerEntity.BannerInfo) path;
            ImageView image = (ImageView) imageView;
            // Adds 16dp of padding on the left and right of each slide.
            image.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
            // Glide draws the cover through bannerLayoutManager, so that transform must exist
            // before the banner starts, which showBanner ensures.
            GlideApp.with(context).asBitmap().load(info.getCover()).apply(RequestOptions.bitmapTransform(bannerLayoutManager)).into(image);
        }


    }

    @BindView(R.id.banner) public Banner banner;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.tab_layout) public TabLayout tabLayout;
    @BindView(R.id.refresh_layout) public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.coordinator_layout) public CircularRevealCoordinatorLayout coordinatorLayout;
    @BindView(R.id.header_container) public View headerContainer;
    @BindView(R.id.bar_layout) public AppBarLayout barLayout;
    @BindView(R.id.back_top) public ImageView backTopIV;

    @BindView(R.id.live_recommend_view) public View recommendLiveView;
    @BindView(R.id.lesson_name) public TextView lessonNameTV;
    @BindView(R.id.lesson_pic) public ImageView lessonPicIV;
    @BindView(R.id.lesson_start_time) public TextView lessonStartTimeTV;
    @BindView(R.id.school_name) public TextView schoolNameTV;
    @BindView(R.id.teacher_name) public TextView teacherNameTV;
    @BindView(R.id.teacher_head) public ImageView teacherHeadIV;
    @BindView(R.id.buy_lesson) public TextView buyLessonTV;
    @BindView(R.id.mark) public TextView markTV;

    /**
     * Each presenter gets this fragment as its view and an ApiService in initInjector; initView,
     * openSearch and loadPage dereference them, so injection must come first.
     */
    public LessonInfoPresenter categoryPresenter;
    public BannerPresenter recordPresenter;
    public LessonSearchPresenter lessonPresenter;
    public AllVideoPresenterImpl bannerPresenter;
    public LessonCategoryPresenter searchPresenter;
    public DiscoverPresenterImpl liveRecommendPresenter;

    /**
     * Feeds the banner carousel and is replaced wholesale on each successful showBanner.
     */
    public final ArrayList<BannerEntity.BannerInfo> bannerList = new ArrayList<>();
    public RoundedCornerTransform bannerLayoutManager;
    /**
     * Handed to the adapter at construction and again through setNewData on refresh; load-more
     * appends through the adapter instead.
     */
    public final ArrayList<RecordLessonInfo> lessonList = new ArrayList<>();
    public final DiscoverAdapter lessonAdapter = new DiscoverAdapter(lessonList);
    /**
     * Holds the categories behind the tabs, index for index, so a tab position reads its category
     * id here.
     */
    public final ArrayList<RecordLessonEntity.RecordLessonDto.CateInfo> cateList = new ArrayList<>();
    /**
     * Caches the search categories; once it is non-empty, openSearch starts the search screen
     * directly instead of fetching.
     */
    public final ArrayList<LessonCategoryEntity.LessonLV1> categoryList = new ArrayList<>();
    public String schoolName = "";
    /**
     * The same Intent object is used for search and lesson-detail launches, so extras put on it
     * earlier stay on it for later launches.
     */
    public Intent searchIntent = new Intent();

    /**
     * Category id sent with every lesson page request.
     */
    public int selectedCategoryId;
    /**
     * 1-based page number of the most recent lesson request.
     */
    public int pageIndex;
    /**
     * True when the last loadPage replaced the list, false when it appended a further page.
     */
    public boolean isRefreshMode;
    /**
     * Lets only the first showRecordLesson trigger the opening page load.
     */
    public boolean firstLoad = true;
    /**
     * Set only once a live with a non-null id is shown; the go_live button does nothing while it
     * is null.
     */
    public LiveDto recommendLive;

    public void onSearchClosed() {

    }

    @Override
    public void initInjector() {
        // The app-wide component must already exist; a null component throws NullPointerException
        // here.
        ComponentSource source = AppHelper.appComponent;
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The cast assumes the component is a ComponentImpl; getApi is called again before each
        // presenter, and each result is checked for null.
        ComponentImpl component = (ComponentImpl) source;
        ApiService apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new LessonSearchPresenter(this, apiService);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        bannerPresenter = new AllVideoPresenterImpl(this, apiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        recordPresenter = new BannerPresenter(this, apiService);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        categoryPresenter = new LessonInfoPresenter(this, apiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        searchPresenter = new LessonCategoryPresenter(this, apiService);


        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = component.getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        liveRecommendPresenter = new DiscoverPresenterImpl(this, apiService);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_lesson;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Status-bar padding is applied before the login check, so a logged-out user still gets
        // it.
        AppHelper.applyStatusBarPadding(getActivity(), new View[]{view.findViewById(R.id.decor_view)});

        // Without a logged-in user the method stops here: no listeners are attached and no data is
        // requested.
        if (!UserManager.getInstance().isLoggedIn())
            return;

        AboutSchoolInfo info = UserManager.getInstance().getCurrentUser().getAboutSchoolInfo();
        if (info != null) {
            schoolName = info.getAgency_name();
        }

        barLayout.addOnOffsetChangedListener(new DiscoverOffsetChangedListener(this));

        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setEnabled(true);
        // Two columns; the adapter's load-more listener is tied to this RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(lessonAdapter);
        lessonAdapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new DiscoverRefreshListener(this));
        lessonAdapter.setOnLoadMoreListener(new DiscoverLoadMoreListener(this),recyclerView);
        lessonAdapter.setOnItemClickListener(new DiscoverItemClickListener(this));
        recyclerView.addOnScrollListener(new DiscoverScrollListener(this));


        // Banner and video requests go out first, then requestData asks for the recommended live.
        recordPresenter.loadBanner();
        bannerPresenter.loadAllVideos();

        requestData();
    }

    public final void requestData() {
        DiscoverPresenterImpl presenter = liveRecommendPresenter;
        // Fetches on the io scheduler and delivers to a DiscoverObserver on the main thread, so
        // the result can update views.
        presenter.apiService.getRecommendLive().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DiscoverObserver(presenter));
    }

    public final void refreshBanner() {
        // Re-runs the same video load that initView starts.
        bannerPresenter.loadAllVideos();
    }


    public final void openSearch() {
        // Categories are fetched only while the cache is empty; showCategories then fills it and
        // starts the search screen itself.
        if (categoryList.size() > 0) {
            searchIntent.setClass(getContext(), SearchManagerActivity.class);
            searchIntent.putParcelableArrayListExtra(
                    "SearchManagerActivity_EXTRA_CATEGORY",
                    categoryList);
            startActivity(searchIntent);
        } else {
            searchPresenter.loadCategories(UserManager.getInstance().getCurrentUser().getAboutSchoolId());
        }
    }

    @OnClick({R.id.back_top, R.id.go_exam, R.id.go_live, R.id.go_live_list,
            R.id.lesson_fine, R.id.my_lesson, R.id.search, R.id.search_manager})
    public void onClick(View view) {
        Intent intent;

        // go_exam and my_lesson cast the host to MainActivity, so this fragment must be shown
        // inside that activity.
        switch (view.getId()) {
            case R.id.go_exam:
                ((MainActivity) getActivity()).switchTab(2);
                break;

            case R.id.my_lesson:
                ((MainActivity) getActivity()).switchTab(0);
                break;

            case R.id.lesson_fine:
                // Collapses the app bar with animation; back_top expands it again and jumps to the
                // first item.
                barLayout.setExpanded(false, true);
                break;

            case R.id.go_live_list:
                intent = new Intent(getContext(), LiveListActivity.class);
                startActivity(intent);
                break;

            case R.id.back_top:
                barLayout.setExpanded(true, true);
                recyclerView.scrollToPosition(0);
                break;

            case R.id.search:
                // Type 0 for plain search and 1 for search_manager; the extra is set first because
                // openSearch, or later showCategories, launches this same intent.
                searchIntent.putExtra("SearchManagerActivity_EXTRA_TYPE", 0);
                openSearch();
                break;

            case R.id.search_manager:
                searchIntent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1);
                openSearch();
                break;

            case R.id.go_live:
                // No recommended live has been shown yet, so the tap is ignored.
                if (recommendLive == null) {
                    return;
                }
                intent = new Intent(getContext(), LiveActivity.class);
                intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", recommendLive);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts in onStart and onResume and stops in onPause, so it resumes each time
        // the fragment comes back to the foreground.
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void showBanner(BannerEntity entity) {

        // A non-zero code goes to the shared error handler and the current banner is left as it
        // is.
        if (entity.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
            return;
        }

        if (bannerList.size() > 0) {
            bannerList.clear();
        }

        Logger.log(new Object[]{"banner".concat(String.valueOf(entity.getData()))});
        bannerList.addAll(entity.getData());

        // Example at density 3 on a 1080 px wide screen: dp2px(10f) is 30, 1080 − 30 = 1050 px,
        // px2dp gives 350, and dp2px(350) below turns it back into 1050 px; the height becomes 540
        // px and the first argument 24 px.
        float bannerCornnerRadius = SizeUtils.px2dp(
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f)
        );
        float bannerHeight = SizeUtils.dp2px(180f);

        // Built before setImages and start, because BannerImageLoader reads it for every slide it
        // draws.
        bannerLayoutManager = new RoundedCornerTransform(
                SizeUtils.dp2px(8f),
                true,
                SizeUtils.dp2px(bannerCornnerRadius),
                bannerHeight
        );
        bannerLayoutManager.shapeMode = 1;

        banner.setImages(bannerList);
        banner.setImageLoader(new BannerImageLoader());
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new DiscoverBannerClickListener(this));
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void hideLessonInfoLoading() {

    }

    @Override
    public void hideBannerLoading() {
        // Stops the pull-to-refresh spinner; finishRefreshing does the same.
        refreshLayout.setRefreshing(false);
    }

    public void finishRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideRecordsLoading() {
        // Stops whichever indicator the last loadPage started: the refresh spinner for page 1,
        // otherwise the adapter's load-more footer.
        if (isRefreshMode) {
            refreshLayout.setRefreshing(false);
        } else {
            lessonAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showRecordLesson(RecordLessonEntity entity) {
        if (entity.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
            return;
        }

        // Each successful response rebuilds cateList and every tab from scratch.
        cateList.clear();
        cateList.addAll(entity.getData().getCate());

        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        for (int index = 0; index < cateList.size(); index++) {
            String name = cateList.get(index).getTitle();
            // Only the first tab starts with the bold 15sp style, matching the tab TabLayout
            // selects when added to an empty layout.
            boolean firstItem = index == 0;
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.custum_tab, null, false);
            TabViewHolder holder = new TabViewHolder(itemView);
            holder.tabNameTV.setText(name);
            holder.tabNameTV.setMaxLines(1);
            holder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);

            setTabTextStyle(holder.tabNameTV, firstItem);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(itemView);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(tabSelectListener);

        // The first category becomes the selected one; only the very first response also loads
        // page 1, and firstLoad stays false afterwards.
        if (entity.getData().getCate().size() > 0) {
            selectedCategoryId = entity.getData().getCate().get(0).getZy_video_category_id();
            if (firstLoad) {
                loadPage(true);
                firstLoad = false;
            }
        }

    }

    public TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // A tab losing selection returns to the 12sp regular style.
            setTabTextStyle((TextView) tab.getCustomView().findViewById(R.id.tab_name), false);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setTabTextStyle((TextView) tab.getCustomView().findViewById(R.id.tab_name), true);
            // Tab positions match cateList indexes because the tabs were added in list order; each
            // selection restarts paging at page 1 for that category.
            selectedCategoryId = cateList.get(tab.getPosition()).getZy_video_category_id();
            loadPage(true);
            Logger.log(new Object[]{"选中了".concat(String.valueOf(selectedCategoryId))});
        }
    };

    /**
     * Both sizes use sp units, so they follow the user's font scale.
     */
    public final void setTabTextStyle(TextView textView, boolean selected) {
        if (selected) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        }
    }

    @Override
    public void showCategories(LessonCategoryEntity entity) {

        if (entity.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
            return;
        }

        searchIntent.setClass(getContext(), SearchManagerActivity.class);
        // Appended categories stay cached, so later openSearch calls skip the fetch.
        categoryList.addAll(entity.getData());
        searchIntent.putParcelableArrayListExtra(
                "SearchManagerActivity_EXTRA_CATEGORY",
                categoryList
        );
        startActivity(searchIntent);

    }

    @Override
    public void showLessonInfo(LessonInfoEntity entity) {

        if (entity .getCode() != 0) {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
            return;
        }

        // Reuses searchIntent, now pointed at DiscoverDetailActivity and carrying the lesson data.
        searchIntent.setClass(getContext(), DiscoverDetailActivity.class);
        searchIntent.putExtra(
                "DiscoverDetailActivity_EXTRA_LESSON_INFO",
                entity.getData()
        );
        startActivity(searchIntent);

    }

    @Override
    public void showRecords(RecordLessonEntity entity) {

        if (entity.getCode() != 0) {
            // A failed load-more undoes the pageIndex++ from loadPage so the next load-more asks
            // for the same page again; a failure while requesting page 3 leaves pageIndex at 2.
            if (!isRefreshMode) {
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
            return;
        }

        Log.d(TAG, "showLoadDiscoverLesson: page=" + pageIndex + "  size=" + entity.getData().getList().size());

        if (entity.getData().getList().size() > 0) {

            // Refresh replaces the list contents and hands the list back to the adapter; load-more
            // appends through addData.
            if (isRefreshMode) {
                if (lessonList.size() > 0) {
                    lessonList.clear();
                }
                lessonList.addAll(entity.getData().getList());
                lessonAdapter.setNewData(lessonList);
            } else {

                lessonAdapter.addData(entity.getData().getList());
            }

        } else {
            // An empty first page clears the grid, such as after switching to a category with no
            // lessons; an empty later page keeps what is shown.
            if (pageIndex == 1) {
                lessonList.clear();
                lessonAdapter.setNewData(lessonList);
            }

            // Any empty page ends load-more for the current category until the next refresh.
            lessonAdapter.loadMoreEnd(true);
        }

    }

    /**
     * With refresh true, paging restarts at 1 and the spinner shows; with false, after page 2 the
     * next request asks for page 3.
     */
    public final void loadPage(boolean refresh) {
        // hideRecordsLoading reads this flag to pick which indicator to stop, so it must be set
        // before the request goes out.
        isRefreshMode = refresh;
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        } else {
            pageIndex++;
        }

        // Only the page and category are sent; the other filters are null.
        lessonPresenter.loadLessons(pageIndex, null, selectedCategoryId, null, null);
    }

    public void showRecommendLive(RecommendLiveEntity entity) {
        // An error response leaves the live card as it was.
        if (entity.getCode() != 0) {
            return;
        }

        RecommendLiveEntity.RecommendLiveInfo info = entity.getData();
        if (info == null) {
            recommendLiveView.setVisibility(View.GONE);
            return;
        }

        recommendLiveView.setVisibility(View.VISIBLE);
        LiveDto live = info.getLive();
        // A live without an id hides the card and leaves recommendLive at its previous value.
        if (live.getId() == null) {
            recommendLiveView.setVisibility(View.GONE);
            return;
        }

        recommendLive = live;
        lessonNameTV.setText(live.getVideo_title());
        GlideApp.with(getContext()).load(live.getCover()).into(lessonPicIV);
        // The start time is multiplied by 1000, treating it as seconds, and shown relative to now.
        lessonStartTimeTV.setText(
                live.getStartTime() == null
                        ? "未知"
                        : DateUtils.getRelativeTimeSpanString(live.getStartTime()*1000)
        );
        GlideApp.with(getContext()).load(live.getTeacherPic()).circleCrop().into(teacherHeadIV);
        teacherNameTV.setText(live.getTeacherName());

        // Auth 0 shows the blue enroll button; any other value shows the gray enrolled state.
        if (live.getAuth() == 0) {
            buyLessonTV.setText("立即报名");
            buyLessonTV.setTextColor(getResources().getColor(R.color.text_white));
            buyLessonTV.setBackgroundResource(R.drawable.shape_rect_round_blue_entity);
        } else {
            buyLessonTV.setBackgroundResource(R.drawable.shape_rect_round_15_gray_entity);
            buyLessonTV.setTextColor(getResources().getColor(R.color.text_gray));
            buyLessonTV.setText("已报名");
        }

        Drawable drawable = getResources().getDrawable(R.mipmap.sy_ic12);
        if (live.getStatus() == 0) {
            // getTimeInMillis is epoch time, so the GMT+8 zone does not change the gap.
            Calendar appointmentCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            // without a start time the live is not treated as starting soon
            long gap = live.getStartTime() == null
                    ? 0
                    : live.getStartTime()*1000 - appointmentCalendar.getTimeInMillis();

            // Starting soon means within the next 30 minutes: a start 20 minutes away gives a gap
            // of 1,200,000 ms, inside 0 < gap ≤ 1,800,000; a past or missing start time falls to
            // the sign-up mark.
            if (gap <= 30*60*1000 && gap > 0) {
                markTV.setText("即将开始");
                markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
                drawable = getResources().getDrawable(R.mipmap.sy_ic19);
            } else {
                drawable = getResources().getDrawable(R.mipmap.sy_ic12);
                markTV.setText("火热报名中");
                markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
            }
        } else if (live.getStatus() == 1) {
            drawable = getResources().getDrawable(R.mipmap.zb_ic03);
            markTV.setText("正在直播");
            markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);
        } else if (live.getStatus() == 2) {
            drawable = getResources().getDrawable(R.mipmap.sy_ic12);
            markTV.setText("火热报名中");
            markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(
                0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
        );
        markTV.setCompoundDrawables(drawable, null, null, null);
    }
}
