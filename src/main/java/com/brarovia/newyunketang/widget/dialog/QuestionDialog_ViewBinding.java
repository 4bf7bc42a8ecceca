/*
 * Binds QuestionDialog's views from the inflated layout. The constructor finds each required view
 * by id and stores it in the dialog's public fields. It routes clicks on the send and skip views
 * to the dialog's onClick, which picks the action by view id. This must finish before
 * loadArguments or showResult run, since both use these fields; unbind does nothing, so the fields
 * stay set.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionDialog_ViewBinding implements Unbinder {
  public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Send and skip each need both a field and a click listener, so each view is fetched once and
    // then cast.
    View sendView = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(sendView, R.id.send, "field 'sendTV'", TextView.class);
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.analysisView = Utils.findRequiredView(source, R.id.analysis, "field 'analysisView'");
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionTV'", TextView.class);
    View skipView = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
    target.skipTV = Utils.castView(skipView, R.id.skip, "field 'skipTV'", TextView.class);
    // Skip shares onClick with send, and onClick tells them apart by id; the debouncing listener
    // drops clicks that follow too soon after another.
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.analysisContentTV = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'analysisContentTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
