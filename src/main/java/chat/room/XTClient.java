/*
 * Single client for the live-room WebSocket. connect encrypts the token, opens the socket through
 * SocketSource and hands each received text to dispatchMessage on the main thread, which reads the
 * JSON message type and calls the matching registered listener. Reconnects and rebinding run
 * through the main-looper handler and are counted by reconnectCount. A bind success starts the 18
 * s heartbeat. Outgoing messages go through four lazily created senders that get the current
 * socket on every access. Call setUserInfo before the senders are first used, and call close() to
 * stop timers, the socket and the shared instance.
 */
package chat.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.xtchat.dto.XTHeartBeat;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTPPTMessage;
import com.brarovia.xtchat.dto.XTPrizeDrawMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.common.CipherUtil;
import app.common.Logger;
import app.signal.listener.CallStatusListener;
import app.signal.listener.CodeListener;
import app.signal.listener.CodeMessageListener;
import app.signal.listener.ConnectResultListener;
import app.signal.listener.ConnectionListener;
import app.signal.listener.ErrorListener;
import app.signal.listener.LifecycleListener;
import app.signal.listener.ListResultListener;
import app.signal.listener.MessageListener;
import app.signal.listener.QaListener;
import app.signal.listener.ResultCallback2;
import app.signal.listener.ShareListener;
import app.signal.listener.SignInListener;
import app.signal.protocol.MessageType;
import app.signal.sender.ChatSender;
import app.signal.sender.PptSender;
import app.signal.sender.QaSignInSender;
import app.signal.sender.RoomCallSender;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间消息发送
 */
@Deprecated
public class XTClient {

    /**
     * Shared instance handed out by getInstance; close() sets it back to null.
     */
    public static XTClient instance;

    public OkHttpClient okHttpClient;
    public WebSocketListener socketListener;
    public WebSocket socketConnection;
    public ObservableEmitter<String> socketEmitter;
    public Gson gson;

    /**
     * Reconnect attempts since the last bind success; SocketListener stops retrying at 3 and a
     * BIND_SUCCESS message resets it to 0.
     */
    public int reconnectCount = 0;
    /**
     * Set by close(); a later socket failure then only stops the heartbeat instead of
     * reconnecting.
     */
    public boolean closed = false;
    /**
     * Follows the last CALL_ON_ROOM or CALL_OFF_ROOM message, even when no listener is registered.
     */
    public boolean callOnRoom = false;
    /**
     * Created on the first bind success and cancelled by close() or by a failure that arrives
     * after close().
     */
    public Timer heartbeatTimer;
    public ChatSender roomService;
    public RoomCallSender chatService;
    public QaSignInSender liveService;
    public PptSender drawService;
    /**
     * Set in connect() to "s" followed by the module number (module 7 gives "s7"), and compared
     * with message ids to recognise this client's own messages.
     */
    public String clientId;
    public int courseId;
    public MessageListener chatListener;
    public CallStatusListener liveListener;
    public LifecycleListener tallListener;
    public String userName;
    public String userToken;
    public ConnectResultListener prizeListener;
    public CodeListener onlineListener;
    public ErrorListener pptDrawListener;
    public CodeMessageListener pptSwitchListener;
    public ListResultListener pptDataListener;
    public ShareListener shareScreenListener;
    public QaListener qaListener;
    public SignInListener signInListener;
    public ResultCallback2 bindListener;
    // 0: 断线后重新连接；1: 重新绑定
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 0 carries the encrypted token in obj and reopens the socket with the stored
            // listener. Message 1 sends bindUid and checks again 5 s later. Any other code does
            // nothing.
            int what = message.what;
            if (what != 0) {
                if (what == 1) {
                    getChatService().bindUid();
                    // While reconnectCount stays nonzero this re-sends message 1, so bindUid
                    // repeats every 5 s until a BIND_SUCCESS reply resets the count; each repeat
                    // also raises the count.
                    XTClient.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (reconnectCount != 0) {
                                XTClient.this.handler.sendEmptyMessage(1);
                                reconnectCount++;
                            }
                        }
                    }, 5000L);
                }
            } else if (socketListener != null) {
                // Only reached when connect has already set socketListener, since the reopen needs
                // it.
                String encrypted = (String) message.obj;
                okHttpClient.newWebSocket(buildRequest(encrypted), socketListener);
            }
        }
    };

    /**
     * Parses each received text once as XTMessage to read its type, then branches on it. PPT, QA,
     * sign-in and prize types are parsed a second time into their own DTO classes. Text that fails
     * to parse is logged and dropped, and a type with no branch or with a null listener is
     * ignored.
     */
    public final void dispatchMessage(String message) {
        XTMessage msg = null;
        XTPrizeDrawMessage xtPrizeDrawMessage = null;
        XTQAMessage xtQAMessage = null;
        XTSignInMessage signInMessage = null;
        XTPPTMessage pptMessage = null;
        try {
            msg = gson.fromJson(message, XTMessage.class);
        } catch (JsonSyntaxException e) {
            Logger.error("解析失败：" + message, "  error:" + e);
        }
        if (msg == null) {
            return;
        }
        String type = msg.getMessageType();
        if (MessageType.MESSAGE_TYPE_ROOM_TEXT.value.equals(type)) {
            if (chatListener != null) {
                // Direction is SEND when the sender id equals clientId, otherwise RECEIVE.
                msg.setDirect(msg.getSend().equals(clientId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                chatListener.onMessage(msg);
            }
        } else if (MessageType.MESSAGE_TYPE_TEXT.value.equals(type)) {
            if (chatListener != null) {
                msg.setDirect(msg.getSend().equals(clientId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                chatListener.onMessageSent(msg);
            }
        } else if (MessageType.MESSAGE_TYPE_ERROR.value.equals(type)) {
            if (chatListener != null) {
                chatListener.onError(msg.getMessage());
            }
        } else if (MessageType.MESSAGE_TYPE_TALL_OFF.value.equals(type)) {
            if (tallListener != null) {
                tallListener.onFinish(msg.getReceive(), msg.getTime());
            }
        } else if (MessageType.MESSAGE_TYPE_TALL_ON.value.equals(type)) {
            if (tallListener != null) {
                tallListener.onProgress(msg.getReceive(), msg.getTime());
            }
        } else if (MessageType.MESSAGE_TYPE_TALL_OFF_ROOM.value.equals(type)) {
            if (tallListener != null) {
                tallListener.onClose();
            }
        } else if (MessageType.MESSAGE_TYPE_TALL_ON_ROOM.value.equals(type)) {
            if (tallListener != null) {
                tallListener.onOpen();
            }
        } else if (MessageType.MESSAGE_TYPE_ON_LINE_NUMBER.value.equals(type)) {
            // The count is forwarded only when the message is all digits, so "42" reaches the
            // listener as 42.
            if (onlineListener != null && TextUtils.isDigitsOnly(msg.getMessage())) {
                onlineListener.onCode(Integer.parseInt(msg.getMessage()));
            }
        } else if (MessageType.MESSAGE_TYPE_LIVE_START.value.equals(type)) {
            if (liveListener != null) {
                liveListener.onShareStatus(true);
            }
        } else if (MessageType.MESSAGE_TYPE_LIVE_END.value.equals(type)) {
            if (liveListener != null) {
                liveListener.onShareStatus(false);
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_ON_ROOM.value.equals(type)) {
            callOnRoom = true;
            if (liveListener != null) {
                liveListener.onQaStatus(true);
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_OFF_ROOM.value.equals(type)) {
            callOnRoom = false;
            if (liveListener != null) {
                liveListener.onQaStatus(false);
            }
        } else if (MessageType.MESSAGE_TYPE_STOP_CALL_ONE.value.equals(type)) {
            if (liveListener != null) {
                // True when the id carried in the message equals this client's clientId.
                liveListener.onCallStatus(msg.getMessage().equals(clientId));
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_ACCEPT.value.equals(type)) {
            if (liveListener != null) {
                Integer callType = null;
                try {
                    // callType is not part of XTMessage, so the raw JSON is read again; a missing
                    // key or a non-digit string leaves callType null.
                    JSONObject object = new JSONObject(message);
                    String typeStr = (String) object.get("callType");
                    if (TextUtils.isDigitsOnly(typeStr)) {
                        callType = Integer.parseInt(typeStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                liveListener.onCallStatusWithId(msg.getMessage().equals(clientId), callType);
            }
        } else if (MessageType.MESSAGE_TYPE_BIND_FAIL.value.equals(type)) {
            if (bindListener != null) {
                bindListener.onResult(false, msg.getMessage());
            }
        } else if (MessageType.MESSAGE_TYPE_BIND_SUCCESS.value.equals(type)) {
            // 绑定成功后，先加入房间，再查询通话状态和发屏状态
            reconnectCount = 0;
            // The reset above also ends the handler's 5 s bindUid retries.
            getChatService().joinRoom();
            getChatService().queryCallStatus();
            getChatService().queryShareStatus();
            // 启动心跳
            if (heartbeatTimer == null) {
                heartbeatTimer = new Timer();
            }
            // First ping 18 s after the bind, then every 18 s. A timer kept from an earlier bind
            // is reused, and each bind success adds one more ping task to it.
            heartbeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // socketConnection is read at each tick, so pings go over whichever socket the
                    // latest open stored.
                    socketConnection.send(gson.toJson(new XTHeartBeat("ping")));
                    Logger.debug("XTClient 发送心跳 ping");
                }
            }, 18000L, 18000L);
            if (bindListener != null) {
                bindListener.onResult(true, msg.getMessage());
            }
        } else if ((MessageType.Message_Type_PPT_DATA.value.equals(type))
                || (MessageType.MESSAGE_TYPE_SWITCH_PPT.value.equals(type))
                || (MessageType.MESSAGE_TYPE_GET_PPT_NUM.value.equals(type))
                || (MessageType.MESSAGE_TYPE_SEND_TO_DO.value.equals(type))) {
            try {
                // Page number and slide data live only in XTPPTMessage, so the same text is parsed
                // again.
                pptMessage = gson.fromJson(message, XTPPTMessage.class);
            } catch (JsonSyntaxException e) {
                Logger.error("解析失败：" + message, "  error:" + e);
            }
            if (pptMessage == null) {
                return;
            }
            type = pptMessage.getMessageType();
            if (MessageType.MESSAGE_TYPE_SWITCH_PPT.value.equals(type)) {
                if (pptSwitchListener != null) {
                    Logger.debug("切换ppt:" + pptMessage);
                    // A missing page number defaults to 1.
                    pptSwitchListener.onCodeMessage(pptMessage.getPptNum() != null ? pptMessage.getPptNum() : 1, pptMessage.getMessage());
                }
            } else if (MessageType.MESSAGE_TYPE_SEND_TO_DO.value.equals(type)) {
                if (pptDrawListener != null) {
                    Logger.debug("绘制ppt:" + pptMessage);
                    // Draw commands go to the ErrorListener's onError with the page number, which
                    // may be null here, and the message.
                    pptDrawListener.onError(pptMessage.getPptNum(), pptMessage.getMessage());
                }
            } else if (MessageType.MESSAGE_TYPE_GET_PPT_NUM.value.equals(type) || MessageType.Message_Type_PPT_DATA.value.equals(type)) {
                if (pptDataListener != null) {
                    Logger.debug("查询ppt:" + pptMessage);
                    // Both the page-count query and the PPT data type report the slide list
                    // through onListResult, again defaulting the page to 1.
                    pptDataListener.onListResult(pptMessage.getPptData(), pptMessage.getPptNum() != null ? pptMessage.getPptNum() : 1, pptMessage.getMessage());
                }
            }
        } else if ((MessageType.MESSAGE_TYPE_QA_Start.value.equals(type))
                || (MessageType.MESSAGE_TYPE_QA_STOP.value.equals(type))
                || (MessageType.MESSAGE_TYPE_QA_PERCENT.value.equals(type))) {
            try {
                xtQAMessage = gson.fromJson(message, XTQAMessage.class);
            } catch (JsonSyntaxException e) {
                Logger.error("解析失败：" + message, "  error:" + e);
            }
            if (xtQAMessage != null) {
                type = xtQAMessage.getMessageType();
                // Without a QA listener the method returns, after only the parse has run.
                if (qaListener == null) {
                    return;
                }
                if (MessageType.MESSAGE_TYPE_QA_Start.value.equals(type)) {
                    qaListener.onQaMessage(xtQAMessage);
                } else if (MessageType.MESSAGE_TYPE_QA_STOP.value.equals(type)) {
                    qaListener.onQaStop();
                } else if (MessageType.MESSAGE_TYPE_QA_PERCENT.value.equals(type)) {
                    // QA_PERCENT is delivered through onQaStart.
                    qaListener.onQaStart();
                }
            }
        } else if ((MessageType.MESSAGE_TYPE_SIGN_IN_START.value.equals(type)) || (MessageType.MESSAGE_TYPE_SIGN_IN_STOP.value.equals(type))) {
            try {
                signInMessage = gson.fromJson(message, XTSignInMessage.class);
            } catch (JsonSyntaxException e) {
                Logger.error("解析失败：" + message, "  error:" + e);
            }
            if (signInMessage != null) {
                type = signInMessage.getMessageType();
                if (signInListener != null) {
                    if (MessageType.MESSAGE_TYPE_SIGN_IN_START.value.equals(type)) {
                        signInListener.onSignInMessage(signInMessage);
                    } else if (MessageType.MESSAGE_TYPE_SIGN_IN_STOP.value.equals(type)) {
                        // SIGN_IN_STOP is delivered through onSignInStart.
                        signInListener.onSignInStart();
                    }
                }
            }
        } else if ((MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.value.equals(type)) || (MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.value.equals(type))) {
            try {
                xtPrizeDrawMessage = gson.fromJson(message, XTPrizeDrawMessage.class);
            } catch (JsonSyntaxException e) {
                Logger.error("解析失败：" + message, "  error:" + e);
            }
            if (xtPrizeDrawMessage != null) {
                type = xtPrizeDrawMessage.getMessageType();
                if (prizeListener == null) {
                    return;
                }
                if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.value.equals(type)) {
                    prizeListener.onReady();
                } else if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.value.equals(type)) {
                    // The draw counts as won when the answer contains this client's clientId;
                    // getAnswer must not return null for a stop message.
                    prizeListener.onResult(xtPrizeDrawMessage.getAnswer().contains(clientId), xtPrizeDrawMessage.getMessage());
                }
            }
        } else if (MessageType.MESSAGE_TYPE_SHARE_SCREEN.value.equals(type)) {
            if (shareScreenListener != null) {
                shareScreenListener.onShareStatus(msg.getMessage().equals("1"));
            }
        } else if (MessageType.MESSAGE_TYPE_GET_SHARE_STATUS.value.equals(type)) {
            // Query replies use the same rule as share-screen pushes: "1" means sharing is on,
            // anything else means off.
            if (shareScreenListener != null) {
                shareScreenListener.onShareStatus(msg.getMessage().equals("1"));
            }
        }
    }

    /**
     * Builds the https URL on port 8282 with the encrypted token as the token query parameter;
     * reconnects rebuild it from the same string.
     */
    public final Request buildRequest(String token) {
        HttpUrl url = new HttpUrl.Builder()
                .host("im-gateway.example")
                .port(8282)
                .scheme("https")
                .addQueryParameter("token", token)
                .build();
        return new Request.Builder().url(url).build();
    }

    public void close() {
        closed = true;
        // Clearing every handler message first drops any pending reconnect or bind retry before
        // the socket is torn down.
        handler.removeCallbacksAndMessages(null);
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (socketConnection != null) {
            // If a failure callback arrives after this, closed is already true, so SocketListener
            // only stops the heartbeat.
            socketConnection.cancel();
            socketConnection = null;
            Logger.debug("尝试关闭链接:");
            // socketEmitter is stored together with socketConnection on open, so completing it
            // here ends the observer from connect() only after a successful open.
            socketEmitter.onComplete();
        }
        // The next getInstance() call builds a fresh client with default state.
        instance = null;
    }

    /**
     * Lazily creates the shared client on first call.
     */
    public static XTClient getInstance() {
        if (instance == null) {
            instance = new XTClient();
        }
        return instance;
    }

    /**
     * Each call rebuilds gson, the OkHttp client and clientId, then opens a new socket through
     * SocketSource.
     */
    public void connect(XTToken token, int module, final ConnectionListener listener) {
        courseId = token.getCourseId();
        gson = new GsonBuilder().create();
        clientId = String.valueOf('s') + module;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor log nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        okHttpClient = builder.build();
        String msg = gson.toJson(token);
        // The token JSON is encrypted once here, and every reconnect reuses this same string.
        String encrypted = CipherUtil.getInstance().encrypt(msg);
        // subscribeOn(io) opens the socket off the main thread, and observeOn(mainThread) delivers
        // every frame and marker on the main thread, where dispatchMessage and the listeners run.
        Observable.create(new SocketSource(this, listener, encrypted)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String message) {
                // The two marker strings from SocketListener are handled here and never reach
                // dispatchMessage.
                if (message.equals("onOpen")) {
                    listener.onConnected();
                } else if (message.equals("onFailure")) {
                    listener.onDisconnected();
                } else {
                    Logger.debug("收到消息" + message);
                    XTClient.this.dispatchMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("onError" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Each sender getter creates its sender once, with the socket, clientId, courseId and user
     * info current at that moment. On every later call it refreshes only the socket field, so a
     * reconnected socket is picked up but user info set later is not.
     */
    public ChatSender getRoomService() {
        if (roomService == null) {
            roomService = new ChatSender(courseId, gson, socketConnection, clientId);
            roomService.setUserInfo(userName, userToken);
        }
        ChatSender chatSender = roomService;
        chatSender.socket = socketConnection;
        return chatSender;
    }

    public RoomCallSender getChatService() {
        if (chatService == null) {
            chatService = new RoomCallSender(gson, socketConnection, clientId, courseId);
            chatService.setUserInfo(userName, userToken);
        }
        RoomCallSender roomCallSender = chatService;
        roomCallSender.socket = socketConnection;
        return roomCallSender;
    }

    public QaSignInSender getLiveService() {
        if (liveService == null) {
            liveService = new QaSignInSender(socketConnection, gson, clientId, courseId);
            liveService.setUserInfo(userName, userToken);
        }
        QaSignInSender qaSignInSender = liveService;
        qaSignInSender.socket = socketConnection;
        return qaSignInSender;
    }

    public PptSender getDrawService() {
        if (drawService == null) {
            drawService = new PptSender(socketConnection, gson, clientId, courseId);
            drawService.setUserInfo(userName, userToken);
        }
        PptSender pptSender = drawService;
        pptSender.socket = socketConnection;
        return pptSender;
    }

    /**
     * Must run before the first sender getter, since user info is copied into a sender only when
     * it is created.
     */
    public void setUserInfo(String userName, String userToken) {
        Logger.debug("设置用户信息" + userName + "  " + userToken);
        this.userName = userName;
        this.userToken = userToken;
    }

    public void setPrizeListener(ConnectResultListener callback) {
        prizeListener = callback;
    }

    public void setQaListener(QaListener callback) {
        qaListener = callback;
    }

    public void setSignInListener(SignInListener callback) {
        signInListener = callback;
    }
}
