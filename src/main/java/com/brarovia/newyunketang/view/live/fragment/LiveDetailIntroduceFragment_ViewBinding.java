/*
 * Connects LiveDetailIntroduceFragment's title, viewer count, teacher title, name, avatar and
 * start time views to the layout. Each lookup is required, so a missing id or wrong view type
 * throws when binding.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveDetailIntroduceFragment_ViewBinding implements Unbinder {
  public LiveDetailIntroduceFragment_ViewBinding(LiveDetailIntroduceFragment target,
      View source) {
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    // The fully qualified R is the same class as the imported one, so these ids resolve exactly as
    // R.id.title does.
    target.livePersonTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.teacherTitleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.liveTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.live_time, "field 'liveTimeTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
