/*
 * Runs a chat panel inside a live screen. The binding class fills the view fields and the two
 * emoji string arrays. initView pairs each emoji asset path with its text key and stores the pairs
 * in emojiList, which both adapters share. buildEmojiText uses the same pairs to show those keys
 * as images. Sent text goes to the host activity. Incoming messages arrive through addMessage, and
 * setInputState locks or unlocks the input box. A touch on the message list and a tap on the emoji
 * button both close the emoji grid, or toggle it, against the soft keyboard.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.xtchat.dto.XTMessage;


import app.base.BaseFragment;
import app.common.Logger;
import app.live.listener.EmojiItemClickListener;
import app.live.model.StringPair;

import d.v.AppHelper;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Live chat panel with a message list, an emoji grid and an input box. Sending and the live count
 * go through the host, MultiFunctionLiveRTMActivity2 or MultiFunctionLiveActivity.
 */
public class LiveChatFragment extends BaseFragment{

    public RecyclerView chatRecycler;
    public RecyclerView emojiRecycler;
    public EditText chatMsgET;
    public View decorView;
    public TextView sendTV;

    /**
     * The same list instance is passed to both adapters, so refilling it changes what both of them
     * draw.
     */
    public final ArrayList<StringPair> emojiList = new ArrayList<>();
    /**
     * This list is shared with chatAdapter. It only grows, through addMessage.
     */
    public final ArrayList<XTMessage> messages = new ArrayList<>();
    public final ChatMessageAdapter chatAdapter = new ChatMessageAdapter(emojiList, messages);
    public final EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);
    /**
     * Filled from string arrays by the binding. initView reads both arrays by the same index, so
     * emojiKeys must have at least as many entries as paths.
     */
    public String[] emojiKeys;
    public String[] paths;
    /**
     * Defaults to 0. It is passed to the host as the boolean chatType == 0 when sending.
     */
    public int chatType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // If the argument is absent, the value falls back to 0.
            chatType = getArguments().getInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
            Logger.log("获取的type:"+chatType);
        }
        chatRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRecycler.setAdapter(chatAdapter);

        // The list field outlives the fragment's view, so it is cleared before refilling.
        // Otherwise a recreated view would add every emoji a second time.
        if (emojiList.size() > 0) {
            emojiList.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            StringPair path2Int = new StringPair(paths[i], emojiKeys[i]);
            emojiList.add(path2Int);
        }

        if (emojiList.size() > 0) {
            emojiList.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            StringPair path2Int = new StringPair(paths[i], emojiKeys[i]);
            emojiList.add(path2Int);
        }
        // The emoji grid has seven columns and no nested scrolling.
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiRecycler.setNestedScrollingEnabled(false);
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new EmojiItemClickListener(this));
    }

    /**
     * Returns msg with every occurrence of every emoji key covered by an image span decoded from
     * that emoji's asset. Occurrences come from AppHelper.findAllIndexes. For example, a
     * 4-character key found at index 6 spans characters 6 to 10. The asset is opened and decoded
     * again for each occurrence.
     */
    public final SpannableStringBuilder buildEmojiText(String msg) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        try {
            spannableString.append(msg);
            for (int i = 0; i < emojiList.size(); i++) {
                StringPair stringPair = emojiList.get(i);
                String key = stringPair.second;
                List<Integer> indexList = AppHelper.findAllIndexes(msg, key);
                for (int j = 0; j < indexList.size(); j++) {
                    int index = indexList.get(j);
                    // try-with-resources closes the asset stream after each decode.
                    try (InputStream in = getContext().getAssets().open(stringPair.first)) {
                        ImageSpan imageSpan = new ImageSpan(getContext(), BitmapFactory.decodeStream(in));
                        spannableString.setSpan(imageSpan, index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Registered on the message list by the binding. When the finger lifts, it closes the emoji
     * grid and the keyboard and consumes the event by returning true. All other actions return
     * false, so the list still scrolls.
     */
    public boolean onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (emojiRecycler.getVisibility() == View.VISIBLE)
                emojiRecycler.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Reached through debounced click listeners on the send and emoji buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_emoji:
                Logger.log("点了一下选择emoji："+emojiRecycler.getVisibility());
                // Opening the grid hides the keyboard so the two do not overlap. Closing the grid
                // does not bring the keyboard back.
                if (emojiRecycler.getVisibility() == View.VISIBLE)
                    emojiRecycler.setVisibility(View.GONE);
                else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(getActivity());
                }

                break;
            case R.id.send:
                Logger.log("点了一下发送");
                String input = chatMsgET.getText().toString();

                // The host must be one of the two live activities. Any other host is cast to
                // MultiFunctionLiveRTMActivity2 and throws ClassCastException.
                boolean sent = getActivity() instanceof MultiFunctionLiveActivity
                        ? ((MultiFunctionLiveActivity) getActivity()).sendChatMessage(input, chatType == 0)
                        : ((MultiFunctionLiveRTMActivity2) getActivity()).sendChatMessage(input, chatType == 0);
                // Text is cleared only when the host reports a successful send, so a failed send
                // keeps the input.
                if (sent) {
                    chatMsgET.getText().clear();
                }
                break;
        }
    }

    /**
     * Notifies only the newly inserted row, then scrolls to it. Like any RecyclerView update, this
     * must run on the main thread.
     */
    public void addMessage(XTMessage xtMessage) {
        messages.add(xtMessage);
        chatAdapter.notifyItemInserted(messages.size()-1);
        chatRecycler.scrollToPosition(messages.size()-1);
    }


    /**
     * Disabling clears the typed text and shows the given hint centered. Enabling restores the
     * default hint and start gravity but not the cleared text.
     */
    public void setInputState(boolean disabled, String disabledHint) {
        if (disabled) {
            chatMsgET.setEnabled(false);
            chatMsgET.getEditableText().clear();
            chatMsgET.setHint(disabledHint);
            chatMsgET.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            chatMsgET.setEnabled(true);
            chatMsgET.setHint("快来一起讨论吧~");
            chatMsgET.setGravity(Gravity.START);
        }
    }

}
