package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds LivePlayActivity's fields, click and check handlers, and the two emoji string arrays from
 * source into target, all in one constructor pass.
 */
public class LivePlayActivity_ViewBinding implements Unbinder {

    /**
     * target is final because every listener below captures it. Those listeners keep the activity
     * reachable for as long as the views hold them.
     */
    public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
        target.emojiRecycler = c_2.b(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
        // The chat message view is looked up once so its click handler can be attached, then again
        // under the same id to fill the EditText field.
        View chatMsgView = c_2.a(source, R.id.chat_msg, "field 'chatMsgET' and method 'onClick'");
        target.chatMsgET = c_2.a(chatMsgView, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
        // Every click listener in this class forwards to the same target.onClick, so onClick has
        // to tell the sources apart by v's id.
        chatMsgView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.livePersonTV = c_2.b(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
        target.chatRecycler = c_2.b(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
        target.surfaceView = c_2.b(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        target.coverIV = c_2.b(source, R.id.cover, "field 'coverIV'", ImageView.class);
        // The title id comes from butterknife.R, not the app's R, so the layout's title view must
        // carry that id.
        target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
        target.leftTimeTV = c_2.b(source, R.id.left_time, "field 'leftTimeTV'", TextView.class);
        View surfaceContainerView = c_2.a(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
        target.surfaceContainer = surfaceContainerView;
        surfaceContainerView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.watermarkIV = c_2.b(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
        View switchVideoSizeView = c_2.a(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
        // The cast below throws ClassCastException if the view at this id is not a CompoundButton.
        target.switchVideoSizeCB = c_2.a(switchVideoSizeView, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
        ((CompoundButton) switchVideoSizeView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This screen passes both the button and its checked state to the handler.
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.videoControlPanel = c_2.a(source, R.id.video_control_panel, "field 'videoControlPanel'");
        View linkMicView = c_2.a(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
        target.linkMicView = linkMicView;
        linkMicView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.linkMicName = c_2.b(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
        target.linkMicPic = c_2.b(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
        target.bottomView = c_2.a(source, R.id.bottom_view, "field 'bottomView'");
        View view;
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.choose_emoji, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.send, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.reload_live, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        // Both emoji arrays are read from the source view's context, so they follow that context's
        // resource configuration.
        Resources res = source.getContext().getResources();
        target.emojiKeys = res.getStringArray(R.array.emoji_key);
        target.paths = res.getStringArray(R.array.emoji_path);
    }
}
