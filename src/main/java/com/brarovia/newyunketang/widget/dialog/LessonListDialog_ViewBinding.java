/*
 * Fills LessonListDialog.recyclerView from the recycler id; a missing or wrongly typed view throws
 * during binding. No click listeners are set here, because item clicks go through the adapters.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LessonListDialog_ViewBinding implements Unbinder {

  public LessonListDialog_ViewBinding(final LessonListDialog target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler,
      "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
