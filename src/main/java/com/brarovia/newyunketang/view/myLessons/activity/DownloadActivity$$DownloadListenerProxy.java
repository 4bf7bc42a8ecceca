/*
 * Forwards Aria's running, complete, fail and stop callbacks for download tasks to downloadState
 * on the DownloadActivity stored by setListener, so setListener must run before any event arrives;
 * the failure's exception is not passed on.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    public DownloadActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (DownloadActivity) obj;
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        this.obj.downloadState(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        this.obj.downloadState(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        this.obj.downloadState(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        this.obj.downloadState(task);
    }
}
