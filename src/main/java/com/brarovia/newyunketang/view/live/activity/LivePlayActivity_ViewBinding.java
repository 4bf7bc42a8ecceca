/*
 * Binds LivePlayActivity's views and loads two emoji string arrays. The constructor looks up each
 * id under the source view, checks its type and stores it on the target, one at a time. Clicks on
 * the chat box, surface container, link_mic view, back, emoji picker, send and reload views all go
 * to the target's single onClick. Changes to the video-size checkbox go to onCheckedChanged. Every
 * lookup is required, so binding has to happen after the activity's layout is in place.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LivePlayActivity_ViewBinding implements Unbinder {

    public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
        // A required lookup throws IllegalStateException naming the quoted field when the id is
        // absent or the view has another type. Fields are set one by one, so a failure part way
        // leaves the earlier fields set and the later ones null.
        target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
        // The untyped view is kept in a local so the listener can be attached after the typed
        // cast. The quoted description only appears in the error message.
        View chatMsgView = Utils.findRequiredView(source, R.id.chat_msg, "field 'chatMsgET' and method 'onClick'");
        target.chatMsgET = Utils.castView(chatMsgView, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
        // DebouncingOnClickListener gates clicks with a flag shared by all its instances. A second
        // tap on any bound view is dropped until the main thread re-enables that flag.
        chatMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener here calls the same onClick with the clicked view, so the
                // activity has to tell the sources apart by that view, for example by its id.
                target.onClick(v);
            }
        });
        target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
        target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        target.leftTimeTV = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTimeTV'", TextView.class);
        View surfaceContainerView = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
        // Stored without a cast, so the field only needs to accept a plain View.
        target.surfaceContainer = surfaceContainerView;
        surfaceContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
        View switchVideoSizeView = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
        // castView has already checked that this is a CheckBox, which is a CompoundButton, so the
        // cast on the next line cannot fail.
        target.switchVideoSizeCB = Utils.castView(switchVideoSizeView, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
        ((CompoundButton) switchVideoSizeView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked changes are not debounced, and a setChecked call made from code also
                // reaches this handler with the new state.
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        View linkMicView = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
        target.linkMicView = linkMicView;
        linkMicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
        target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        // Views bound only for their click handler are not kept on the target; this one local is
        // reused for each of them.
        View view;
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
        view = Utils.findRequiredView(source, R.id.reload_live, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Resources come from the source view's context, so both arrays are read once per binding
        // and follow that context's configuration.
        Resources res = source.getContext().getResources();
        // getStringArray returns the array as defined; an array resource with no items gives a
        // zero-length array, not null.
        target.emojiKeys = res.getStringArray(R.array.emoji_key);
        target.paths = res.getStringArray(R.array.emoji_path);
    }

    @Override
    public void unbind() {
    }
}
