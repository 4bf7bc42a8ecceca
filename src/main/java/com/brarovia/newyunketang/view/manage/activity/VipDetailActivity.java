/*
 * Runs the membership page. It shows a member card (avatar, name, expiry date, level badge) or a
 * non-member card, the membership explanation, and three lists of the user's recorded, live and
 * class lessons. initInjector builds three presenters from the app component's API service.
 * initViews then requests the VIP data, the three lesson lists and the explanation. Each result
 * arrives through a view callback that updates state on code 0 and otherwise passes the response
 * to UserManager's error handler. vipInfo and vipDescription stay unset until their callbacks
 * succeed, so onClick shows a waiting toast in that case. When the purchase screen, started with
 * request code 101, returns RESULT_OK, the VIP data is requested again.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.manage.adapter.VIPRecordLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.manage.listener.ClassLessonItemClickListener;
import app.manage.listener.LiveLessonItemClickListener;
import app.manage.listener.VipLessonClickListener;
import app.common.UserManager;
import app.net.api.ApiService;
import app.presenter.MyLessonsPresenter2;
import app.presenter.MyLessonsView2;
import app.presenter.VipExplainObserver;
import app.presenter.VipExplainPresenter;
import app.presenter.VipExplainView;
import app.presenter.VipPresenter;
import app.presenter.VipView;
import app.widget.refresh.SpacingItemDecoration;
import app.local.store.DateFormatter;


import d.v.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipDetailActivity extends BaseActivity implements MyLessonsView2, VipExplainView,
        VipView {
    public ImageView userHeadIV;
    public ImageView nounVIPUserHeadIV;
    public TextView userNameTV;
    public TextView nounVIPUserNameTV;
    public TextView deadlineTV;
    public ImageView vipLevelIV;
    public View vipContainer;
    public View noneVIPContainer;

    public RecyclerView liveRecycler;
    public RecyclerView recordRecycler;
    public RecyclerView classRecycler;

    public MyLessonsPresenter2 lessonPresenter;
    public VipExplainPresenter vipPresenter;
    public VipPresenter userPresenter;
    /**
     * Each lesson list is given to its adapter when the adapter is built. On success the matching
     * callback clears and refills it, then passes the same list to setNewData.
     */
    public final ArrayList<MyLessonInfo> recordLessons = new ArrayList<>();
    public final VIPRecordLessonAdapter recordAdapter = new VIPRecordLessonAdapter(recordLessons);

    public final ArrayList<MyLessonInfo> liveLessons = new ArrayList<>();
    public final MyLiveLessonAdapter liveAdapter = new MyLiveLessonAdapter(liveLessons);

    public final ArrayList<MyLessonInfo> classLessons = new ArrayList<>();
    public final MyClassLessonAdapter classAdapter =
            new MyClassLessonAdapter(classLessons);

    /**
     * Null until the first successful showVip. The buy buttons check it before opening the
     * purchase screen.
     */
    public VIPEntity.VIPInfo vipInfo;
    /**
     * Starts empty, so tapping the description shows a toast until showVipExplain stores the text.
     */
    public String vipDescription = "";

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_vip_detail;
    }

    @Override
    public void initViews() {
        // Requests VIP data straight away with both arguments null. The answer arrives in showVip.
        userPresenter.buyVip(null, null);
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = SizeUtils.dp2px(170.0F);

        int spanCount;
        // Tablets get as many 170dp columns as fit across the screen, and phones always get 2.
        // Example: a 1600px screen with 170dp equal to 340px gives 1600 / 340 = 4 columns, because
        // integer division truncates.
        if (DeviceUtils.isTablet()) {
            spanCount = screenWidth / itemWidth;
        } else {
            spanCount = 2;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        // The leftover width is split into spanCount + 1 equal gaps. Continuing the example: (1600
        // - 4 × 340) / 5 = 48px. On a 1080px phone with 510px items: (1080 - 1020) / 3 = 20px.
        int spacing = (screenWidth - itemWidth * spanCount) / (spanCount + 1);
        recordRecycler.addItemDecoration(new SpacingItemDecoration(spacing, 0));
        recordRecycler.setLayoutManager(layoutManager);
        recordRecycler.setAdapter(recordAdapter);
        // Turns off nested scrolling for this list. The live and class lists below get the same
        // treatment.
        recordRecycler.setNestedScrollingEnabled(false);
        recordAdapter.setOnItemClickListener(new VipLessonClickListener(this));

        liveRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        liveRecycler.setAdapter(liveAdapter);
        liveRecycler.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemClickListener(new LiveLessonItemClickListener(this));

        classRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classRecycler.setAdapter(classAdapter);
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener(new ClassLessonItemClickListener(this));

        // Three separate requests. Their results fill the record, live and class lists through
        // their own callbacks.
        lessonPresenter.loadMyLessons(LessonType.LESSON_TYPE_RECORD);
        lessonPresenter.loadMyLessons(LessonType.LESSON_TYPE_LIVE);
        lessonPresenter.loadMyLessons(LessonType.LESSON_TYPE_CLASS);
        // The explanation is fetched directly from the presenter's repository. It is subscribed on
        // the io scheduler and observed on the main thread, so VipExplainObserver receives the
        // result on the UI thread.
        VipExplainPresenter explainPresenter = this.vipPresenter;
        explainPresenter.repository.getVipExplain().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipExplainObserver(explainPresenter));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vip_description: {
                String text = vipDescription;
                String tip;
                // Empty until the explanation has arrived, so only a short toast is shown.
                if (TextUtils.isEmpty(text)) {
                    tip = "数据初始化中，请稍后重试";
                    Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
                } else {
                    TipsDialog tipsDialog = new TipsDialog();
                    Bundle bundle = new Bundle();
                    tipsDialog.setArguments(bundle);
                    // buttonName
                    bundle.putString("Tips_DIALOG_BUTTON_NAME", "我知道了");
                    bundle.putString("Tips_Dialog_DIALOG_MSG", text);
                    bundle.putString("Tips_Dialog_DIALOG_TITLE", "会员说明");
                    bundle.putInt("Tips_Dialog_DIALOG_TITLE_GRAVITY",
                            Gravity.CENTER_HORIZONTAL);
                    tipsDialog.show(getSupportFragmentManager(), "tipsDialog");
                }
                break;
            }
            // The buy buttons on the member card and on the non-member card share this branch.
            case R.id.buy_vip:
            case R.id.noun_vip_buy_vip: {
                UserInfo info = UserManager.getInstance().getCurrentUser();
                // A member whose detail has an etime of 0 is treated as lifetime, so the purchase
                // screen is not opened.
                if (UserManager.getInstance().isVip()
                        && (info.getVipDetailInfo().getEtime() == 0L)) {
                    Toast.makeText(getApplicationContext(), "您已经是终身会员", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (vipInfo != null) {
                        Intent intent = new Intent(this, OpenVipActivity.class);
                        intent.putParcelableArrayListExtra("OpenVipActivity_EXTRA_OPEN_VIPS",
                                vipInfo.getVipList());
                        // Request code 101 is what onActivityResult matches to reload the VIP
                        // data.
                        startActivityForResult(intent, 101);
                    } else {
                        Toast.makeText(getApplicationContext(), "数据初始化中...", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showVip(VIPEntity entity) {
        // A non-zero code changes nothing on screen and goes to the shared error handler.
        if (entity.getCode() == 0L) {
            vipInfo = entity.getData();
            VIPDetailInfo detailInfo = vipInfo.getInfo();
            // Only when the server sends detail info is it stored on the current user and saved.
            // RESULT_OK is then set for whichever screen started this one.
            if (detailInfo != null) {
                UserInfo info = UserManager.getInstance().getCurrentUser();
                info.setVipDetailInfo(detailInfo);
                UserManager.getInstance().saveUser(info);
                setResult(Activity.RESULT_OK);
            }
            UserInfo currentUser = UserManager.getInstance().getCurrentUser();
            if (currentUser != null) {
                // isVip is read after the save above, so the card is chosen after the new detail
                // info has been stored.
                if (UserManager.getInstance().isVip()) {
                    // load image
                    GlideApp.with(this)
                            .load(currentUser.getUserface())
                            .circleCrop()
                            .into(userHeadIV);
                    userNameTV.setText(currentUser.getUname());
                    // Multiplying by 1000L as a long keeps large values exact. For example, an
                    // etime of 1700000000 becomes 1700000000000 with no int overflow.
                    String last = DateFormatter.formatDate(currentUser.getVipDetailInfo().getEtime() * 1000L);
                    deadlineTV.setText(getString(R.string.vip_deadline_format, last));
                    // Membership card name to level: month, season, year, lifetime
                    int index;
                    String name = currentUser.getVipDetailInfo().getName();
                    // A String switch calls hashCode on its value, so the name must not be null.
                    // The four known names give indices 0 to 3, and any other name gives -1.
                    switch (name) {
                        case "\u6708\u5361\u4f1a\u5458":
                            index = 0;
                            break;
                        case "\u5b63\u5361\u4f1a\u5458":
                            index = 1;
                            break;
                        case "\u5e74\u5361\u4f1a\u5458":
                            index = 2;
                            break;
                        case "\u7ec8\u8eab\u5361\u4f1a\u5458":
                            index = 3;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    // The index selects the badge image. The lifetime case also replaces the
                    // deadline text set just above, and an unknown name hides the badge.
                    switch (index) {
                        case 0:
                            vipLevelIV.setImageResource(R.mipmap.grxb_ic21);
                            break;
                        case 1:
                            vipLevelIV.setImageResource(R.mipmap.grxb_ic22);
                            break;
                        case 2:
                            vipLevelIV.setImageResource(R.mipmap.grxb_ic24);
                            break;
                        case 3:
                            // 终身
                            vipLevelIV.setImageResource(R.mipmap.grxb_ic23);
                            deadlineTV.setText(getString(R.string.vip_deadline_format, "无"));
                            break;
                        default:
                            vipLevelIV.setVisibility(View.GONE);
                            break;
                    }
                    // A member sees the member card and the non-member card is hidden. The else
                    // branch does the opposite.
                    vipContainer.setVisibility(View.VISIBLE);
                    noneVIPContainer.setVisibility(View.GONE);
                } else {
                    nounVIPUserNameTV.setText(currentUser.getUname());
                    GlideApp.with(this)
                            .load(currentUser.getUserface())
                            .circleCrop()
                            .into(nounVIPUserHeadIV);
                    vipContainer.setVisibility(View.GONE);
                    noneVIPContainer.setVisibility(View.VISIBLE);
                }
            }

        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showLiveLessons(MyLessonsEntity entity) {
        // On success the live list is cleared and refilled before being handed to the adapter. On
        // failure the previous items stay as they were.
        if (entity.getCode() == 0L) {
            liveLessons.clear();
            List<MyLessonInfo> data = entity.getData();
            liveLessons.addAll(data);
            liveAdapter.setNewData(liveLessons);
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void initInjector() {
        // Fails with a NullPointerException if the application component is not ready. Each of the
        // three presenters then gets its own getApi result, checked for null.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService lessonApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(lessonApiService, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new MyLessonsPresenter2(this, lessonApiService);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService explainApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(explainApiService, "Cannot return null from a non-@Nullable component method");
        vipPresenter = new VipExplainPresenter(this, explainApiService);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService vipApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(vipApiService, "Cannot return null from a non-@Nullable component method");
        userPresenter = new VipPresenter(this, vipApiService);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showVideoLessons(MyLessonsEntity entity) {
        // Fills the recorded-lesson grid. The behaviour on success and failure is the same as for
        // the live list.
        if (entity.getCode() == 0L) {
            recordLessons.clear();
            List<MyLessonInfo> data = entity.getData();
            recordLessons.addAll(data);
            recordAdapter.setNewData(recordLessons);
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showClassLessons(MyLessonsEntity entity) {
        // Fills the class list the same way, with its own adapter.
        if (entity.getCode() == 0L) {
            classLessons.clear();
            List<MyLessonInfo> data = entity.getData();
            classLessons.addAll(data);
            classAdapter.setNewData(classLessons);
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showVipExplain(VIPExplainEntity entity) {
        // Once stored, the description click opens the tips dialog instead of the toast.
        if (entity.getCode() == 0L) {
            vipDescription = entity.getData();
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the purchase screen triggers a new VIP request, so showVip
        // redraws the card with the new expiry. Any other result is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            userPresenter.buyVip(null, null);
        }
    }
}
