/*
 * Receives the channel's attribute list from the RTM SDK and passes each key and value to
 * ChatManager.dispatchAttribute. For each attribute whose last updater's id lacks the "s" prefix,
 * it records that id in channelKey, so the last such attribute in list order wins. It then posts
 * an AttributeSyncTask to the activity's UI thread.
 */
package chat.room;

import android.app.Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;

import java.util.List;

public class ChannelAttributeCallback implements ResultCallback<List<RtmChannelAttribute>> {

    public final ChatManager channel;
    public final Activity activity;
    public final boolean refreshAfterSync;

    public ChannelAttributeCallback(ChatManager channel, Activity fragment, boolean refreshAfterSync) {
        this.channel = channel;
        this.activity = fragment;
        this.refreshAfterSync = refreshAfterSync;
    }

    @Override
    public void onSuccess(List<RtmChannelAttribute> attributes) {
        for (RtmChannelAttribute attribute : attributes) {
            String key = attribute.getKey();
            String value = attribute.getValue();
            String updateUserId = attribute.getLastUpdateUserId();
            // 最后更新者不是 s 前缀的用户时，记为老师 id
            if (!updateUserId.startsWith("s")) {
                channel.channelKey = updateUserId;
            }
            ChatManager.dispatchAttribute(channel, key, value);
        }
        // Posted after the loop so the task sees every attribute already applied.
        activity.runOnUiThread(new AttributeSyncTask(this));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
    }
}
