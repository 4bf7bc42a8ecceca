/*
 * Logs in as a user who owns lesson 1 and opens that lesson from My lessons' record tab. It taps
 * share and waits until the ShareDialog tagged shareDialog holds a non-empty shareUrl. It checks
 * that URL, then taps WeChat sharing and expects the failure toast.
 */
package com.brarovia.newyunketang.widget.dialog;

import static org.junit.Assert.assertEquals;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.BackendServer;

/** A lesson's share button fetches its share URL from the stand-in and hands it to the ShareSDK stand-in. */
@RunWith(ScreensRunner.class)
public class ShareDialogTest {

    @Test
    public void shareFetchesTheLessonUrlAndSharesIt() throws Exception {
        Screens.start();
        // Ownership of lesson 1 lets the record tab list it for this user.
        BackendServer.markBought(1001, "video", 1);
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.switchTab(1);
        final MyRecordLessonFragment records = (MyRecordLessonFragment) ((MyLessonFragment) main.tabPagerAdapter.tabs.get(1).fragment).fragments.get(1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder row = records.recyclerView.findViewHolderForAdapterPosition(0);
                return row != null && !records.lessonList.isEmpty() && row.getItemViewType() == records.adapter.getItemViewType(0);
            }
        });
        records.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        final LessonDetailActivity detail = (LessonDetailActivity) Screens.next();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the intro is needed before sharing, unlike the download test, which also
                // waits for every chapter's videos.
                return detail.introInfo != null;
            }
        });
        detail.findViewById(R.id.share).performClick();
        // The share URL arrives in its own reply after the dialog opens, so the test polls the
        // fragment until the field is filled.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShareDialog share = (ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("shareDialog");
                return share != null && share.shareUrl != null && !share.shareUrl.isEmpty();
            }
        });
        ShareDialog share = (ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("shareDialog");
        // GetShareUrl builds media + "share_" + type + "_" + courseId + ".html", so type video and
        // course 1 give share_video_1.html.
        assertEquals("http://media.host.example/files/share_video_1.html", share.shareUrl);
        share.wechatTV.performClick();
        // Sharing to WeChat fails in the test environment, and the dialog reports that with this
        // toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
