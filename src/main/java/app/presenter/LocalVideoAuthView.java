/*
 * Callbacks for LocalVideoAuthPresenterImpl: the auth result paired with its DownloadTask, then
 * completion.
 */
package app.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;

public interface LocalVideoAuthView {
    void loadLocalVideoAuthInfoComplete();

    void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity entity);
}
