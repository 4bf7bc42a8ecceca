/*
 * Drives the personal-center screen: it shows the current user's name, circular avatar and VIP
 * state, and routes taps to account, order, message, study and VIP screens. VIP taps fetch VIP
 * data through vipPresenter. The flags openVipMode and upgradeMode, set before each fetch, decide
 * in showVip whether the result opens a VIP screen or updates the stored user. Results from the
 * account, VIP detail and VIP purchase screens return through onActivityResult by request code and
 * either redraw the header or start an upgrade fetch.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.brarovia.newyunketang.view.manage.activity.DistributeSaleActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.MessageActivity;
import com.brarovia.newyunketang.view.manage.activity.OpenVipActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;
import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;


import com.bumptech.glide.request.RequestOptions;
import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.common.AuthCodePreferences;
import app.common.CircleTransform;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.data.store.VIPDetailStore;
import app.net.api.ApiService;
import app.presenter.DistributeObserver;
import app.presenter.DistributePresenter;
import app.presenter.DistributeView;
import app.presenter.VipPresenter;
import app.presenter.VipView;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetCenterFragment2 extends BaseFragment implements VipView, DistributeView {
    public TextView userNameTV;
    public ImageView userHeadIV;
    public TextView vipLevelTV;
    public TextView goVIPTV;
    public TextView openVIPTV;

    /**
     * Shared by most launches, but only its target class is reset each time, so extras put on it,
     * such as the VIP list, stay attached to later launches.
     */
    public final Intent jumpIntent = new Intent();
    /**
     * Mode pair read by showVip: false/false opens VIP details, true/false opens the purchase
     * screen, and false/true saves the fetched VIP info to the user.
     */
    public boolean openVipMode = false;
    public boolean upgradeMode = false;
    public VipPresenter vipPresenter;
    public DistributePresenter distributePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_center4;
    }

    /**
     * Builds both presenters from the app component's ApiService; a missing component throws
     * NullPointerException.
     */
    @Override
    public void initInjector() {
        // 手动完成组件注入，并创建两个 presenter
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService vipApi = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(vipApi, "Cannot return null from a non-@Nullable component method");
        vipPresenter = new VipPresenter(this, vipApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService distributeApi = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(distributeApi, "Cannot return null from a non-@Nullable component method");
        distributePresenter = new DistributePresenter(this, distributeApi);
    }

    public void clearState() {

    }

    public void onClick(View v) {
        // 如果处于离线模式中的处理
        if (!UserManager.getInstance().isLoggedIn() && AuthCodePreferences.getInstance().hasAuthCode()) {
            Toast.makeText(getContext().getApplicationContext(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            // Both VIP entries reset the modes before fetching, so a leftover upgradeMode from a
            // purchase never redirects a plain tap.
            case R.id.vip:
                openVipMode = false;
                upgradeMode = false;
                vipPresenter.buyVip(null, null);
                break;
            case R.id.coupon:
                jumpIntent.setClass(getContext(), CouponActivity.class);
                startActivity(jumpIntent);
                break;
            // Asks whether distribution is open for the current user's school. The request runs on
            // an io thread and DistributeObserver is called on the main thread; a current user
            // must exist.
            case R.id.distribute_sale: {
                DistributePresenter presenter = distributePresenter;
                long schoolId = UserManager.getInstance().getCurrentUser().getAboutSchoolId();
                presenter.apiService.getDistributeInfo(schoolId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DistributeObserver(presenter));
                break;
            }
            case R.id.order_manager:
                jumpIntent.setClass(getContext(), MyOrderActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.go_message:
                jumpIntent.setClass(getContext(), MessageActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.collect:
                jumpIntent.setClass(getContext(), MyCollectActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.alredy_study:
                jumpIntent.setClass(getContext(), StudyRecordActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.feed_back:
                jumpIntent.setClass(getContext(), FeedBackActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.about_school:
                jumpIntent.setClass(getContext(), AboutUsActivity.class);
                startActivity(jumpIntent);
                break;
            case R.id.open_vip:
                openVipMode = true;
                upgradeMode = false;
                vipPresenter.buyVip(null, null);
                break;
            case R.id.top_container:
                jumpIntent.setClass(getContext(), EditAccountActivity.class);
                // Request code 999 makes onActivityResult redraw the header after account edits.
                startActivityForResult(jumpIntent, 999);
                break;
            case R.id.go_vip:
                jumpIntent.setClass(getContext(), VipDetailActivity.class);
                startActivity(jumpIntent);
                break;
            // Uses a fresh Intent, so no extra left on jumpIntent reaches this screen.
            case R.id.bind_active_code:
                startActivity(new Intent(getContext(), BindActiveCodeActivity.class));
                break;
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        AppHelper.applyStatusBarPadding(getActivity(), new View[]{rootView.findViewById(R.id.decor_view)});
        // Offline users keep the layout's default header, since refreshUserInfo needs a current
        // user.
        if (UserManager.getInstance().isLoggedIn()) { // 如果处于离线模式，不显示用户信息
            refreshUserInfo();
        }
    }

    /**
     * Requires a current user. A VIP sees the VIP detail name and the go_vip entry; anyone else
     * sees the open tip and the open_vip entry. The avatar is loaded as a bitmap through
     * CircleTransform with 1.0F and white.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        Logger.log("开始更新头像" + userInfo.getUserface());
        userNameTV.setText(userInfo.getUname());
        Logger.log("userVip:" + UserManager.getInstance().isVip());
        if (UserManager.getInstance().isVip()) {
            vipLevelTV.setText(userInfo.getVipDetailInfo().getName());
            goVIPTV.setVisibility(View.VISIBLE);
            openVIPTV.setVisibility(View.GONE);
        } else {
            Logger.log("endTime" + userInfo.getVipDetailInfo());
            vipLevelTV.setText(getString(R.string.vip_open_tips));
            goVIPTV.setVisibility(View.GONE);
            openVIPTV.setVisibility(View.VISIBLE);
        }
        GlideApp.with(getContext())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleTransform(1.0F, getResources().getColor(R.color.white))))
                .load(userInfo.getUserface())
                .into(userHeadIV);
    }

    @Override
    public void showVip(VIPEntity vipEntity) {
        // A non-zero code goes to the shared error handler and changes nothing.
        if (vipEntity.getCode() == 0) {
            VIPEntity.VIPInfo vipInfo = vipEntity.getData();
            // Any returned VIP info is stored with insertOrReplace before the mode is checked, so
            // every successful fetch updates the local copy.
            if (vipInfo != null) {
                VIPDetailStore.getInstance().daoSession.getVIPDetailInfoDao().insertOrReplace(vipInfo.getInfo());
            }
            // Upgrade path, reached after the purchase screen returned RESULT_OK: it copies the
            // new VIP info onto the current user, saves the user and redraws, without checking the
            // open status.
            if (upgradeMode) {
                if (vipInfo == null) {
                    return;
                }
                UserInfo userInfo = UserManager.getInstance().getCurrentUser();
                Logger.log("请求更新vip信息：" + vipInfo.getInfo());
                userInfo.setVipDetailInfo(vipInfo.getInfo());
                // 根据vip情况更新用户信息
                UserManager.getInstance().saveUser(userInfo);
                refreshUserInfo();
            } else {
                // Outside an upgrade, returned info with status false stops both remaining paths
                // with a toast.
                if (vipInfo != null && !vipInfo.isStatus()) {
                    Toast.makeText(getContext().getApplicationContext(), "该网校未开放VIP功能,请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: tapping open_vip sets openVipMode, so the fetch lands here and opens
                // OpenVipActivity with the VIP list under code 101; a RESULT_OK from it then
                // triggers the upgrade fetch. With no info, nothing opens.
                if (openVipMode) {
                    if (vipInfo == null) {
                        return;
                    }
                    jumpIntent.putParcelableArrayListExtra("OpenVipActivity_EXTRA_OPEN_VIPS", vipInfo.getVipList());
                    jumpIntent.setClass(getContext(), OpenVipActivity.class);
                    startActivityForResult(jumpIntent, 101);
                } else {
                    jumpIntent.setClass(getContext(), VipDetailActivity.class);
                    startActivityForResult(jumpIntent, 1002);
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), vipEntity);
        }
    }

    /**
     * Any value other than 1 shows the response's message as an error instead.
     */
    public void onDistributeChecked(DistributeEntity distributeEntity) {
        // data 为 1 时跳转到推广界面
        if (distributeEntity.getData() == 1) {
            jumpIntent.setClass(getContext(), DistributeSaleActivity.class);
            startActivity(jumpIntent);
        } else {
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), distributeEntity.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("更新一下头像" + requestCode);
        // Codes 999 and 1002 redraw the header whatever the result code; 101 starts an upgrade
        // fetch only on RESULT_OK, so a cancelled purchase changes nothing.
        switch (requestCode) {
            case 999:
                refreshUserInfo();
                break;
            case 1002:
                Logger.log("开始更新用户数据：" + resultCode);
                refreshUserInfo();
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    openVipMode = false;
                    upgradeMode = true;
                    vipPresenter.buyVip(null, null);
                }
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles go_set without the offline check that onClick applies.
     */
    public void onClickOutline(View view) {
        switch (view.getId()) {
            case R.id.go_set:
                jumpIntent.setClass(getContext(), SetActivity.class);
                startActivity(jumpIntent);
                break;
        }
    }
}
