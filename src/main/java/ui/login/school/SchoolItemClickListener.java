/*
 * Responds to a tap on a school in the search results: it opens LaunchMainActivity with the chosen
 * school entry as an extra, and if a user is already logged in it closes the other recorded
 * screens and signs that user out locally. The sign-out blanks the stored user's token and token
 * secret, saves that record through UserInfoStore and clears UserManager's current user.
 */
package ui.login.school;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;

import app.common.Logger;
import app.common.UserManager;
import app.data.store.UserInfoStore;

public class SchoolItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LaunchSearchSchoolDetailActivity activity;

    public SchoolItemClickListener(LaunchSearchSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        final Intent intent = new Intent(activity, LaunchMainActivity.class);
        // position indexes activity.schoolList, so the adapter must show that same list in the
        // same order.
        intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", activity.schoolList.get(position));
        Logger.log("schoolInfos=" + activity.schoolList.get(position).getAgencyId());
        activity.startActivity(intent);
        // 已登录时切换新学校,清除旧帐号信息
        if (UserManager.getInstance().isLoggedIn()) {
            // Only the two school search activities survive this loop; every other recorded
            // activity is finished.
            for (int i = 0; i < YKTApplication.activityList.size(); i++) {
                if (!(YKTApplication.activityList.get(i) instanceof LaunchSearchSchoolActivity)
                        && !(YKTApplication.activityList.get(i) instanceof LaunchSearchSchoolDetailActivity)) {
                    YKTApplication.activityList.get(i).finish();
                }
            }
            UserManager userManager = UserManager.getInstance();
            UserInfo userInfo = userManager.currentUser;
            if (userInfo != null) {
                userInfo.setOauth_token_secret("");
                // userInfo and userManager.currentUser are the same object here.
                userManager.currentUser.setOauth_token("");
                UserInfoStore store = UserInfoStore.getInstance();
                // Saving the blanked record keeps the stored copy from holding the old tokens
                // after currentUser is cleared.
                store.saveUserInfo(userManager.currentUser);
                userManager.currentUser = null;
            }
        }
    }
}
