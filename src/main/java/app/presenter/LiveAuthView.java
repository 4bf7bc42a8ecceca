/*
 * Callbacks for LiveAuthPresenterImpl: the auth result with showDialog, then completion.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LiveAuthEntity;

public interface LiveAuthView {

    void showLiveAuth(LiveAuthEntity data, boolean showDialog);

    void liveAuthRequestFinished();
}
