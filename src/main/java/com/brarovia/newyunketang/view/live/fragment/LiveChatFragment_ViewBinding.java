/*
 * Connects LiveChatFragment to its layout. It fills the fragment's view fields, sends touches on
 * the message list to onTouch, and sends clicks on the send and emoji buttons to onClick. It also
 * loads the emoji key and path arrays from resources.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
  @SuppressLint("ClickableViewAccessibility")
  public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.chat_recycler, "field 'chatRecycler' and method 'onTouch'");
    target.chatRecycler = Utils.castView(view, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    // The touch listener's return value is the fragment's, so a lift is consumed and other events
    // pass through.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p1);
      }
    });
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    target.chatMsgET = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView'");
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps a quick double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The emoji button needs no field. Only its click is forwarded, and onClick tells it apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two arrays must list entries in matching order, because the fragment pairs them by
    // index.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  @Override
  public void unbind() {
  }
}
