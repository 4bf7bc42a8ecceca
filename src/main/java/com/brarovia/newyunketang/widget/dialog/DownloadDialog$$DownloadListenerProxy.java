/*
 * Forwards Aria download callbacks to a DownloadDialog: setListener stores the dialog, then a
 * finished task goes to updateProgress and each running update goes to refreshProgress.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  public DownloadDialog obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (DownloadDialog) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.updateProgress(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.refreshProgress(task);
  }
}
