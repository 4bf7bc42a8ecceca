/*
 * A tips dialog with a title, a message and a single confirm button, all configurable through
 * arguments. initWidget applies each argument only when it carries a value, so the layout's text,
 * gravity and line limit stay for anything left out. setTipsMessage can change the message later,
 * but only once the message view has been bound.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import app.base.BaseDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


/**
 * 需求描述：提示弹窗，底部只有确定
 */
public class TipsDialog extends BaseDialog {
    public TextView titleTV;
    public TextView tipsMsgTV;
    public TextView okTV;

    public TipsListener listener;

    /**
     * A null argument is ignored, so an existing listener cannot be removed through this setter.
     */
    public void setTipsListener(TipsListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setTipsMessage(String message) {
        // Before the views are bound tipsMsgTV is null and the call has no effect; an empty
        // message also leaves the text unchanged.
        if (!TextUtils.isEmpty(message) && tipsMsgTV != null) {
            tipsMsgTV.setText(message);
            // Later messages set here are always limited to two lines, regardless of the max-lines
            // argument.
            tipsMsgTV.setMaxLines(2);
        }
    }

    @Override
    public Integer setDialogThem() {
        return null;
    }

    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    public Integer setDialogWidth() {
        // Seven tenths of the screen width, rounded; for example 1080 pixels gives 756.
        return Math.round(ScreenUtils.getScreenWidth() * 0.7f);
    }

    @Override
    public Integer setDialogHeight() {
        return null;
    }

    @Override
    public void initWidget() {
        // getArguments must be non-null here, otherwise reading these keys throws.
        String title = getArguments().getString("Tips_Dialog_DIALOG_TITLE");
        String msg = getArguments().getString("Tips_Dialog_DIALOG_MSG");
        String buttonName = getArguments().getString("Tips_DIALOG_BUTTON_NAME");

        int titleGravity = getArguments().getInt("Tips_Dialog_DIALOG_TITLE_GRAVITY", 0);
        int msgGravity = getArguments().getInt("Tips_DIALOG_DIALOG_MSG_GRAVITY", 0);
        int msgMaxLines = getArguments().getInt("Tips_DIALOG_MSG_MAX_LINE", -1);

        if (!TextUtils.isEmpty(title)) {
            this.titleTV.setText(title);
        }

        if (!TextUtils.isEmpty(msg)) {
            this.tipsMsgTV.setText(msg);
        }

        if (!TextUtils.isEmpty(buttonName)) {
            this.okTV.setText(buttonName);
        }

        // Zero means the gravity argument was not given, so the layout's gravity is kept.
        if (titleGravity != 0) {
            this.titleTV.setGravity(titleGravity);
        }

        if (msgGravity != 0) {
            this.tipsMsgTV.setGravity(msgGravity);
        }

        // The default of -1 and any value of zero or less keep the layout's line limit; for
        // example 3 caps the message at three lines.
        if (msgMaxLines > 0) {
            tipsMsgTV.setMaxLines(msgMaxLines);
        }


    }

    public interface TipsListener {
        void onOkClick();
    }

}
