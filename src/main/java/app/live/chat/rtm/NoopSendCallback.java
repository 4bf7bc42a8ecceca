/*
 * Takes the result of a peer send and ignores it. The requester passed in is neither stored nor
 * used.
 */
package app.live.chat.rtm;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class NoopSendCallback implements ResultCallback<Void> {

    public NoopSendCallback(PptDataRequester requester) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }

    @Override
    public void onSuccess(Void param) {

    }
}
