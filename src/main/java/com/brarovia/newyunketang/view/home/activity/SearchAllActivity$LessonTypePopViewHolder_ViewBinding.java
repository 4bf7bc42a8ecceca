/*
 * Binds the lesson type popup. The radio group goes into the holder's group field, the record,
 * live and class buttons report check changes to one shared onCheckedChanged, and the decor area
 * and OK button share one onClick. A check change only records a pending type in the holder; the
 * OK click is what applies it.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class SearchAllActivity$LessonTypePopViewHolder_ViewBinding implements Unbinder {
  public SearchAllActivity$LessonTypePopViewHolder_ViewBinding(SearchAllActivity.LessonTypePopViewHolder target, View source) {
    target.group = Utils.findRequiredViewAsType(source, R.id.lesson_type_group, "field 'group'", RadioGroup.class);
    View view;

    // Each of the three buttons gets its own listener instance, but all of them forward the button
    // and its new checked state, so the holder tells them apart by id and must ignore unchecks.
    view = Utils.findRequiredView(source, R.id.lesson_type_record, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_type_live, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_type_class, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // OK and the decor area reach the same handler, which switches on the view id to decide
    // whether to apply the pick or just dismiss.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
