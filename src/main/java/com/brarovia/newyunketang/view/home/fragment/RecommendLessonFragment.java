/*
 * Builds the recommended-lessons home page, made of a banner carousel with a dot indicator and
 * three sections for live, recorded and class lessons. initInjector creates three presenters from
 * the application component; initView asks for the banner, sets up the three lists and asks for
 * the recommendations, and a pull-to-refresh repeats both requests. Results return through the
 * view callbacks: showBanner fills the carousel and sizes the indicator, showRecommend refills
 * each section and shows or hides its container, and showLessonInfo opens the lesson detail
 * screen. The "more" buttons switch the parent HomeFragment to another tab. initInjector must run
 * before initView, which uses the presenters.
 */
package com.brarovia.newyunketang.view.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.ClassLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.CardImageLoader;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.BannerPresenter;
import app.presenter.BannerView;
import app.presenter.LessonInfoPresenter;
import app.presenter.LessonInfoView;
import app.presenter.RecommendObserver;
import app.presenter.RecommendPresenterImpl;
import app.presenter.RecommendView;
import app.common.Logger;
import app.common.UserManager;
import app.lesson.listener.RecommendBannerClickListener;
import app.lesson.listener.RecommendClassClickListener;
import app.lesson.listener.RecommendLiveClickListener;
import app.lesson.listener.RecommendRecordClickListener;
import app.widget.refresh.SpacingItemDecoration;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class RecommendLessonFragment extends BaseFragment implements
        BannerView,
        LessonInfoView,
        RecommendView {

    /**
     * These view fields are assigned by RecommendLessonFragment_ViewBinding and stay null until
     * binding has run, which is why the banner calls check for null.
     */
    public SmartRefreshLayout refreshLayout;
    public Banner banner;
    public RecyclerView liveRecycler;
    public RecyclerView recordRecycler;
    public RecyclerView classRecycler;
    public View recordContainer;
    public View liveContainer;
    public View classContainer;
    public ViewPagerIndicator indicator;
    public View supportContainer;

    /**
     * Refilled on each successful showBanner and passed to banner.setImages; its size also sets
     * the indicator's dot count and width.
     */
    public final ArrayList<BannerEntity.BannerInfo> bannerList = new ArrayList<>();
    public BannerPresenter presenter;
    public LessonInfoPresenter lessonInfoPresenter;
    public RecommendPresenterImpl homePresenter;
    /**
     * One Intent shared by every showLessonInfo call; each call overwrites its target class and
     * both extras before starting the activity.
     */
    public Intent intent = new Intent();
    /**
     * Each of these lists backs the adapter built from it; showRecommend clears and refills a list
     * and then notifies that adapter.
     */
    public final ArrayList<RecordLessonInfo> recordList = new ArrayList<>();
    public final RecordLessonAdapter recordAdapter = new RecordLessonAdapter(recordList);
    public final ArrayList<LiveDto> liveList = new ArrayList<>();
    public final LiveLessonAdapter liveAdapter = new LiveLessonAdapter(liveList);
    public final ArrayList<ClassLessonInfo> classList = new ArrayList<>();
    public final ClassLessonAdapter classAdapter = new ClassLessonAdapter(classList);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the fragment is resumed and stops again in onPause.
        if (banner != null) banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public void initInjector() {
        // Throws NullPointerException when the application component is not set yet.
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // Each of the three presenters gets its own getApi call, checked for null;
        // RecommendPresenterImpl takes the api first and the view second, the opposite order to
        // the other two.
        ComponentImpl component = (ComponentImpl) componentSource;
        ApiService bannerApi = component.getApi();
        Preconditions.checkNotNull(bannerApi, "Cannot return null from a non-@Nullable component method");
        presenter = new BannerPresenter(this, bannerApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService lessonInfoApi = component.getApi();
        Preconditions.checkNotNull(lessonInfoApi, "Cannot return null from a non-@Nullable component method");
        lessonInfoPresenter = new LessonInfoPresenter(this, lessonInfoApi);
        ApiService recommendApi = component.getApi();
        Preconditions.checkNotNull(recommendApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        homePresenter = new RecommendPresenterImpl(recommendApi, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // INVISIBLE hides the container but keeps its space in the layout.
        supportContainer.setVisibility(View.INVISIBLE);
        // The banner request starts before the lists are set up; its result arrives later through
        // showBanner.
        presenter.loadBanner();
        // 计算列数
        int winWidth = ScreenUtils.getScreenWidth();
        // 170dp converted to pixels, so it can be compared with the pixel screen width.
        int itemWidthDp = SizeUtils.dp2px(170.0f);
        // When DeviceUtils.isTablet() is true, as many itemWidthDp columns as fit in winWidth; otherwise a fixed 2.
        // For example, winWidth 1080 and itemWidthDp 340 give 3 columns.
        int columnNumber = DeviceUtils.isTablet() ?
                winWidth / itemWidthDp :
                2;
        Context context = getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnNumber);
        // The width left after the columns is split into columnNumber + 1 equal gaps. For example,
        // a phone 1080 wide with 340-wide items gets 2 columns and (1080 - 680) / 3 = 133.
        int spacing = (winWidth - itemWidthDp * columnNumber) / (columnNumber + 1);
        recordRecycler.addItemDecoration(new SpacingItemDecoration(spacing, 0));
        recordRecycler.setLayoutManager(layoutManager);
        recordRecycler.setAdapter(recordAdapter);
        recordRecycler.setNestedScrollingEnabled(false);
        // The three sections use different click listeners because each opens its own lesson type.
        recordAdapter.setOnItemClickListener(new RecommendRecordClickListener(this));
        // 初始化 RecyclerView上的 LiveLesson Adapter
        liveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveRecycler.setAdapter(liveAdapter);
        liveRecycler.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemClickListener(new RecommendLiveClickListener(this));
        // 初始化 RecyclerView上的 ClassLesson Adapter
        classRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        classRecycler.setAdapter(classAdapter);
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener(new RecommendClassClickListener(this));
        // 获取推荐课程列表
        loadRecommend();
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both the banner and the recommendations.
                loadBanners(RecommendLessonFragment.this);
                loadRecommend();
            }
        });
    }

    // Static entry point for reloading the banner from outside the fragment.
    public static void loadBanners(RecommendLessonFragment fragment) {
        fragment.presenter.loadBanner();
    }

    @Override
    public void showBanner(BannerEntity entity) {
        // A code of 0 counts as success; any other code goes to UserManager.handleResponseError,
        // and the current banner stays unchanged.
        if (entity.getCode() == 0L) {
            if (bannerList.size() > 0) bannerList.clear();
            bannerList.addAll(entity.getData());
            // Widths are 90% and 80% of ScreenUtils.getScreenWidth(), and each margin is half the leftover. For 1000:
            // margins 50 and 100, and the value passed is -(25 + 100) = -125, truncated by the int
            // cast.
            float singleWidth = ScreenUtils.getScreenWidth() * 0.9f;
            float connectWidth = ScreenUtils.getScreenWidth() * 0.8f;
            float marginSingle = (ScreenUtils.getScreenWidth() - singleWidth) / 2;
            float marginConnect = (ScreenUtils.getScreenWidth() - connectWidth) / 2;
            // setImages gets BannerInfo objects, which BannerImageLoader later casts back; start
            // applies the settings chained before it.
            banner.setImages(bannerList)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setPageMargin((int) -(marginSingle / 2 + marginConnect))
                    .start();
            // The indicator follows the banner's ViewPager and shows one dot for each banner item.
            indicator.setViewPager(banner.getViewPager(), bannerList.size());
            // 设置并且刷新 indicator长度
            ViewGroup.LayoutParams iLP = indicator.getLayoutParams();
            int radius = SizeUtils.dp2px(4.0f);
            // Width grows by 2 * radius per banner item. With a radius of 8 and 5 items that is
            // 80, plus SizeUtils.dp2px(12.0f).
            int width = 2 * radius * bannerList.size();
            iLP.width = width + SizeUtils.dp2px(12.0f);
            indicator.setLayoutParams(iLP);
            // 设置banner的点击事件
            banner.setOnBannerListener(new RecommendBannerClickListener(this));
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Null-guarded stop and start of auto-play, public so that code outside the lifecycle methods
     * can pause and resume the carousel.
     */
    public void pauseBanner() {
        if (banner != null) banner.stopAutoPlay();
    }

    public void resumeBanner() {
        if (banner != null) banner.startAutoPlay();
    }

    /**
     * Renders each banner page: the path argument is the BannerInfo item passed to setImages, and
     * the view must be a CardView or the cast fails. The image is loaded only when the card's
     * first child is an ImageView; the card gets a 7dp elevation and a 5dp corner radius, and the
     * cover URL is loaded with a placeholder.
     */
    public class BannerImageLoader extends CardImageLoader {
        @Override
        public void displayImage(Context context, Object path, View view) {
            BannerEntity.BannerInfo item = (BannerEntity.BannerInfo) path;
            CardView cardView = (CardView) view;
            if (cardView.getChildCount() > 0 && cardView.getChildAt(0) instanceof ImageView) {
                ImageView imageView = (ImageView) cardView.getChildAt(0);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                cardView.setCardElevation(SizeUtils.dp2px(7.0f));
                cardView.setRadius(SizeUtils.dp2px(5.0f));
                GlideApp.with(context)
                        .load(item.getCover())
                        .placeholder(R.mipmap.img_avatar05)
                        .into(imageView);
            }
        }
    }

    /**
     * Does nothing when the parent is not a HomeFragment or when the position has no tab, because
     * getTabAt returns null out of range.
     */
    public final void selectHomeTab(int position) {
        if (getParentFragment() instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) getParentFragment();
            TabLayout.Tab tab = fragment.tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Maps each "more" button to a position in the parent HomeFragment's tabLayout: record 1, class
     * 2. Home has no live tab, so "more live" and any other id return without selecting a tab.
     */
    public void onClick(View view) {

        int position;
        switch (view.getId()) {
            case R.id.more_record:
                position = 1;
                Logger.log(new Object[]{"点了一下更多录播"});
                break;
            case R.id.more_live:
                return;
            case R.id.more_class:
                position = 2;
                break;
            default:
                return;
        }
        selectHomeTab(position);
    }

    /**
     * Each section is updated only when its list is non-null, so a null list keeps that section's
     * earlier rows and visibility. An empty list hides the container with GONE; for example, 0
     * live lessons and 4 recorded ones hide the live section and show the recorded one.
     */
    public void showRecommend(HomeRecommendEntity entity) {
        if (entity.getCode() == 0L) {
            // 赋值
            HomeRecommendEntity.HomeRecommendInfo data = entity.getData();
            // 直播课程
            List<LiveDto> liveLessons = data.getLiveLessons();
            if (liveLessons != null) {
                liveList.clear();
                liveList.addAll(liveLessons);
                liveAdapter.notifyDataSetChanged();
                liveContainer.setVisibility(liveLessons.size() > 0 ? View.VISIBLE : View.GONE);
            }
            // 录播课程
            List<RecordLessonInfo> recordLessons = data.getRecordLessons();
            if (recordLessons != null) {
                recordList.clear();
                recordList.addAll(recordLessons);
                recordAdapter.notifyDataSetChanged();
                recordContainer.setVisibility(recordLessons.size() > 0 ? View.VISIBLE : View.GONE);
            }
            // 班级课程
            List<ClassLessonInfo> classLessons = data.getClassLessons();
            if (classLessons != null) {
                classList.clear();
                classList.addAll(classLessons);
                classAdapter.notifyDataSetChanged();
                classContainer.setVisibility(classLessons.size() > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            // 异常处理
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Calls the presenter's api directly: subscribeOn runs the request on the io scheduler
     * wherever it appears in the chain, and observeOn delivers the result on the main thread to a
     * RecommendObserver built around the presenter.
     */
    public final void loadRecommend() {
        RecommendPresenterImpl homePresenter = this.homePresenter;
        homePresenter.apiService.getRoofPlacement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RecommendObserver(homePresenter));
    }

    @Override
    public void showLessonInfo(LessonInfoEntity lessonInfo) {
        // A code of 0 counts as success; any other code goes to UserManager.handleResponseError,
        // and no screen opens.
        if (lessonInfo.getCode() == 0L) {
            intent.setClass(getContext(), LessonDetailActivity.class);
            LessonInfoEntity.LessonInfo data = lessonInfo.getData();
            // Passes 1 in the position where LiveLessonFragment.openLiveDetail passes
            // item.getIs_vip_free(), and "" in the same position as that method.
            BaseLessonInfo lesson = new BaseLessonInfo(data.getId(),
                    data.getVideo_title(),
                    data.getCover(),
                    data.getV_price(),
                    1,
                    data.getTeacherName(),
                    "",
                    data.getAuth(),
                    data.getTeacherPic());
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lesson);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
            startActivity(intent);
        } else {
            // 异常处理
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonInfo);
        }
    }

    /**
     * Required by BannerView and LessonInfoView; both do nothing here.
     */
    @Override
    public void hideBannerLoading() {
    }

    @Override
    public void hideLessonInfoLoading() {
    }
}
