/*
 * Forwards Aria download task events to a DownloadManagerActivity: setListener stores the
 * activity, and each of the four callbacks hands the task to the matching activity handler.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadManagerActivity$$DownloadListenerProxy extends AptNormalTaskListener
    <DownloadTask> {
  public DownloadManagerActivity obj;

  /**
   * Must run before any callback, since every callback dereferences obj; a non-activity argument
   * throws ClassCastException.
   */
  @Override public void setListener(Object obj) {
    this.obj = (DownloadManagerActivity) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    this.obj.onCompleteTask(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    this.obj.onRunningTask(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    this.obj.onStopTask(task);
  }

  @Override public void onWait(DownloadTask task) {
    this.obj.onWaitTask(task);
  }
}
