/*
 * Forwards download completion and failure events from the Aria scheduler to a DownloadService.
 * setListener must be called with that service first, since both callbacks dereference obj.
 */
package com.brarovia.newyunketang.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  public DownloadService obj;

  @Override public void setListener(Object obj) {
    this.obj = (DownloadService) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }
}
