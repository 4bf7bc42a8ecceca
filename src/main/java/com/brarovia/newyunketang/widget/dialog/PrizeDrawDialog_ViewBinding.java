package com.brarovia.newyunketang.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import d.h.e.a;

import e.b.b;
import e.b.c_2;

public class PrizeDrawDialog_ViewBinding implements Unbinder {
  /**
   * Binds the send view both as a field and as a click target; its clicks go to
   * PrizeDrawDialog.onClick with the clicked view.
   */
  public PrizeDrawDialog_ViewBinding(final PrizeDrawDialog target, View source) {
    target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    View view = c_2.a(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = c_2.a(view, R.id.send, "field 'sendTV'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.prizeNameTV = c_2.b(source, R.id.prize_name, "field 'prizeNameTV'", TextView.class);
    target.progressIV = c_2.b(source, R.id.progress, "field 'progressIV'", ImageView.class);
    target.failTV = c_2.b(source, R.id.fail, "field 'failTV'", TextView.class);
    target.successContainer = c_2.a(source, R.id.success_container, "field 'successContainer'");
    Context context = source.getContext();
    // The colors and drawables are read from the source view's context once, when the binding is
    // made.
    target.blue = a.a(context, R.color.question_blue);
    target.green = a.a(context, R.color.green_dark_plus);
    target.blueRect = a.c(context, R.drawable.shape_round_rect_qa_blue);
    target.greenDarkPlusRect = a.c(context, R.drawable.shape_round_rect_green_dark_plus);
  }

  @Override
  public void unbind() {
  }
}
