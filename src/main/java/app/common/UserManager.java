/*
 * Keeps the logged-in user in memory and in local database stores, and handles logout and server
 * errors that mean the login has lapsed. saveUser writes the user plus its school and VIP records.
 * getCurrentUser falls back to the latest stored user and treats an empty token or secret as
 * logged out. logout blanks both credentials, saves them, finishes every tracked activity and
 * opens LaunchMainActivity. Error codes 10000 and 1 lead to that logout through
 * handleTokenInvalid.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.data.store.AboutSchoolStore;
import app.data.store.UserInfoStore;
import app.data.store.VIPDetailStore;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

/**
 * 用户管理器
 */
public class UserManager {
    /**
     * Cache of the active user. saveUser sets it, getCurrentUser refreshes it, and logout clears
     * it.
     */
    public static UserManager instance;
    public UserInfo currentUser;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }


    /**
     * 添加登录成功的用户
     * 当前登录用户的缓存数据，注销或者切换用户后需要置空
     */
    public void saveUser(UserInfo userInfo) {
        // Three separate insertOrReplace calls go to three stores. userInfo must not be null,
        // since its fields are read on the next lines.
        UserInfoStore.getInstance().daoSession.getUserInfoDao().insertOrReplace(userInfo);
        AboutSchoolStore.getInstance().daoSession.getAboutSchoolInfoDao().insertOrReplace(userInfo.aboutSchoolInfo);
        VIPDetailStore.getInstance().daoSession.getVIPDetailInfoDao().insertOrReplace(userInfo.vipDetailInfo);
        this.currentUser = userInfo;
        Logger.log("登录成功");
    }


    /**
     * 获取当前用户
     *
     * @return 用户实体，没有登录时返回null
     */
    public UserInfo getCurrentUser() {
        //①如果对象缓存不为空，且token、secret都不为空，直接使用内存中的对象返回
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getOauth_token()) && !TextUtils.isEmpty(currentUser.getOauth_token_secret())) {
            return currentUser;
        }
        //②否则取最近一次保存的用户
        currentUser = getStoredUser();
        if (currentUser == null) {
            return null;
        }
        if (TextUtils.isEmpty(currentUser.getOauth_token()) || TextUtils.isEmpty(currentUser.getOauth_token_secret())) {
            return null;
        }
        return currentUser;
    }

    /**
     * 从数据库中取用户
     *
     * @return 最近一次登录成功的用户
     */
    public UserInfo getStoredUser() {
        //底层获取最近一次的用户实体缓存
        return UserInfoStore.getInstance().getLatestUserInfo();
    }

    /**
     * 是否处于登录状态
     *
     * @return 有用户依然是登录状态，没有用户，就不是登录状态
     */
    public boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * 判断账号是否是 VIP
     *
     * @return vip 时返回 true
     */
    public boolean isVip() {
        // Reads only the cached field and never calls getCurrentUser, so it returns false before
        // any load and after logout. Example: stime 5 with etime 0 counts as VIP with no end.
        // etime is multiplied by 1000 before being compared with the millisecond clock, so etime
        // 100 means 100000 ms, which is already past, and the result is false.
        if (currentUser == null) {
            return false;
        }
        VIPDetailInfo vipDetailInfo = currentUser.getVipDetailInfo();
        boolean isVip = vipDetailInfo != null
                && vipDetailInfo.getStime() > 0
                && (vipDetailInfo.getEtime() == 0 || vipDetailInfo.getEtime() * 1000L > System.currentTimeMillis());
        return isVip;
    }

    /**
     * 使当前用户登出
     */
    public void logout(Context context) {
        // Loads the user when the cache is empty, so the stored copy also gets its credentials
        // blanked.
        if (currentUser == null) {
            currentUser = getCurrentUser();
        }
        if (currentUser != null) {
            // The row is kept but both credentials are emptied. Because of that, later
            // getCurrentUser calls return null for it.
            currentUser.setOauth_token_secret("");
            currentUser.setOauth_token("");
            UserInfoStore.getInstance().saveUserInfo(currentUser);
            currentUser = null;
        }
        //关闭其他所有activity
        for (int i = 0; i < YKTApplication.activityList.size(); i++) {
            YKTApplication.activityList.get(i).finish();
        }
        YKTApplication.activityList.clear();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LaunchMainActivity.class);
        context.startActivity(intent);
    }


    /**
     * 处理响应接口异常
     *
     * @param notSuccess 接口返回的实体
     */
    public void handleResponseError(Context context, BaseEntity notSuccess) {
        // The code is cast to int. Code 10000 shows the server's message, code 1 shows a fixed
        // re-login message, and any other code only shows a toast.
        switch ((int) notSuccess.getCode()) {
            case 10000:
                handleTokenInvalid(context, notSuccess.getMsg());
                break;
            case 1:
                String msg = "登录授权已失效，请重新登录。";
                handleTokenInvalid(context, msg);
                break;
            default:
                ToastHelper.getInstance().showErrorMessage(context.getApplicationContext(), notSuccess.getMsg());
                break;
        }
    }

    /**
     * token失效处理
     */
    public final void handleTokenInvalid(Context context, String msg) {
        // Nothing happens when no activity is tracked.
        if (YKTApplication.activityList.size() > 0) {
            boolean launchActivity = YKTApplication.activityList.get(YKTApplication.activityList.size() - 1) instanceof LaunchMainActivity;
            boolean chooseSchoolLaunchActivity = YKTApplication.activityList.get(YKTApplication.activityList.size() - 1) instanceof LaunchSearchSchoolActivity;
            // Logout happens only when the top activity is not LaunchMainActivity and a context is
            // given.
            if (!launchActivity && context != null) {
                logout(context);
                ToastHelper.getInstance().showErrorMessage(context.getApplicationContext(), msg);
            }
        }
    }
}
