/*
 * Runs on the UI thread after channel attributes are read, replaying the state that
 * ChannelAttributeCallback stored on the ChatManager into its listeners. It merges both slide
 * lists and reports the slide index. It reports the tallOff flags, the call flag and the
 * screen-share flag, skipping any null listener. It then points the interact and call managers at
 * the id held in channelKey, and resends slide data only when the callback asked for it.
 */
package chat.room;

import app.signal.listener.CallStatusListener;
import app.signal.listener.LifecycleListener;
import app.signal.listener.ShareListener;
import app.live.chat.rtm.ChatMessenger;
import app.live.chat.rtm.PptDataRequester;

import java.util.ArrayList;

public class AttributeSyncTask implements Runnable {

    public final ChannelAttributeCallback callback;

    public AttributeSyncTask(ChannelAttributeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        ChatManager channel = callback.channel;
        if (channel.pptDataListener != null) {
            ArrayList<String> pptList = new ArrayList<>();
            // Entries from pptList come before entries from pptListEx, so two items plus one item
            // reach the listener as three in that order.
            pptList.addAll(channel.pptList);
            pptList.addAll(channel.pptListEx);
            channel.pptDataListener.onListResult(pptList, channel.pptIndex, null);
        }
        LifecycleListener tallListener = channel.tallListener;
        if (tallListener != null) {
            if (channel.tallOffSelf) {
                tallListener.onFinish(channel.userId, System.currentTimeMillis());
            }
            if (channel.tallOffAll) {
                tallListener.onClose();
            }
        }
        CallStatusListener callListener = channel.callListener;
        if (callListener != null) {
            callListener.onQaStatus(channel.callEnabled);
        }
        ShareListener shareScreenListener = channel.shareScreenListener;
        if (shareScreenListener != null) {
            shareScreenListener.onShareStatus(channel.shareScreenOn);
        }
        PptDataRequester interactManager = ChatManager.getInteractManager(callback.channel);
        interactManager.targetPeerId = callback.channel.channelKey;
        ChatMessenger callManager = callback.channel.getCallManager();
        callManager.teacherId = callback.channel.channelKey;
        if (callback.refreshAfterSync) {
            ChatManager.getInteractManager(callback.channel).sendPptData();
        }
    }
}
