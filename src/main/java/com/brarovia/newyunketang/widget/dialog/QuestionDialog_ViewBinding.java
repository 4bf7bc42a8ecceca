package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class QuestionDialog_ViewBinding implements Unbinder {
  /**
   * The send and skip views are bound as fields and also wired to QuestionDialog.onClick. That
   * method tells them apart by view id.
   */
  public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View sendView = c_2.a(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = c_2.a(sendView, R.id.send, "field 'sendTV'", TextView.class);
    sendView.setOnClickListener(new b() {
      @Override
      public void a(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.topView = c_2.a(source, R.id.top_view, "field 'topView'");
    target.analysisView = c_2.a(source, R.id.analysis, "field 'analysisView'");
    target.questionTV = c_2.b(source, R.id.question, "field 'questionTV'", TextView.class);
    View skipView = c_2.a(source, R.id.skip, "field 'skipTV' and method 'onClick'");
    target.skipTV = c_2.a(skipView, R.id.skip, "field 'skipTV'", TextView.class);
    skipView.setOnClickListener(new b() {
      @Override
      public void a(View viewClick) {
        target.onClick(viewClick);
      }
    });
    target.analysisContentTV = c_2.b(source, R.id.analysis_content, "field 'analysisContentTV'", TextView.class);
    // The title id comes from butterknife.R, not from the app's R, unlike the other ids.
    target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
