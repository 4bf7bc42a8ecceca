/*
 * Wires LivePPTActivity's chat, emoji, video and slide views to its fields and routes its clicks
 * and checkbox changes back to it, using ButterKnife's runtime helpers. All lookups run in the
 * constructor against an already-inflated source view and throw if an id is missing or a view has
 * the wrong type. Every button click goes to one onClick method on the target, the size checkbox
 * goes to onCheckedChanged, and two emoji string arrays are loaded from resources at the end.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LivePPTActivity_ViewBinding implements Unbinder {
  public LivePPTActivity_ViewBinding(final LivePPTActivity target, View source) {
    View view;
    // Bound first, but the order of these assignments has no effect since each lookup is
    // independent.
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only isChecked reaches the activity; the CompoundButton argument is discarded.
        target.onCheckedChanged(isChecked);
      }

    });
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    // Typed as a plain ImageView here, whereas the second activity's binding expects a WaterView
    // for the same id.
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    // Uses the big_video and small_video ids, not the remote/local container ids used by the
    // second activity.
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.big_video, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.small_video, "field 'smallVideo'", FrameLayout.class);
    target.chatMsgET = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    // Back, emoji picker and send are bound for clicks only and get no fields, so the activity
    // reaches them solely through the v passed to onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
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
    // Resources come from the source view's context, so this works for any source attached to the
    // activity.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    // Keys and paths are loaded as two separate arrays from the same Resources.
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  @Override
  public void unbind() {
  }
}
