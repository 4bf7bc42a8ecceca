/*
 * A right-side panel that lists lessons in a RecyclerView, using one of two adapters chosen by
 * lessonType. Tapping a recorded-lesson video row marks it as selected in recordAdapter and passes
 * it to the listener. Taps on live rows are only logged. The caller sets lessonType and listener;
 * lessonType must be non-null before initWidget runs, because the switch reads its ordinal.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.widget.dialog.adapter.LessonLiveListAdapter;
import com.brarovia.newyunketang.widget.dialog.adapter.LessonRecordListAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseDialog;
import app.common.Logger;
import app.ui.listener.LessonListDialogListener;

import java.util.ArrayList;

public class LessonListDialog extends BaseDialog
  implements BaseQuickAdapter.OnItemClickListener {

  public RecyclerView recyclerView;

  public final ArrayList<MultiItemEntity> recordItems = new ArrayList<>();

  public final LessonRecordListAdapter recordAdapter =
    new LessonRecordListAdapter(recordItems);
  public final LessonLiveListAdapter liveAdapter =
    new LessonLiveListAdapter();

  public LessonType lessonType;
  /**
   * onItemClick casts this to LessonListDialogListener, so any listener set here must be of that
   * type.
   */
  public LessonListDialog.LessonSelectListener listener;

  @Override
  public void initWidget() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // first lesson type shows recorded lessons, second shows live lessons
    switch (lessonType.ordinal()) {
      case 0:
        recyclerView.setAdapter(recordAdapter);
        break;
      case 1:
        recyclerView.setAdapter(liveAdapter);
        break;
      default:
        break;
    }
    // Both adapters get the click listener whichever one is attached, so clicks route here if the
    // adapter is swapped later.
    recordAdapter.setOnItemClickListener(this);
    liveAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (adapter instanceof LessonRecordListAdapter) {
      Logger.log("点了一下录播item:" + position);
      // Only VideoInfo rows react; other item types in the multi-item list fall through without
      // effect.
      if (recordAdapter.getData().get(position) instanceof RecordLessonVideoEntity.VideoInfo) {
        RecordLessonVideoEntity.VideoInfo videoInfo =
          (RecordLessonVideoEntity.VideoInfo) recordAdapter.getData().get(position);
        Logger.log("点了一下视频：" + videoInfo);

        // The selection highlight changes only when a listener is present, so with no listener a
        // tap changes nothing visible.
        if (listener != null) {
          recordAdapter.setSelectedId(videoInfo.getId());
          ((LessonListDialogListener) listener).onVideoSelected(videoInfo);
        }
      }
    } else if (adapter instanceof LessonLiveListAdapter) {
      Logger.log("点了一下直播item:" + position);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Docks the window at the end edge, which together with the 330dp width and full height makes
    // a side panel.
    getDialog().getWindow().setGravity(Gravity.END);
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_lesson_list;
  }

  @Override
  public Integer setDialogThem() {
    return R.style.right_panel_dialog;
  }

  @Override
  public Integer setDialogWidth() {
    // 330dp converted to pixels, e.g. 990 px at density 3.
    return SizeUtils.dp2px(330.0F);
  }

  @Override
  public Integer setDialogHeight() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  public interface LessonSelectListener {
    void onVideoSelected(RecordLessonVideoEntity.VideoInfo videoInfo);
  }
}
