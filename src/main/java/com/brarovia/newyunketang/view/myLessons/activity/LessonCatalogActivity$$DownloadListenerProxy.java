/*
 * Forwards Aria download events to a LessonCatalogActivity. setListener stores the activity and
 * must run before any event arrives, because running and completed tasks go straight to its
 * updateTaskOnRunning and updateTaskOnComplete.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class LessonCatalogActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

  public LessonCatalogActivity obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.updateTaskOnComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.updateTaskOnRunning(task);
  }

  @Override
  public void setListener(Object object) {
    this.obj = (LessonCatalogActivity)object;
  }
}
