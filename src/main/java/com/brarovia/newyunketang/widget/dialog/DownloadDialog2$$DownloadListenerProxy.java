/*
 * Forwards Aria download callbacks to a DownloadDialog2: setListener stores the dialog, and both
 * task completion and running updates go to its downloadRunning.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadDialog2$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  public DownloadDialog2 obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (DownloadDialog2) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.downloadRunning(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.downloadRunning(task);
  }
}
