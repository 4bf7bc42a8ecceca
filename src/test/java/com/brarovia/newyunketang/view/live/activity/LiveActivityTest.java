/*
 * Robolectric tests of live lessons, each run after login. They open the live list, or a
 * LiveActivity built from a live row fetched through the app's API, and then click rows in its
 * fragments. A priced live leads to payment; a free one enrols and then opens the live room. An
 * ended live that is bought plays its replay, and an unowned one refuses entry while the collect
 * button toggles. clickRow lays the list out by hand until its rows exist, and live looks up one
 * row by status and id.
 */
package com.brarovia.newyunketang.view.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.Screens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.model.dto.LiveDto;
import d.v.AppHelper;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.concurrent.Callable;

@RunWith(ScreensRunner.class)
public class LiveActivityTest {

    /** Clicks row `position` of the list once it shows, in the fragment's view. */
    static void clickRow(final View root, final int position) throws Exception {
        // The list is found by R.id.recycler inside the given root, so the root must be a fragment
        // view that holds such a list.
        final RecyclerView list = root.findViewById(R.id.recycler);
        // Measure and layout run again on every check, because the data may arrive after the first
        // pass.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Laying out at a fixed 1080 by 1920 size creates the row views; without it
                // getChildCount stays at 0 and there is no row to click.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                // the rows, not the empty view a list shows while it loads
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() > position && list.getChildCount() > position;
            }
        });
        // getChildAt indexes laid-out rows, which match adapter positions only while the list sits
        // at its top.
        list.getChildAt(position).performClick();
    }

    @Test
    public void liveListOpensDetailAndPaysForAPricedLive() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        final Activity list = Robolectric.buildActivity(LiveListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class)).setup().get();
        // The list activity hosts its page as a fragment; the first fragment holds the rows
        // clicked below.
        Fragment page = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        clickRow(page.getView(), 0);
        final Activity detail = Screens.next();
        // The detail must show the live's title, the text 120 and the price ¥299.00.
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("Java 项目实战直播", "120", "¥299.00")));
        TextView pay = detail.findViewById(R.id.go_pay);
        assertEquals("立即购买", pay.getText().toString());
        pay.performClick();
        // The pay button starts an activity for a result, so it is read from the for-result queue;
        // the id passed on must be 202.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(202, started.getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0));
    }

    /** The live row of `id` as the live lists get it from the server, status `status`. */
    static LiveDto live(int status, int id) throws Exception {
        // Requests page 1 with 10 rows of the given status and blocks on the first emission; an id
        // that is not on that page returns null.
        for (LiveDto live : AppHelper.appComponent.getApi().getLivesByStatus(1, 10, status).blockingFirst().getData().getLive()) {
            if (live.getId() == id) {
                return live;
            }
        }
        return null;
    }

    @Test
    public void freeLiveEnrolsThenItsProgrammeOpensTheRoom() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class);
        // The detail takes the LiveDto itself as an extra, the row fetched with status 1 and id
        // 201.
        intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", live(1, 201));
        final LiveActivity detail = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        final TextView pay = detail.findViewById(R.id.go_pay);
        assertEquals("立即报名", pay.getText().toString());
        pay.performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Enrolment completes asynchronously; then the button reads "已购买" and, as the next
                // assertion checks, is disabled.
                return pay.getText().toString().equals("已购买");
            }
        });
        assertEquals("已购买", pay.getText().toString());
        assertFalse(pay.isEnabled());
        // After enrolment, row 1 of the second fragment's list must open
        // MultiFunctionLiveActivity.
        clickRow(detail.fragments[1].getView(), 1);
        final Activity room = Screens.next();
        assertTrue(room instanceof MultiFunctionLiveActivity);
        // the room joins its chat (the online count shows) before the user leaves it
        assertTrue(MultiFunctionLiveActivityTest.joined(room, "[1-9]\\d*人在线"));
    }

    /**
     * Builds and sets up a LiveActivity for one live row, the same steps the free-live test
     * performs inline.
     */
    static LiveActivity detail(LiveDto live) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class);
        intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", live);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    @Test
    public void endedLiveReplaysInThePlayer() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        // The live is marked bought before the detail opens, so its replay row is open to this
        // user.
        BackendServer.markBought(1001, "live", 203);
        LiveActivity detail = detail(live(2, 203));
        clickRow(detail.fragments[1].getView(), 0);
        Activity player = Screens.next();
        assertTrue(player instanceof VideoPlayActivity);
        // The "videoPath" extra handed to VideoPlayActivity must end in the live's replay file
        // name.
        assertTrue(player.getIntent().getStringExtra("videoPath").endsWith("/replay2031.m3u8"));
    }

    @Test
    public void unownedLiveStaysShutWhileCollectToggles() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        LiveActivity detail = detail(live(1, 201));
        // Without enrolment the same row shows the toast "您尚未拥有该课程" and starts nothing, which the
        // null check confirms.
        clickRow(detail.fragments[1].getView(), 1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("您尚未拥有该课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        final View collect = detail.findViewById(R.id.collect);
        // Each tap flips the selected state and shows a toast. The waits watch the selected state,
        // because a toast text alone could be left over from an earlier tap.
        collect.performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collect.isSelected();
            }
        });
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !collect.isSelected();
            }
        });
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
