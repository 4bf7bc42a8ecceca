/*
 * Wires an EmptyViewHolder to its inflated view. The tips container field is looked up as a
 * required view. The import and how-to-use views are also required, and each forwards its click,
 * debounced, to the holder's onClick.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalMovieFragment$EmptyViewHolder_ViewBinding implements Unbinder {
  public LocalMovieFragment$EmptyViewHolder_ViewBinding(
      LocalMovieFragment.EmptyViewHolder target, View source) {
    target.tipsContainer = Utils.findRequiredView(source, R.id.tips_container, "field 'tipsContainer'");
    // Both click listeners call the same onClick, which picks the action by the clicked view's id.
    Utils.findRequiredView(source, R.id.import_movie, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Utils.findRequiredView(source, R.id.how_to_use, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

    /**
     * The binding keeps no fields of its own, so there is nothing here to release.
     */
    @Override
    public void unbind() {
    }
}
