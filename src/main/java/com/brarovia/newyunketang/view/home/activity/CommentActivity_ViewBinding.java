/*
 * Binds CommentActivity's views by finding each id in source and storing the rating bar, label and
 * text field in the activity's fields. Clicks on the rating bar, back and send go to the
 * activity's onClick through DebouncingOnClickListener, which drops further clicks until the main
 * thread has handled the first. It also loads starName from the star_name string array.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class CommentActivity_ViewBinding implements Unbinder {
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The same view is cast to
        // RatingStarView and also given a click listener.
        view = Utils.findRequiredView(source, R.id.rating, "field 'ratingStarView' and method 'onClick'");
        target.ratingStarView = Utils.castView(view, R.id.rating, "field 'ratingStarView'", RatingStarView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ratingNameTV = Utils.findRequiredViewAsType(source, R.id.rating_name, "field 'ratingNameTV'", TextView.class);
        target.commentContentET = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentET'", EditText.class);
        // view is reused for each click target, so each listener attaches to the view looked up
        // just before it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Context context = source.getContext();
        // starName is read from resources through the source view's context. Its length sets how
        // many ratings updateRatingName can label.
        target.starName = context.getResources().getStringArray(R.array.star_name);
    }

    @Override
    public void unbind() {
        // No reference to the target is kept, so there is nothing to release.
    }
}
