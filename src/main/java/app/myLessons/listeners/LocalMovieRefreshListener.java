/*
 * Handles a pull-to-refresh on the local video list: it reloads the lessons, then asks the import
 * presenter to check authorization for all of them in one request, built from joined lesson ids,
 * joined random values and the device id.
 */
package app.myLessons.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;

import d.v.AppHelper;

import app.common.AuthCodePreferences;
import app.common.ToastHelper;
import app.local.store.LocalVideoUtils;

public class LocalMovieRefreshListener implements OnRefreshListener {
    public final LocalMovieFragment fragment;

    public LocalMovieRefreshListener(LocalMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When hasAuthCode() is true, nothing is reloaded or sent; only the message is shown.
        if (AuthCodePreferences.getInstance().hasAuthCode()) {
            //离线状态，不导入视频
            ToastHelper.getInstance()
                    .showErrorMessage(
                            fragment.getContext().getApplicationContext(),
                            "您当前处于离线模式，该功能不可用");
            return;
        }
        // 重新获取课程列表
        LocalMovieFragment.reloadLessons(fragment);
        // 导入课程
        if (fragment.localLessons.size() > 0) {
            // isBackgroundCheck is set before loadLocalVideoAuth, so it is already true for any
            // code that runs from that call.
            fragment.isBackgroundCheck = true;
            fragment.importPresenter.loadLocalVideoAuth(
                    null,
                    LocalVideoUtils.joinLessonIds(fragment.localLessons),
                    AppHelper.getDeviceId(fragment.getContext()), LocalVideoUtils.joinRandoms(fragment.localLessons));
        } else {
            ToastHelper.getInstance()
                    .showErrorMessage(fragment.getContext().getApplicationContext(), "请先导入视频");
            // With no lessons nothing is requested, so finishRefresh is called here to end the
            // refresh animation.
            fragment.swipeRefreshLayout.finishRefresh();
        }
    }
}
