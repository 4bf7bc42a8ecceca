/*
 * Robolectric tests that drive the live room MultiFunctionLiveRTMActivity2 as a logged-in student.
 * enterRoom logs in, marks the live bought on the BackendServer, opens the lesson detail page,
 * taps a section row and returns the activity that tap starts. A Teacher then joins RTM channel
 * 2012 and speaks in JSON messages, while whatever the student sends back lands in the Teacher's
 * received list. Each test therefore alternates a teacher message with a polling wait on the
 * room's views. Tests keep the teacher objects in fields so that leave() can release them after
 * every test, including a failing one.
 */
package com.brarovia.newyunketang.view.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.WaterDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.store.WaterStore;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import server.BackendServer;

@RunWith(ScreensRunner.class)
public class LiveRoomTest {

    /** The teacher's side of the room: its own RtmClient of the app's id, keeping what reaches it. */
    static class Teacher implements RtmClientListener, RtmChannelListener {
        /**
         * Texts of every peer and channel message delivered to this client, in arrival order;
         * tests poll it inside wait conditions and search its toString for message types.
         */
        final List<String> received = new ArrayList<>();
        final RtmClient client;
        /**
         * Set only by join, so say must not run before join.
         */
        RtmChannel channel;

        Teacher(String userId) {
            // Uses the app id from the app's own resources, the same one the room's RtcEngine is
            // created with in the video test. Login passes a null token and the given user id, and
            // this object is the listener, so client events reach the callbacks below.
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.agora_app_id), this);
            client.login(null, userId, null);
        }

        void join(String room) {
            channel = client.createChannel(room, this);
            // There is no result callback, so tests learn of the join only through what the room
            // shows afterwards.
            channel.join(null);
        }

        void say(String json) {
            RtmMessage message = client.createMessage();
            // Text starting with { is sent as is; anything else is taken as a bare MessageType and
            // wrapped as sender 9031, receiver 2012 and an empty message. For example,
            // say("TallOffRoom") sends
            // {"MessageType":"TallOffRoom","send":"9031","message":"","receive":"2012"}.
            message.setText(json.startsWith("{") ? json : "{\"MessageType\":\"" + json + "\",\"send\":\"9031\",\"message\":\"\",\"receive\":\"2012\"}");
            // No send callback is given; tests confirm delivery only through the room's views.
            channel.sendMessage(message, null, null);
        }

        public void onConnectionStateChanged(int state, int reason) {}
        /**
         * Peer-to-peer and channel messages are both recorded, so a test sees the room's replies
         * whether they go to the channel or straight to user 9031.
         */
        public void onMessageReceived(RtmMessage message, String peerId) { received.add(message.getText()); }
        public void onTokenExpired() {}
        public void onMemberCountUpdated(int memberCount) {}
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {}
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) { received.add(message.getText()); }
        public void onMemberJoined(RtmChannelMember member) {}
        public void onMemberLeft(RtmChannelMember member) {}
    }

    /**
     * Stays null in tests without a teacher, and leave() then skips it.
     */
    Teacher teacher;
    /**
     * Only the video test creates this engine; leave() takes it out of the channel.
     */
    RtcEngine teacherVideo;

    /** The teacher logs out (the room, closed by ScreensRunner, leaves by itself). */
    @After
    public void leave() {
        if (teacher != null) {
            teacher.client.release();
        }
        if (teacherVideo != null) {
            teacherVideo.leaveChannel();
        }
    }

    /** Opens live 201 as the recommended-live click does and taps its section `section`; returns the room. */
    static MultiFunctionLiveRTMActivity2 enterRoom(int section) throws Exception {
        // Live 201 listed under status 1 is the room used by the chat, mute, prize and video
        // tests; only the section index varies.
        return enterRoom(1, 201, section);
    }

    /** The same for live `id`, listed under status `status`. */
    static MultiFunctionLiveRTMActivity2 enterRoom(int status, int id, int section) throws Exception {
        // The app must be started and logged in before the purchase is marked, and markBought
        // takes user 1001, the kind "live" and the live id.
        Screens.start();
        Screens.login("13800000001", "123456");
        BackendServer.markBought(1001, "live", id);
        LiveDto live = LiveActivityTest.live(status, id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class);
        // The detail page is opened with the same two extras, lesson info and the live lesson
        // type, that the test treats as the recommended-live click.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", new BaseLessonInfo(live.getId(), live.getVideo_title(), live.getCover(),
                live.getV_price(), live.getIs_vip_free(), live.getTeacherName(), "", live.getAuth(), live.getTeacherPic()));
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        // setup() takes the activity through create, start and resume, so the detail page starts
        // loading at once.
        final LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> detail.introInfo != null); // the user taps a section once the page shows the live
        Fragment list = null;
        // Keeps the last LessonDetailListFragment among the attached fragments; if none is
        // attached, list stays null and the click below cannot run.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonDetailListFragment) {
                list = f;
            }
        }
        LiveActivityTest.clickRow(list.getView(), section);
        // Returns the activity the row click started; the cast fails if that section opens a
        // different screen.
        Activity room = Screens.next();
        return (MultiFunctionLiveRTMActivity2) room;
    }

    @Test
    public void roomWaitsForTheTeacherThenChats() throws Exception {
        final MultiFunctionLiveRTMActivity2 room = enterRoom(1);
        final View waiting = room.findViewById(R.id.waite_teacher_container);
        // Before any teacher joins, the wait-for-teacher container is showing.
        assertEquals(View.VISIBLE, waiting.getVisibility());
        teacher = new Teacher("9031");
        // The room hides this container once the teacher's user joins channel 2012, which also
        // proves the room listens on that channel.
        teacher.join("2012");
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return waiting.getVisibility() == View.GONE;
            }
        });
        assertEquals(View.GONE, waiting.getVisibility());
        // The minute is captured before the message and again after it arrives, because delivery
        // can cross a minute boundary. For example, 10:59 before and 11:00 after: the room's stamp
        // must equal one of them.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        teacher.say("{\"MessageType\":\"roomText\",\"send\":\"9031\",\"message\":\"同学们好\",\"receive\":\"2012\",\"nickName\":\"王老师\"}");
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(room).contains("同学们好");
            }
        });
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(Screens.texts(room).contains(before) || Screens.texts(room).contains(after));
        // The first chat fragment takes the student's reply; the reply must both reach the
        // teacher's client and show in the room.
        LiveChatFragment group = room.findChatFragment(0);
        ((EditText) group.getView().findViewById(R.id.chat_msg)).setText("老师好");
        group.getView().findViewById(R.id.send).performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacher.received.size() > 0;
            }
        });
        assertTrue(teacher.received.get(0).contains("老师好"));
        assertTrue(Screens.texts(room).contains("老师好"));
    }

    /**
     * Unlike a bare Screens.waitFor, a wait that times out here fails the test at the condition
     * that never came true.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(Screens.waitFor(condition));
    }

    static String toast() {
        // Reads the tips_msg view of the latest toast, so it works only for toasts built with that
        // custom layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    @Test
    public void teacherMutesTheRoomOpensLinkMicAndCallsTheRoll() throws Exception {
        final MultiFunctionLiveRTMActivity2 room = enterRoom(1);
        teacher = new Teacher("9031");
        teacher.join("2012");
        // Muting the whole room must disable the chat input and replace its hint.
        teacher.say("TallOffRoom");
        final EditText input = room.findChatFragment(0).getView().findViewById(R.id.chat_msg);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !input.isEnabled();
            }
        });
        assertEquals("全局禁言中...", input.getHint().toString());
        // While muted, sendChatMessage returns false and the room shows a toast instead of
        // sending.
        assertFalse(room.sendChatMessage("在吗", true));
        assertEquals("您已被禁言", toast());
        // Unmute and link-mic are sent together; the next wait needs both effects, an enabled
        // input and a visible link-mic button.
        teacher.say("TallOnRoom");
        teacher.say("CallOnRoom");
        final View linkMic = room.findViewById(R.id.link_mic);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return input.isEnabled() && linkMic.getVisibility() == View.VISIBLE;
            }
        });
        // Raising a hand sends RequestCall to the teacher and switches the label to the waiting
        // text.
        linkMic.performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacher.received.toString().contains("RequestCall");
            }
        });
        assertEquals("等待同意", room.linkMicName.getText().toString());
        // A second click while waiting is refused with a toast rather than a second request.
        linkMic.performClick();
        assertEquals("请勿重复举手", toast());
        // The accept message names the student as s1001 followed by the URL-encoded nickname, with
        // callType 2. Once it is applied, the label turns to the end-call text and the video
        // container shows.
        teacher.say("{\"MessageType\":\"CallAccept\",\"send\":\"9031\",\"message\":\"s1001::" + URLEncoder.encode("小明", "UTF-8")
                + "\",\"receive\":\"2012\",\"callType\":\"2\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.linkMicName.getText().toString().equals("结束通话");
            }
        });
        assertEquals(View.VISIBLE, room.videoContainer.getVisibility());
        // Ending the call sends StopCall and resets the label, after which a new click goes back
        // to waiting.
        linkMic.performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacher.received.toString().contains("StopCall");
            }
        });
        assertEquals("申请连麦", room.linkMicName.getText().toString());
        linkMic.performClick();
        assertEquals("等待同意", room.linkMicName.getText().toString());
        // A roll call counts as shown only once the dialog fragment has a live Dialog, not merely
        // when the field is set.
        teacher.say("signInStart");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.signInDialog != null && room.signInDialog.getDialog() != null;
            }
        });
        // The teacher calls the roll again while its dialog still shows: a new one shows.
        final SignInDialog first = room.signInDialog;
        teacher.say("signInStart");
        // Compared by identity: the room must put a fresh SignInDialog in place, not reuse the one
        // already shown.
        until(() -> room.signInDialog != first && room.signInDialog.getDialog() != null);
        // Signing in sends a message of type signIn; the quotes in the search keep text such as
        // signInStart from matching.
        room.signInDialog.getDialog().findViewById(R.id.sign_in).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacher.received.toString().contains("\"signIn\"");
            }
        });
    }

    @Test
    public void aSectionYetToStartCountsDownUnderTheWatermarkAndGoesFullScreen() throws Exception {
        // Section 2 has not started yet, so the countdown shows in two-digit minutes and seconds,
        // such as 05:30, and the teacher-wait container stays hidden.
        final MultiFunctionLiveRTMActivity2 room = enterRoom(2);
        assertEquals(View.VISIBLE, room.waiteContainer.getVisibility());
        assertTrue(room.countDownTV.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, room.waiteTeacherContainer.getVisibility());
        // The watermark arrives asynchronously through the room's LiveData, so the test waits for
        // a value before checking its URL.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.getWaterLiveData().getValue() != null;
            }
        });
        assertTrue(room.getWaterLiveData().getValue().getWatermarkUrl().endsWith("/watermark812.png"));
        // Switching video size must request sensor landscape and hide the tab layout.
        room.findViewById(R.id.switch_video_size).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
        assertEquals(View.GONE, room.tabLayout.getVisibility());
    }

    @Test
    public void streamRoomPlaysItsStreamAndRecordsTheWatermarkOncePerChange() throws Exception {
        // Live 202 listed under status 0, first section: a room that plays a stream.
        final MultiFunctionLiveRTMActivity2 room = enterRoom(0, 202, 0);
        // the countdown of a section yet to start goes once the stream plays
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.waiteContainer.getVisibility() == View.GONE && room.getWaterLiveData().getValue() != null;
            }
        });
        assertTrue(room.player.isPlaying());
        // the detail page and the room got the same watermark: one record, not marked new
        final List<WaterDto> stored = WaterStore.getInstance().getAllWaters();
        assertEquals(1, stored.size());
        assertFalse(stored.get(0).isUpdate());
        // a record older than the school's watermark (changed since) is replaced and marked new
        stored.get(0).setTime("2024-01-01 08:00:00");
        WaterStore.getInstance().daoSession.insertOrReplace(stored.get(0));
        room.presenter.loadWatermark(812, 1001);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WaterStore.getInstance().getAllWaters().get(0).isUpdate();
            }
        });
        // The record was replaced, not added, so the count stays at one.
        assertEquals(1, WaterStore.getInstance().getAllWaters().size());
    }

    @Test
    public void teacherDrawsAPrizeAndAsksAQuestion() throws Exception {
        final MultiFunctionLiveRTMActivity2 room = enterRoom(1);
        teacher = new Teacher("9031");
        teacher.join("2012");
        teacher.say("prizeDrawStart");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // titleTV is checked as well as the field, since the dialog's views exist only
                // once it is shown.
                return room.prizeDrawDialog != null && room.prizeDrawDialog.titleTV != null;
            }
        });
        // The stop message's answer array lists the winners; it holds s1001, the student's id, so
        // the winning title shows with the prize name from message.
        teacher.say("{\"MessageType\":\"prizeDrawStop\",\"send\":\"9031\",\"message\":\"一等奖\",\"receive\":\"2012\",\"answer\":[\"s1001\"]}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.prizeDrawDialog.titleTV.getText().toString().equals("恭喜您中奖了！");
            }
        });
        assertEquals("一等奖", room.prizeDrawDialog.prizeNameTV.getText().toString());
        room.prizeDrawDialog.dismiss();
        // The question has options 1 and 2. Row 1 is the second option, so the QAInfo sent back
        // must carry the answer list ["2"].
        teacher.say("{\"MessageType\":\"QAStart\",\"send\":\"9031\",\"receive\":\"2012\",\"question_type\":0,\"question\":\"1+1=?\",\"answer\":[2],\"option\":[\"1\",\"2\"]}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.questionDialog != null && room.questionDialog.recyclerView != null;
            }
        });
        LiveActivityTest.clickRow(room.questionDialog.recyclerView, 1);
        room.questionDialog.sendTV.performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacher.received.toString().contains("QAInfo");
            }
        });
        assertTrue(teacher.received.toString().contains("[\"2\"]"));
        // the result comes while the next question still shows unanswered
        teacher.say("{\"MessageType\":\"QAStart\",\"send\":\"9031\",\"receive\":\"2012\",\"question_type\":0,\"question\":\"2+2=?\",\"answer\":[1],\"option\":[\"4\",\"5\"]}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.questionDialog.getDialog() != null && "2+2=?".equals(room.questionDialog.questionInfo.getQuestion());
            }
        });
        // QAPercent must turn the open question's send button into the acknowledge label, even
        // though that question was never answered.
        teacher.say("{\"MessageType\":\"QAPercent\",\"send\":\"9031\",\"receive\":\"2012\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.questionDialog.sendTV != null && "知道了".equals(room.questionDialog.sendTV.getText().toString());
            }
        });
    }

    @Test
    public void teachersVideoFillsTheGridAndSharesTheScreen() throws Exception {
        final MultiFunctionLiveRTMActivity2 room = enterRoom(1);
        // The teacher's video comes from a second RtcEngine that joins channel 2012 as uid 9031
        // with video enabled.
        teacherVideo = RtcEngine.create(room, room.getString(R.string.agora_app_id), new IRtcEngineEventHandler() {
        });
        teacherVideo.enableVideo();
        teacherVideo.joinChannel(null, "2012", null, 9031);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The remote grid gets one tile for the teacher, and the teacher-wait container
                // hides once video arrives.
                return room.multiRemoteVideoRecycler.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(9031, room.remoteUsers.get(0).uid);
        assertEquals(View.GONE, room.waiteTeacherContainer.getVisibility());
        teacher = new Teacher("9031");
        teacher.join("2012");
        // shareScreem with message 1 adds a screen-sharing tile, so the grid counts two.
        teacher.say("{\"MessageType\":\"shareScreem\",\"send\":\"9031\",\"message\":\"1\",\"receive\":\"2012\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(room).contains("屏幕共享");
            }
        });
        assertEquals(2, room.multiRemoteVideoRecycler.getAdapter().getItemCount());
    }
}
