/*
 * Binds views and resources into a PrizeDrawDialog. The constructor finds each required view by id
 * in the source view and stores it in the target's fields. It routes clicks on the send view to
 * the target's onClick, then loads two colors and two drawables through the source's context. All
 * the work happens once, in the constructor, and unbind does nothing, so the target keeps these
 * references afterwards.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrizeDrawDialog_ViewBinding implements Unbinder {
  public PrizeDrawDialog_ViewBinding(final PrizeDrawDialog target, View source) {
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    // The send view is fetched once and serves both as the sendTV field and as the view that gets
    // the click listener; findRequiredView throws if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    // DebouncingOnClickListener drops clicks that follow too soon after another, so repeated taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.prizeNameTV = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prizeNameTV'", TextView.class);
    target.progressIV = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressIV'", ImageView.class);
    target.failTV = Utils.findRequiredViewAsType(source, R.id.fail, "field 'failTV'", TextView.class);
    target.successContainer = Utils.findRequiredView(source, R.id.success_container, "field 'successContainer'");
    // Colors and drawables are resolved against the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.question_blue);
    target.green = ContextCompat.getColor(context, R.color.green_dark_plus);
    target.blueRect = ContextCompat.getDrawable(context, R.drawable.shape_round_rect_qa_blue);
    target.greenDarkPlusRect = ContextCompat.getDrawable(context, R.drawable.shape_round_rect_green_dark_plus);
  }

  @Override
  public void unbind() {
  }
}
