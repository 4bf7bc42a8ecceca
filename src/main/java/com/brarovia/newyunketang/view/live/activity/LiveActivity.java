/*
 * Shows the detail screen of one live lesson, built from a LiveDto in the launching intent, with
 * three tabbed fragments and buttons to buy or enroll, collect, share and go back. Clicks reach
 * onClick, which either starts a payment screen or asks a presenter for free enrollment or a
 * collection change. Each presenter answers through one of the show* callbacks. A paid purchase
 * comes back in onActivityResult, and both the paid and free paths end in showLiveAuth, which
 * marks the lesson as owned and broadcasts a refresh. lessonDetailInfo and lessonInfo are the
 * shared state that all of these steps read and update.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LiveAuthPresenterImpl;
import app.presenter.LiveAuthView;
import app.presenter.LessonDetailPresenter2;
import app.presenter.LessonDetailView;
import app.presenter.LessonListPresenter;
import app.presenter.LessonListView;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.LivePullUrlView;
import app.common.Logger;
import app.common.UserManager;
import app.live.callback.ShareListener;
import dagger.internal.Preconditions;

/**
 * @description: 直播课详情
 *
 */

@Deprecated
public class LiveActivity extends BaseActivity implements LivePullUrlView, LiveAuthView, LessonListView, LessonDetailView {
    /**
     * Request code passed to PayActivity2; onActivityResult reacts only to this code combined with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_PAY = 101;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView lessonPicIV;
    public TextView lessonNameTV;
    public TextView startTimeTV;
    public TextView currentStudentTV;
    public TextView maxStudentTV;
    public TextView priceTV;
    public TextView goPayTV;
    public TextView collectTV;
    public TextView titleTV;
    public ImageView shareIV;
    /**
     * Tab titles loaded from a string array by LiveActivity_ViewBinding; the array's length is the
     * pager's page count.
     */
    public String[] liveDetailTabName;
    /**
     * Built in initViews from the intent's LiveDto and left null when none was passed. An auth of
     * 0 means not owned and any other value means owned; isCollection 1 means collected.
     */
    public LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;
    public BaseLessonInfo lessonInfo;
    /**
     * Live type taken from lessonDetailInfo, or 0 when unset; only the programme table fragment
     * receives it.
     */
    public int liveType;
    public LivePullUrlPresenterImpl  enrollPresenter;
    /**
     * Access checks go through this presenter after a payment (flag true) and after a free
     * enrollment (flag false).
     */
    public LiveAuthPresenterImpl pullUrlPresenter;
    public LessonDetailPresenter2 freeEnrollPresenter;
    public LessonListPresenter liveActivityPresenter;
    /**
     * Cache for the three tab fragments, indexed by page position and filled lazily by
     * LivePagerAdapter.getItem.
     */
    public Fragment[] fragments = new Fragment[3];

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_live;
    }

    @Override
    public void initInjector() {
        // 从全局组件取 ApiService 创建各个 Presenter
        ComponentSource source = AppHelper.appComponent;
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl component = (ComponentImpl) source;
        // Each presenter gets the same component's getApi() result, checked for null, together
        // with this activity as its view.
        ApiService collectApi = component.getApi();
        Preconditions.checkNotNull(collectApi, "Cannot return null from a non-@Nullable component method");
        liveActivityPresenter = new LessonListPresenter(this, collectApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService pullUrlApi = component.getApi();
        Preconditions.checkNotNull(pullUrlApi, "Cannot return null from a non-@Nullable component method");
        enrollPresenter = new LivePullUrlPresenterImpl(this, pullUrlApi);
        ApiService authApi = component.getApi();
        Preconditions.checkNotNull(authApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        // This presenter takes the api first and the view second, the reverse of the other three.
        pullUrlPresenter = new LiveAuthPresenterImpl(authApi, this);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService freeEnrollApi = component.getApi();
        Preconditions.checkNotNull(freeEnrollApi, "Cannot return null from a non-@Nullable component method");
        freeEnrollPresenter= new LessonDetailPresenter2(this, freeEnrollApi);
    }


    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        // The callers (my lives, discover) pass the live row; the detail and lesson info are built from it.
        LiveDto live = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        if (live != null) {
            // The detail keeps the live type, auth, capacity, order count, start time, status and
            // teacher id. The lesson info keeps the id, title, cover, price, VIP-free flag,
            // teacher name and picture, with null as its seventh argument.
            lessonDetailInfo = new LessonDetailIntroEntity.LessonDetailIntroInfo(live.getLive_type(), live.getAuth(),
                    live.getLive_number(), live.getVideo_order_count(), live.getStartTime(), live.getStatus(), live.getTeacherUid());
            lessonInfo = new BaseLessonInfo(live.getId(), live.getVideo_title(), live.getCover(), live.getV_price(),
                    live.getIs_vip_free(), live.getTeacherName(), null, live.getAuth(), live.getTeacherPic());
        }
        Logger.log("直播详情:" + lessonDetailInfo, "lessonInfo:" + lessonInfo);
        // Without the live row the screen is left unpopulated.
        if (lessonDetailInfo == null) {
            return;
        }
        // A missing live type becomes 0 here, but showPullUrl still checks the raw value and will
        // not open the player while it is null.
        liveType = lessonDetailInfo.getLive_type() == null ? 0 : lessonDetailInfo.getLive_type();
        // The share icon is hidden, although onClick still has a branch for R.id.share.
        shareIV.setVisibility(View.GONE);
        GlideApp.with(this).load(lessonInfo.getCover()).into(lessonPicIV);
        lessonNameTV.setText(lessonInfo.getVideo_title());
        Long liveStartTime = lessonDetailInfo.getStartTime();
        // The start time is stored in seconds and DateUtils expects milliseconds, so a value of 90
        // becomes 90000. A null time shows a fixed placeholder text instead.
        startTimeTV.setText(liveStartTime == null ? "未知开始时间" : DateUtils.getRelativeTimeSpanString(liveStartTime * 1000));
        currentStudentTV.setText(String.valueOf(lessonDetailInfo.getLearn()));
        maxStudentTV.setText(getResources().getString(R.string.max_student_format, lessonDetailInfo.getLive_number()));
        priceTV.setText(getResources().getString(R.string.price_format, lessonInfo.getV_price()));
        titleTV.setText(lessonInfo.getVideo_title());
        // The button is enabled only while auth is 0. Its label is the buy text when the price is
        // above 0, the enroll text when the lesson is free, and the owned text once auth is
        // anything else.
        goPayTV.setEnabled(lessonDetailInfo.getAuth() == 0);
        goPayTV.setText(lessonDetailInfo.getAuth() == 0 ? (lessonInfo.getV_price() > 0 ? "立即购买" : "立即报名") : "已购买");
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per pager page, so the loop below runs once for each
        // entry in liveDetailTabName.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            String name = liveDetailTabName[i];
            boolean isSelected = i == 0;
            // Each tab gets its own inflated custom view, with tab 0 styled as selected and the
            // rest as unselected. The text size keeps the layout's value until updateTabState
            // first runs.
            View rootView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
            TabViewHolder viewHolder = new TabViewHolder(rootView);
            viewHolder.tabNameTV.setText(name);
            ImageView indicatorIV = viewHolder.tabIndicatorIV;
            if (isSelected) {
                indicatorIV.setVisibility(View.VISIBLE);
                viewHolder.tabNameTV.getPaint().setFakeBoldText(true);
            } else {
                indicatorIV.setVisibility(View.INVISIBLE);
                viewHolder.tabNameTV.getPaint().setFakeBoldText(false);
            }
            tab.setCustomView(rootView);
        }
        // From here on, updateTabState restyles tabs whenever the selection changes.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    /**
     * onTabSelected styles a tab as selected, onTabUnselected styles it as unselected, and onTabReselected does nothing.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabState(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabState(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * A selected tab gets 15sp bold text with its indicator visible. An unselected tab gets 14sp
     * normal text with its indicator hidden but still taking its space. Tabs without a custom view
     * are left alone.
     */
    public final void updateTabState(TabLayout.Tab tab, boolean selected) {
        View rootView = tab.getCustomView();
        if (rootView == null) {
            return;
        }
        TextView tabNameTV = rootView.findViewById(R.id.tab_name);
        ImageView tabIndicatorIV = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (selected) {
            tabNameTV.setTextSize(15f);
            tabIndicatorIV.setVisibility(View.VISIBLE);
            tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            tabNameTV.setTextSize(14f);
            tabIndicatorIV.setVisibility(View.INVISIBLE);
            tabNameTV.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Serves the tab fragments, creating each one once and reusing it from the fragments array
     * afterwards.
     */
    public class LivePagerAdapter extends FragmentPagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
            // 1：只有当前页的 Fragment 进入 RESUMED 状态
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return liveDetailTabName.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh bundle is built on every call, but it is attached only when the fragment for
            // this position is first created.
            Bundle args = new Bundle();
            args.putParcelable("LiveActivity_EXTRA_LESSON_DETAIL_INFO", lessonDetailInfo);
            args.putParcelable("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            if (fragments[position] == null) {
                switch (position) {
                    case 0:
                        fragments[position] = new LiveDetailFragment();
                        fragments[position].setArguments(args);
                        break;
                    case 1:
                        fragments[position] = new LiveProgramTableFragment();
                        // Only the programme table receives the live type on top of the two shared
                        // extras.
                        args.putInt("LiveActivity_EXTRA_LIVE_TYPE", liveType);
                        fragments[position].setArguments(args);
                        break;
                    case 2:
                        fragments[position] = new LessonDetailCommentFragment();
                        // The comment tab also gets the live lesson type and the lesson id
                        // narrowed to int.
                        args.putString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                        args.putInt("LessonDetailCommentFragment_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                        fragments[position].setArguments(args);
                        break;
                }
            }
            return fragments[position];
        }
    }

    /**
     * Holder for one tab's custom view; LiveActivity$TabViewHolder_ViewBinding fills its fields
     * when the constructor calls ButterKnife.bind.
     */
    public class TabViewHolder {
        public TextView tabNameTV;
        public ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles back, buy or enroll, collect and share clicks, which LiveActivity_ViewBinding wires
     * to this method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_pay:
                // Without lesson info, meaning no LiveDto came in the intent, the button does
                // nothing.
                if (lessonInfo == null) {
                    return;
                }
                // Paid lessons open PayActivity2 and return through onActivityResult. Free lessons
                // are enrolled directly, and the answer comes back in showDetail.
                if (lessonInfo.getV_price() > 0) {
                    Intent intent = new Intent(LiveActivity.this, com.brarovia.newyunketang.view.home.activity.PayActivity2.class);
                    intent.putExtra("PayActivity2_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                    intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                    startActivityForResult(intent, REQUEST_CODE_PAY);
                } else {
                    Logger.log("点了一下：免费报名");
                    freeEnrollPresenter.loadLessonDetail((int) lessonInfo.getId(), LessonType.LESSON_TYPE_LIVE, AppHelper.getDeviceId(this));
                }
                break;
            case R.id.collect:
                // Asks for the opposite of the current state: 1 (collected) sends 0 and anything
                // else sends 1. showResult flips the local flag once the server confirms.
                liveActivityPresenter.loadLessons(lessonDetailInfo.getIsCollection() == 1 ? 0 : 1, (int) lessonInfo.getId(), LessonType.LESSON_TYPE_LIVE);
                break;
            case R.id.share:
                ShareDialog shareDialog = new ShareDialog();
                Bundle args = new Bundle();
                // The lesson is tagged as a live lesson before it is handed to the share dialog.
                lessonInfo.setLessonType(LessonType.LESSON_TYPE_LIVE);
                args.putParcelable("ShareDialog_EXTRACT_LESSON_INFO", lessonInfo);
                args.putParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO", lessonDetailInfo);
                shareDialog.setArguments(args);
                shareDialog.show(getSupportFragmentManager(), "shareDialog");
                // The platform listener is attached after show() has already been called.
                shareDialog.setPlatformListener(new ShareListener(LiveActivity.this));
                break;
        }
    }

    /**
     * 已拥有课程时获取直播拉流地址
     */
    public void enroll(int liveId) {
        // While auth is 0 this shows a toast and stops. Otherwise it requests the stream address
        // for liveId, and the answer arrives in showPullUrl.
        if (lessonDetailInfo.getAuth() == 0) {
            Toast.makeText(getApplicationContext(), "您尚未拥有该课程", Toast.LENGTH_SHORT).show();
            return;
        }
        enrollPresenter.loadLivePullUrl(liveId, AppHelper.getDeviceId(this));
    }

    /**
     * 直播授权
     *
     * @param isPay          是否完成了支付（支付完成后要给予提示），免费课程报名直接传false
     */
    @Override
    public void showLiveAuth(LiveAuthEntity liveAuthEntity, boolean isPay) {
        if (liveAuthEntity.getCode() == 0) {
            // Access is granted only when the code is 0 and data is true. Auth becomes 1, which
            // disables the button and shows the owned label. Result toasts appear only when isPay
            // is true, the refresh broadcast goes out on both paths, and a non-zero code changes
            // nothing.
            if (liveAuthEntity.isData()) {
                lessonDetailInfo.setAuth(1);
                goPayTV.setEnabled(lessonDetailInfo.getAuth() == 0);
                goPayTV.setText(lessonDetailInfo.getAuth() == 0 ? "立即报名" : "已购买");
                if (isPay) {
                    Toast.makeText(getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
                }
                // Local broadcast with the action "LivesFragment_ACTION_REFRESH", delivered only
                // to receivers registered for that action inside this app process.
                Intent intent = new Intent("LivesFragment_ACTION_REFRESH");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                if (isPay) {
                    Toast.makeText(getApplicationContext(), "报名失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }



    @Override
    public void showPullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {
            // The player needs the live type, so a null type stops here with a retry toast even
            // though the request succeeded.
            if (lessonDetailInfo.getLive_type() == null) {
                Toast.makeText(getApplicationContext(), "直播信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // Hands the detail, the lesson info and the pull data to MultiFunctionLiveActivity
            // under its extra keys.
            intent.putExtra("MultiFunctionLiveActivity_EXTRA_LESSON_DETAIL_INFO", lessonDetailInfo);
            intent.putExtra("MultiFunctionLiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            intent.putExtra("MultiFunctionLiveActivity_EXTRA_LIVE_PULL_INFO", entity.getData());
            intent.setClass(this, MultiFunctionLiveActivity.class);
            Logger.log("TeacherUid:" + lessonDetailInfo.getTeacherUid());
            startActivity(intent);
        } else {
            // On a non-zero code the server's message is shown as it is.
            Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showResult(SimpleEntity simpleEntity) {
        if (simpleEntity.getCode() == 0) {
            if (simpleEntity.isData()) {
                // The local flag flips only after the server confirms with data true. For example,
                // 0 becomes 1 and the collect view turns selected.
                lessonDetailInfo.setIsCollection(lessonDetailInfo.getIsCollection() == 0 ? 1 : 0);
                collectTV.setSelected(lessonDetailInfo.getIsCollection() == 1);
                Toast.makeText(getApplicationContext(), lessonDetailInfo.getIsCollection() == 0 ? "取消收藏成功" : "收藏成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), simpleEntity);
        }
    }

    @Override
    public void showDetail(SimpleEntity simpleEntity) {
        // The response code is not checked. Data true alone triggers an access reload with isPay
        // false, and the server message is shown as a toast in every case.
        if (simpleEntity.isData()) {
            Logger.log("免费报名成功  刷新数据");
            pullUrlPresenter.loadLiveAuth((int) lessonInfo.getId(), false);
        }
        Toast.makeText(getApplicationContext(), simpleEntity.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("支付返回" + requestCode);
        // Only a successful return from PayActivity2 reloads access, with isPay true so the result
        // toast is shown. A cancelled payment leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            pullUrlPresenter.loadLiveAuth((int) lessonInfo.getId(), true);
        }
    }

    public void pullUrlRequestFinished() {

    }

    @Override
    public void liveAuthRequestFinished() {

    }

    public void collectRequestFinished() {

    }

    @Override
    public void hideLoading() {

    }

}
