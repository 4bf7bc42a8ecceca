/*
 * Keeps one shared Agora RTM client and channel for a course live room, logs the user in and joins
 * the channel, then turns incoming channel text and channel attributes into state fields and
 * listener callbacks. login must run first: it sets courseId, userId and gson and creates the
 * client and channel that the lazily built helpers (call, share, group and interact managers)
 * receive when first requested. Channel and peer messages both go through dispatchMessage into
 * handleMessage, which parses a JSON envelope, picks a branch by its messageType and calls at most
 * one registered listener. Attribute updates go through dispatchAttribute into handleAttribute.
 * release frees the channel and client and clears the singleton, so the next getInstance builds a
 * fresh manager with no helpers.
 */
package chat.room;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.xtchat.dto.MuteDTO;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTPPTMessage;
import com.brarovia.xtchat.dto.XTPrizeDrawMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.common.Logger;
import app.live.chat.rtm.CallSignaling;
import app.live.chat.rtm.ChatMessenger;
import app.live.chat.rtm.LiveSignalSender;
import app.live.chat.rtm.PptDataRequester;
import app.signal.listener.CallStatusListener;
import app.signal.listener.CodeListener;
import app.signal.listener.CodeMessageListener;
import app.signal.listener.ConnectionListener;
import app.signal.listener.ConnectResultListener;
import app.signal.listener.ErrorListener;
import app.signal.listener.LifecycleListener;
import app.signal.listener.ListResultListener;
import app.signal.listener.ListenerMarker;
import app.signal.listener.MessageListener;
import app.signal.listener.QaListener;
import app.signal.listener.ShareListener;
import app.signal.listener.SignInListener;
import app.signal.protocol.EagoraAttribute;
import app.signal.protocol.MessageType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTM管理类
 */
public class ChatManager {
    /**
     * Created in login and set to null by release; a helper built before login receives null here,
     * and one built later keeps whatever values were current when it was first built.
     */
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;
    /**
     * Set from the token in login; its decimal string is used as the channel id both when creating
     * the channel and when JoinCallback queries channel attributes.
     */
    public int courseId;
    /**
     * Built in login as "s" + userType + "::" + the URL-encoded user name; it is compared against
     * message senders, call targets, prize winners and the tall-off list.
     */
    public String userId;
    public String userName;
    public String userToken;
    /**
     * Created in login; handleMessage and handleAttribute call it directly, so they need login to
     * have run first.
     */
    public Gson gson;
    public ChatMessenger callManager;
    public CallSignaling shareManager;//连麦 、共享屏幕
    public PptDataRequester interactManager;
    public LiveSignalSender groupManager;
    /**
     * Written both by the call-type channel attribute and by the call on/off room messages, so
     * whichever arrives last decides the value.
     */
    public boolean callEnabled = false;//老师端是否开启连麦
    // ---监听------------
    public CallStatusListener callListener;//连麦的监听回调
    public MessageListener messageListener;//普通消息
    public LifecycleListener tallListener;//房间禁言
    public CodeListener memberCountListener;
    public CodeMessageListener pptSwitchListener;//PPT切换
    public ErrorListener pptDrawListener;
    public ListResultListener pptDataListener;//PPT查询
    public QaListener qaListener;//QA
    public ShareListener shareScreenListener;//屏幕共享
    public SignInListener signInListener;//签到
    public ConnectResultListener prizeDrawListener;//抽奖
    // --------------
    //老师是否在线
    public boolean teacherOnline = false;
    //PPT--列表数据-------
    public ArrayList<String> pptList = new ArrayList<>();
    /**
     * Both PPT lists are emptied and refilled from the whole JSON array each time their attribute
     * arrives, never merged.
     */
    public ArrayList<String> pptListEx = new ArrayList<>();
    public String channelKey;
    /**
     * Set in login; getCallManager copies it onto the call manager on every call, and the channel
     * listener uses its own copy for UI-thread posting.
     */
    public Activity activity;

    /**
     * Both come from the tall-off channel attribute: the first is the room-wide flag, the second
     * whether this user appears in the tall-off list.
     */
    public boolean tallOffAll = false;
    public boolean tallOffSelf = false;
    /**
     * Updated only when the attribute value is all digits; a value such as "-1" leaves the
     * previous index in place.
     */
    public int pptIndex = 0;
    /**
     * True only when the share-screen attribute parses to exactly 1; other digit values such as 0
     * or 2 make it false.
     */
    public boolean shareScreenOn = false;
    //--------------
    public ListenerMarker memberListener;//成员进出监听
    /**
     * Public and static; release sets it back to null so that getInstance creates a new manager.
     */
    public static ChatManager instance;

    /**
     * Used as the log tag by ClientListener.
     */
    public static String getTag() {
        return "a";
    }

    public ChatManager() {
    }

    /**
     * Synchronized so that concurrent first calls share one object; after release it returns a new
     * manager with empty state.
     */
    public static synchronized ChatManager getInstance() { //单例模式
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Built once from the current fields, but the activity is reassigned on every call so that the
     * call manager follows the latest activity passed to login.
     */
    public ChatMessenger getCallManager() {
        if (callManager == null)
            callManager = new ChatMessenger(rtmClient, rtmChannel, userName, userToken, gson, userId, courseId);
        callManager.activity = activity;
        return callManager;
    }

    public void setCallListener(CallStatusListener callListener) {
        this.callListener = callListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setTallListener(LifecycleListener tallListener) {
        this.tallListener = tallListener;
    }

    public void setMemberCountListener(CodeListener memberCountListener) {
        this.memberCountListener = memberCountListener;
    }


    public void setPptSwitchListener(CodeMessageListener pptSwitchListener) {
        this.pptSwitchListener = pptSwitchListener;
    }

    public void setPptDataListener(ListResultListener pptDataListener) {
        this.pptDataListener = pptDataListener;
    }

    public void setPptDrawListener(ErrorListener pptDrawListener) {
        this.pptDrawListener = pptDrawListener;
    }

    public void setPrizeDrawListener(ConnectResultListener prizeDrawListener) {
        this.prizeDrawListener = prizeDrawListener;
    }

    public void setQaListener(QaListener qaListener) {
        this.qaListener = qaListener;
    }

    public void setShareScreenListener(ShareListener shareScreenListener) {
        this.shareScreenListener = shareScreenListener;
    }

    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    /**
     * 【单例】获取CallSignaling对象
     *
     * @return shareManager
     */
    public CallSignaling getShareManager() {
        // Built once; a later login with a different user or course does not rebuild it on this
        // manager instance.
        if (shareManager == null)
            shareManager = new CallSignaling(rtmClient, rtmChannel, userId, courseId, userName, userToken, gson);
        return shareManager;
    }

    /**
     * 设置用户信息，包括用户名和用户Token
     *
     * @param userName  用户名
     * @param userToken 用户Token
     */
    public void setUserInfo(String userName, String userToken) {
        // Must run before login, because login URL-encodes userName into userId.
        Logger.log("设置用户信息" + userName);
        this.userName = userName;
        this.userToken = userToken;
    }

    /**
     * 释放管理的实例，包括Channel、Client实例
     */
    public void release() {
        // The channel is left before it is released, and the client is released after the channel;
        // clearing the fields afterwards lets login create both again.
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
        }
        if (rtmClient != null)
            rtmClient.release();
        rtmChannel = null;
        rtmClient = null;
        // Clearing the singleton makes the next getInstance return a manager with no cached
        // helpers or listeners.
        instance = null;
    }

    /**
     * 【单例】获取LiveSignalSender对象
     *
     * @return LiveSignalSender
     */
    public LiveSignalSender getGroupManager() {
        if (groupManager == null)
            groupManager = new LiveSignalSender(rtmClient, rtmChannel, gson, userId, courseId, userName, userToken);
        return groupManager;
    }

    public boolean isCallEnabled() {
        return callEnabled;
    }

    /**
     * 【单例】获取PptDataRequester对象
     *
     * @return interactManager
     */
    public static PptDataRequester getInteractManager(ChatManager rtmManager) {
        // Static and takes the manager as a parameter, but otherwise lazily builds and caches the
        // helper on that manager like the other getters.
        if (rtmManager.interactManager == null)
            rtmManager.interactManager = new PptDataRequester(rtmManager.rtmClient, rtmManager.rtmChannel, rtmManager.gson, rtmManager.userId, rtmManager.courseId, rtmManager.userName, rtmManager.userToken);
        return rtmManager.interactManager;
    }

    /**
     * 登录并加入直播间
     */
    public void login(final Activity activity, XTToken tokenBody, int userType, final boolean isTeacher, final ConnectionListener loginListener) {  //登录并加入房间
        // The course id and activity are stored before anything else, since the channel name and
        // the UI-thread posting in the listeners depend on them.
        this.courseId = tokenBody.getCourseId();
        this.activity = activity;
        // This fallback is used only if encoding throws; normally the encoded name replaces it.
        // For example, userType 1 with userName "x y" gives userId "s1::x+y".
        String realName = "s" + userType;
        try {
            realName = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.userId = "s" + userType + "::" + realName;
        // A new Gson is created on every login, replacing the one used by handleMessage and
        // handleAttribute.
        gson = new GsonBuilder().create();
        // An existing client and channel are reused when both are set; if only the channel is
        // missing, a channel is created from the existing client.
        if (rtmClient == null || rtmChannel == null) {
            if (rtmClient == null) {
                try {
                    // The app id comes from a string resource; any creation error is logged and
                    // turned into a RuntimeException, which ends login.
                    rtmClient = RtmClient.createInstance(activity, activity.getString(R.string.agora_app_id), new ClientListener(this, activity));
                } catch (Exception e) {
                    Log.d("ChatManager", "RTM SDK init fatal error!");
                    throw new RuntimeException("You need to check the RTM init process.");
                }
            }
            try {
                // The channel is named by courseId; a failure here is only logged, and login still
                // proceeds to the client login.
                rtmChannel = rtmClient.createChannel(String.valueOf(courseId), new ChannelListener(activity));
            } catch (RuntimeException e) {
                Log.e("ChatManager", "Fails to create channel. Maybe the channel ID is invalid, or already in use. See the API reference for more information.");
            }
        }
        // Logs in with a null token; on success the listener is told first and the channel is
        // joined afterwards, and JoinCallback then fetches attributes and members.
        rtmClient.login(null, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                loginListener.onConnected();
                rtmChannel.join(new JoinCallback(ChatManager.this, activity, isTeacher));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // On failure the channel is not joined; the listener receives onDisconnected and
                // the error description is logged.
                loginListener.onDisconnected();
                Logger.logError("rtm:" + errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * 处理Channel的事件回调
     */

    public class ChannelListener implements RtmChannelListener { //Channel的事件回调

        /**
         * Inner class so that it can reach the manager's listeners and its teacherOnline field
         * directly.
         */
        public Activity activity;

        public ChannelListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember fromMember) {  //消息
            // Posted to the UI thread so that listeners run there. The server timestamp is
            // converted from milliseconds to seconds, for example 12345 ms becomes 12.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = rtmMessage.getText();
                    String peerId = fromMember.getUserId();
                    long timeStamp = rtmMessage.getServerReceivedTs() / 1000;
                    dispatchMessage(ChatManager.this, content, timeStamp);
                }
            });
        }

        @Override
        public void onMemberJoined(final RtmChannelMember member) {
            // Only non-student members change teacherOnline, and only while memberListener is set;
            // student joins are ignored.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String memberId = member.getUserId();
                    // 学生的ID以s开头，其余成员视为老师
                    if (!memberId.startsWith("s")) {
                        if (memberListener != null) {
                            teacherOnline = true;
                            memberListener.checkStartTime(teacherOnline);
                        }

                    }
                }
            });
        }

        @Override
        public void onMemberLeft(final RtmChannelMember member) {
            // Mirrors onMemberJoined; any non-student leaving sets teacherOnline to false, even if
            // another non-student is still in the channel.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String memberId = member.getUserId();
                    // 学生的ID以s开头，其余成员视为老师
                    if (!memberId.startsWith("s")) {
                        if (memberListener != null) {
                            teacherOnline = false;
                            memberListener.checkStartTime(teacherOnline);
                        }
                    }
                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
            // Unlike the other callbacks, this is not posted to the UI thread; attributes are
            // applied in list order on the calling thread.
            for (RtmChannelAttribute attribute : attributes)
                dispatchAttribute(ChatManager.this, attribute.getKey(), attribute.getValue());
        }

        @Override
        public void onMemberCountUpdated(final int memberCount) {//在线人数
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count is passed through unchanged, and only when a listener is
                    // registered.
                    if (memberCountListener != null) {
                        memberCountListener.onCode(memberCount);
                    }
                }
            });
        }

    }

    /**
     * 处理属性的改变
     */
    public final void handleAttribute(String key, String value) {
        // Each key updates at most one state field; unknown keys are ignored.
        if (EagoraAttribute.EAGORA_ATTRIBUTE_TALL_OFF.value.equals(key)) {
            MuteDTO muteDTO = gson.fromJson(value, MuteDTO.class);
            tallOffAll = muteDTO.isTallOffAll();
            //有自己
            tallOffSelf = muteDTO.getTallOffList().toString().contains(userId + "=");
        } else if (EagoraAttribute.EAGORA_ATTRIBUTE_CALL_TYPE.value.equals(key)) { //连麦开关
            // Only the call-on-room value enables calls; any other value for this key, including
            // an empty one, disables them.
            if (MessageType.MESSAGE_TYPE_CALL_ON_ROOM.value.equals(value)) {
                Logger.log("可以连麦");
                callEnabled = true;
            } else {
                callEnabled = false;
                Logger.log("禁止连麦");
            }
        } else if (EagoraAttribute.EAGORA_ATTRIBUTE_PPT_LIST.value.equals(key)) {
            //PPT--列表数据-------
            Collection<String> list = gson.fromJson(value, new TypeToken<Collection<String>>() {
            }.getType());
            // The list is cleared before adding, so it holds exactly the entries of the latest
            // attribute value.
            if (pptList.size() > 0)
                pptList.clear();
            pptList.addAll(list);
        } else if (EagoraAttribute.EAGORA_ATTRIBUTE_PPT_LIST_EX.value.equals(key)) {
            Collection<String> list = gson.fromJson(value, new TypeToken<Collection<String>>() {
            }.getType());
            if (pptListEx.size() > 0)
                pptListEx.clear();
            pptListEx.addAll(list);
        } else if (EagoraAttribute.EAGORA_ATTRIBUTE_PPT_INDEX.value.equals(key)) {
            // Parsed only when the value is all digits, so signed or non-numeric values are
            // skipped.
            if (TextUtils.isDigitsOnly(value))
                pptIndex = Integer.parseInt(value);
        } else if (EagoraAttribute.EAGORA_ATTRIBUTE_SHARE_SCREEN.value.equals(key)) {
            if (TextUtils.isDigitsOnly(value)) {
                int screenStatus = Integer.parseInt(value);
                shareScreenOn = screenStatus == 1;
            }
        }
    }

    /**
     * Static entry point shared by the channel and client listeners; it forwards to the instance
     * method.
     */
    public static void dispatchMessage(ChatManager rtmManager, String message, long timeStamp) {
        rtmManager.handleMessage(message, timeStamp);
    }

    /**
     * Static entry point used by the channel listener for each updated attribute.
     */
    public static void dispatchAttribute(ChatManager rtmManager, String key, String value) {
        rtmManager.handleAttribute(key, value);
    }

    /**
     * 处理消息的分发
     */
    public final void handleMessage(String message, long timeStamp) {
        // A timestamp of zero or less is replaced with the current time in seconds, so every
        // parsed message carries a time.
        Logger.log("ChatManager", "$收到消息$ " + message, "time:" + timeStamp);
        if (timeStamp <= 0)
            timeStamp = System.currentTimeMillis() / 1000;
        XTMessage xtMessage = null;
        try {
            // Gson returns null for empty input and throws JsonParseException for malformed input;
            // both cases end the method without a callback.
            xtMessage = gson.fromJson(message, XTMessage.class);
            xtMessage.setTime(timeStamp);
        } catch (JsonParseException e) {
            Logger.logError("解析失败：" + message, "  error:" + e);
        }
        if (xtMessage == null)
            return;
        String messageType = xtMessage.getMessageType();
        if (MessageType.MESSAGE_TYPE_ROOM_TEXT.value.equals(messageType)) {
            if (messageListener != null) {
                // SEND is chosen when the sender equals this userId and RECEIVE otherwise, so the
                // listener can tell its own echoed messages apart.
                xtMessage.setDirect(xtMessage.getSend().equals(userId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                messageListener.onMessage(xtMessage);
            }
        } else if (MessageType.MESSAGE_TYPE_TEXT.value.equals(messageType)) {
            Logger.log("收到私信：" + xtMessage.getMessage());
            if (messageListener != null) {
                xtMessage.setDirect(xtMessage.getSend().equals(userId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                // Private text is routed to onMessageSent, not onMessage, with the same direction
                // rule as room text.
                messageListener.onMessageSent(xtMessage);
                Logger.log("私信转发成功");
            }
        } else if (MessageType.MESSAGE_TYPE_ERROR.value.equals(messageType)) {
            //获取错误信息
            if (messageListener != null) {
                messageListener.onError(xtMessage.getMessage());
            }
        } else if (MessageType.MESSAGE_TYPE_TALL_OFF.value.equals(messageType)) {
            // Passes the receiver and the normalized time in seconds.
            if (tallListener != null)
                tallListener.onFinish(xtMessage.getReceive(), xtMessage.getTime());
        } else if (MessageType.MESSAGE_TYPE_TALL_ON.value.equals(messageType)) {
            if (tallListener != null)
                tallListener.onProgress(xtMessage.getReceive(), xtMessage.getTime());
        } else if (MessageType.MESSAGE_TYPE_TALL_OFF_ROOM.value.equals(messageType)) {//关闭直播间所有人的发言
            if (tallListener != null)
                tallListener.onClose();
        } else if (MessageType.MESSAGE_TYPE_TALL_ON_ROOM.value.equals(messageType)) { //开启直播间所有人的发言
            if (tallListener != null)
                tallListener.onOpen();
        } else if (MessageType.MESSAGE_TYPE_LIVE_START.value.equals(messageType)) {
            if (callListener != null) {
                callListener.onShareStatus(true);
            }
        } else if (MessageType.MESSAGE_TYPE_LIVE_END.value.equals(messageType)) {
            if (callListener != null) {

                callListener.onShareStatus(false);
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_ON_ROOM.value.equals(messageType)) {  //打开连麦
            // The flag is set before the listener runs, so isCallEnabled already reflects the
            // change inside the callback.
            callEnabled = true;
            if (callListener != null) {
                callListener.onQaStatus(true);
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_OFF_ROOM.value.equals(messageType)) {//关闭连麦
            callEnabled = false;
            if (callListener != null) {
                callListener.onQaStatus(false);
            }
        } else if (MessageType.MESSAGE_TYPE_STOP_CALL_ONE.value.equals(messageType)) {
            if (callListener != null) {
                // The message field carries the id of the user whose call ends; the listener
                // receives true only when that id is this userId.
                Logger.log("老师端发起断开连麦操作：" + "message：" + xtMessage.getMessage(),
                        "userId:" + userId, "you:" + xtMessage.getMessage().equals(userId));
                callListener.onCallStatus(xtMessage.getMessage().equals(userId));
            }
        } else if (MessageType.MESSAGE_TYPE_CALL_ACCEPT.value.equals(messageType)) {  //开始连麦
            if (callListener != null) {
                // callType is read from the raw JSON rather than the parsed envelope; it stays
                // null if the field is not all digits or if JSON parsing fails.
                Integer callType = null;
                try {
                    JSONObject object = new JSONObject(message);
                    Object typObj = object.get("callType");
                    String typString = (String) typObj;
                    if (TextUtils.isDigitsOnly(typString)) {
                        callType = Integer.parseInt(typString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callListener.onCallStatusWithId(xtMessage.getMessage().equals(userId), callType);
            }
        } else if (MessageType.Message_Type_PPT_DATA.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_SWITCH_PPT.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_GET_PPT_NUM.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_SEND_TO_DO.value.equals(messageType)) {
            //ppt----
            XTPPTMessage pptMessage = null;
            // PPT messages are parsed a second time into the PPT message type, and the branch is
            // chosen again from that parse.
            try {
                pptMessage = gson.fromJson(message, XTPPTMessage.class);
            } catch (JsonParseException e) {
                Logger.logError("解析失败：" + message, "  error:" + e);
            }
            if (pptMessage == null) {
                return;
            }
            String pptType = pptMessage.getMessageType();
            if (MessageType.MESSAGE_TYPE_SWITCH_PPT.value.equals(pptType)) {//切换ppt
                if (pptSwitchListener != null) {
                    Logger.log("切换ppt:" + pptMessage);
                    // A missing page number defaults to 1 for switching, and to 1 for data queries
                    // below, but to 0 for drawing, where a null message becomes "".
                    pptSwitchListener.onCodeMessage(pptMessage.getPptNum() != null ? pptMessage.getPptNum() : 1, pptMessage.getMessage());
                }
            } else if (MessageType.MESSAGE_TYPE_SEND_TO_DO.value.equals(pptType)) {//绘制ppt
                Logger.log("绘制ppt:" + pptMessage, "pptDrawListener:" + (pptDrawListener == null));
                if (pptDrawListener != null) {
                    pptDrawListener.onError(pptMessage.getPptNum() != null ? pptMessage.getPptNum() : 0,
                            pptMessage.getMessage() == null ? "" : pptMessage.getMessage());
                }
            } else if (MessageType.MESSAGE_TYPE_GET_PPT_NUM.value.equals(pptType)
                    || MessageType.Message_Type_PPT_DATA.value.equals(pptType)) {//查询ppt
                if (pptDataListener != null) {
                    Logger.log("查询ppt:" + pptMessage);
                    pptDataListener.onListResult(pptMessage.getPptData(), pptMessage.getPptNum() != null ? pptMessage.getPptNum() : 1, pptMessage.getMessage());
                }
            }
        } else if (MessageType.MESSAGE_TYPE_QA_Start.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_QA_STOP.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_QA_PERCENT.value.equals(messageType)) {
            // QA messages are parsed again into the QA type; start calls onQaMessage, stop calls
            // onQaStop, and the percent type calls onQaStart.
            XTQAMessage qAMessage = null;
            try {
                qAMessage = gson.fromJson(message, XTQAMessage.class);
            } catch (JsonParseException e) {
                Logger.logError("解析失败：" + message, "  error:" + e);
            }
            if (qAMessage == null) {
                return;
            }
            String qaType = qAMessage.getMessageType();
            if (qaListener != null) {
                if (MessageType.MESSAGE_TYPE_QA_Start.value.equals(qaType)) {
                    qaListener.onQaMessage(qAMessage);
                } else if (MessageType.MESSAGE_TYPE_QA_STOP.value.equals(qaType)) {
                    qaListener.onQaStop();
                } else if (MessageType.MESSAGE_TYPE_QA_PERCENT.value.equals(qaType)) {
                    qaListener.onQaStart();
                }
            }
        } else if (MessageType.MESSAGE_TYPE_SIGN_IN_START.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_SIGN_IN_STOP.value.equals(messageType)) {
            //签到
            XTSignInMessage signInMessage = null;
            // Sign-in messages are parsed again; start passes the whole message, while stop calls
            // onSignInStart with no data.
            try {
                signInMessage = gson.fromJson(message, XTSignInMessage.class);
            } catch (JsonParseException e) {
                Logger.logError("解析失败：" + message, "  error:" + e);
            }
            if (signInMessage == null) {
                return;
            }
            String signInType = signInMessage.getMessageType();
            if (signInListener != null) {
                if (MessageType.MESSAGE_TYPE_SIGN_IN_START.value.equals(signInType)) {
                    // 开始签到
                    signInListener.onSignInMessage(signInMessage);

                } else if (MessageType.MESSAGE_TYPE_SIGN_IN_STOP.value.equals(signInType)) {
                    //结束签到
                    signInListener.onSignInStart();
                }
            }
        } else if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.value.equals(messageType)
                || MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.value.equals(messageType)) {
            //抽奖
            XTPrizeDrawMessage prizeDrawMessage = null;
            // Prize-draw messages are parsed again; start only signals readiness, while stop works
            // out whether this user won.
            try {
                prizeDrawMessage = gson.fromJson(message, XTPrizeDrawMessage.class);
            } catch (JsonParseException e) {
                Logger.logError("解析失败：" + message, "  error:" + e);
            }
            if (prizeDrawMessage == null) {
                return;
            }

            String prizeDrawType = prizeDrawMessage.getMessageType();

            if (prizeDrawListener != null) {
                if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.value.equals(prizeDrawType)) {
                    // 开始抽奖
                    prizeDrawListener.onReady();
                } else if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.value.equals(prizeDrawType)) {
                    // 结束抽奖
                    boolean isWinner = false;
                    // An answer entry wins when userId begins with it followed by "::"; for
                    // example, entry "s1" matches userId "s1::x+y".
                    for (String id : prizeDrawMessage.getAnswer()) {
                        if (userId.startsWith(id + "::")) {
                            isWinner = true;
                            break;
                        }
                    }
                    // The result message is passed along whether or not this user won.
                    prizeDrawListener.onResult(isWinner, prizeDrawMessage.getMessage());
                }
            }
        } else if (MessageType.MESSAGE_TYPE_SHARE_SCREEN.value.equals(messageType)) {  //开启停止屏幕共享
            //屏幕共享
            if (shareScreenListener == null)
                return;
            //message为1表示开启
            shareScreenListener.onShareStatus(xtMessage.getMessage().equals("1"));
        } else if (MessageType.MESSAGE_TYPE_GET_SHARE_STATUS.value.equals(messageType)) {  //获取屏幕共享状态
            //屏幕共享
            if (shareScreenListener == null)
                return;
            //message为1表示开启
            shareScreenListener.onShareStatus(xtMessage.getMessage().equals("1"));
        }

    }

}
