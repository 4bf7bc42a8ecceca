/*
 * Robolectric tests for the socket-based live rooms MultiFunctionLiveActivity and
 * LivePlayActivity, whose chat runs over a WebSocket gateway rather than RTM. The teacher is an
 * OkHttp WebSocket that binds uid 9031 and joins room 2012, and every text frame it receives is
 * appended to teacherGot. teacherJoins first waits for the room to show its online count, then
 * opens the teacher socket and waits for an OnlineNumber frame, so later sends reach a room the
 * student has already joined. Each test closes the teacher socket with the normal-closure code
 * 1000 at its end.
 */
package com.brarovia.newyunketang.view.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import d.v.AppHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.BackendServer;

@RunWith(ScreensRunner.class)
public class MultiFunctionLiveActivityTest {

    /** What reaches the teacher's own socket in room 2012. */
    final List<String> teacherGot = new CopyOnWriteArrayList<>();

    WebSocket teacher() {
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("https://im-gateway.example:8282/?token=%7B%22courseId%22%3A2012%7D").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                teacherGot.add(text);
            }
        });
        // OkHttp queues frames until the handshake completes, so both can be sent at once. They go
        // in order: bind uid 9031, then join room 2012.
        socket.send("{\"MessageType\":\"bindUid\",\"message\":\"9031\"}");
        socket.send("{\"MessageType\":\"joinRoom\",\"receive\":\"2012\"}");
        return socket;
    }

    /** The room LiveActivity opens from the running section of live 201. */
    static MultiFunctionLiveActivity enterRoom() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        BackendServer.markBought(1001, "live", 201);
        LiveActivity detail = LiveActivityTest.detail(LiveActivityTest.live(1, 201));
        // Taps row 1 of the list in the detail page's second fragment, and the room it starts is
        // returned.
        LiveActivityTest.clickRow(detail.fragments[1].getView(), 1);
        return (MultiFunctionLiveActivity) Screens.next();
    }

    @Test
    public void socketRoomChatsWithTheTeacher() throws Exception {
        final MultiFunctionLiveActivity room = enterRoom();
        // The pattern is a count of one or more with no leading zero, followed by the online
        // suffix, so 3 matches and 0 does not.
        WebSocket teacher = teacherJoins(room, "[1-9]\\d*人在线");
        teacher.send("{\"MessageType\":\"roomText\",\"message\":\"同学们好\",\"receive\":\"2012\",\"nickName\":\"王老师\"}");
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the teacher's greeting shows; the student's reply must then reach
                // the teacher socket.
                return Screens.texts(room).contains("同学们好");
            }
        });
        LiveChatFragment group = room.findChatFragment(0);
        ((EditText) group.getView().findViewById(R.id.chat_msg)).setText("老师好");
        group.getView().findViewById(R.id.send).performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacherGot.toString().contains("老师好");
            }
        });
        assertTrue(teacherGot.toString().contains("老师好"));
        // connected: the re-link button is hidden
        assertEquals(View.GONE, room.reLinkTV.getVisibility());
        teacher.close(1000, null);
    }

    void until(Callable<Boolean> condition) throws Exception {
        assertTrue(Screens.waitFor(condition));
    }

    /** Whether the room comes to show its online count (the student has joined its chat) within the wait. */
    static boolean joined(final Activity room, final String countPattern) throws Exception {
        return Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The regex expects the printed form [a, b, c] and requires the count to be a
                // whole entry, preceded by [ or a space and followed by a comma or ]. With
                // [1-9]\d*人在线, the text [课程, 12人在线] matches while [0人在线] does not.
                return Screens.texts(room).toString().matches(".*[\\[ ]" + countPattern + "[,\\]].*");
            }
        });
    }

    /** Waits until the room shows its online count (the student has joined), then lets the teacher join. */
    WebSocket teacherJoins(final Activity room, final String countPattern) throws Exception {
        assertTrue(joined(room, countPattern));
        WebSocket socket = teacher();
        // Waiting for OnlineNumber on the teacher side confirms the gateway has placed the teacher
        // in the room before any test message goes out.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacherGot.toString().contains("OnlineNumber");
            }
        });
        return socket;
    }

    @Test
    public void teacherTurnsPagesOpensLinkMicAndCallsTheRoll() throws Exception {
        final MultiFunctionLiveActivity room = enterRoom();
        WebSocket teacher = teacherJoins(room, "[1-9]\\d*人在线");
        String page = "http://media.host.example/files/ppt";
        // PPTDATA lists two page images and starts at page 1, and SwitchPPT moves to page 2. The
        // room must end with two pages loaded, the page-2 image current, and the link-mic button
        // shown after CallOnRoom.
        teacher.send("{\"MessageType\":\"PPTDATA\",\"pptData\":[\"" + page + "1.png\",\"" + page + "2.png\"],\"pptNum\":1,\"receive\":\"2012\"}");
        teacher.send("{\"MessageType\":\"SwitchPPT\",\"pptNum\":2,\"message\":\"\",\"receive\":\"2012\"}");
        teacher.send("{\"MessageType\":\"CallOnRoom\",\"message\":\"\",\"receive\":\"2012\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (page + "2.png").equals(room.pptUrlLiveData.getValue()) && room.linkMicView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(2, room.pptImages.size());
        // Raising a hand sends RequestCall and switches the label to waiting, as in the RTM room.
        room.linkMicView.performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacherGot.toString().contains("RequestCall");
            }
        });
        assertEquals("等待同意", room.linkMicName.getText().toString());
        teacher.send("{\"MessageType\":\"signInStart\",\"message\":\"\",\"receive\":\"2012\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.signInDialog != null && room.signInDialog.getDialog() != null;
            }
        });
        room.signInDialog.getDialog().findViewById(R.id.sign_in).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacherGot.toString().contains("\"signIn\"");
            }
        });
        teacher.close(1000, null);
    }

    @Test
    public void playRoomStartedWithItsExtrasChats() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        BackendServer.markBought(1001, "live", 201);
        // the pull info as LivePullUrlPresenterImpl hands it on for programme entry 2012
        LivePullUrlEntity.LivePullInfo pull = AppHelper.appComponent.getApi().getPullUrl(2012, "mac", 1).blockingFirst().getData();
        pull.setLiveId(2012);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class);
        intent.putExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO", pull);
        intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", LiveActivityTest.live(1, 201));
        final LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        // LivePlayActivity shows its count as a prefix followed by the number, so its pattern
        // differs from the room's.
        WebSocket teacher = teacherJoins(room, "在线人数：[1-9]\\d*");
        teacher.send("{\"MessageType\":\"roomText\",\"message\":\"同学们好\",\"receive\":\"2012\",\"nickName\":\"王老师\"}");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(room).contains("同学们好");
            }
        });
        room.chatMsgET.setText("老师好");
        room.findViewById(R.id.send).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teacherGot.toString().contains("老师好");
            }
        });
        teacher.close(1000, null);
    }
}
