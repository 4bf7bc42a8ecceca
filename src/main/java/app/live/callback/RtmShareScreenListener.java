/*
 * Applies a screen-share on/off event to the RTM live screen. It sets the surface adapter's share
 * flag and rebinds it, ensures a remote user when sharing starts, refreshes remote videos,
 * publishes the state to booleanLiveData after 500 ms, and renames each PPT-switch tab to match.
 * The adapter is updated before refreshRemoteVideos, so the refresh sees the new flag.
 */
package app.live.callback;

import android.os.Handler;

import app.common.Logger;
import app.signal.listener.ShareListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment2;
import com.google.android.material.tabs.TabLayout;

public class RtmShareScreenListener implements ShareListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmShareScreenListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStatus(boolean shareScreen) {
        Logger.log("shareScreen:" + shareScreen);
        activity.multiSurfaceAdapter.screenShareEnabled = shareScreen;
        // notifyDataSetChanged rebinds every cell, because the flag can change how every cell is
        // laid out.
        activity.multiSurfaceAdapter.notifyDataSetChanged();
        if (shareScreen) {
            // ensureRemoteUser is called with 1 only when sharing starts, and stopping a share
            // does not remove that user.
            MultiFunctionLiveRTMActivity2.ensureRemoteUser(activity, 1);
        }
        activity.refreshRemoteVideos();

        // 延迟 500 毫秒后再发布共享状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.booleanLiveData.setValue(shareScreen);
            }
        }, 500);

        String tab = shareScreen ? "屏幕共享" : "PPT文档";
        // Every tab whose fragment is a LivePPTSwitchFragment2 is renamed, not just the first.
        for (int i = 0; i < activity.pagerAdapter.tabs.size(); i++) {
            if (activity.pagerAdapter.tabs.get(i).fragment instanceof LivePPTSwitchFragment2) {
                TabLayout.Tab currentTab = activity.tabLayout.getTabAt(i);
                // getTabAt returns null when the adapter has more entries than the TabLayout has
                // tabs, and such a position is skipped.
                if (currentTab != null) {
                    currentTab.setText(tab);
                }
            }
        }
    }
}
