/*
 * Bottom sheet that lists strings passed in through its arguments and reports the tapped row or a
 * cancel to an optional listener. initWidget fills the shared message list, sets up the
 * RecyclerView and decides whether the cancel text shows. Tapping a row or cancel reports to the
 * listener if one is set, then dismisses.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择的弹窗
 */
public class BottomDialog extends BaseDialog {


    public interface OnItemSelectListener {
        void onItemSelected(int pos);

        void onCancel();
    }

    public final ArrayList<String> messages = new ArrayList<>();
    /**
     * Uses the same list object as messages, so filling messages in initWidget changes what the
     * adapter shows.
     */
    public final MessageAdapter2 adapter = new MessageAdapter2(messages);
    public RecyclerView recyclerView;
    public TextView cancelTV;

    public OnItemSelectListener listener;


    @Override
    public Integer setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight() {
        return null;
    }

    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_bottom;
    }

    @Override
    public Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }


    @Override
    public void initWidget() {
        // getBoolean gives false when the key is missing, which hides the cancel text.
        boolean isShowCancel = getArguments().getBoolean("BottomDialog_IS_SHOW_CANCEL");
        if (messages.size() > 0) {
            messages.clear();
        }
        // The arguments must carry this list: when it is missing, getStringArrayList gives null
        // and addAll throws a NullPointerException.
        messages.addAll(getArguments().getStringArrayList("BottomDialog_SHOW_MSG"));
        cancelTV.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is told before the dialog closes, with the row's position counted
                // from 0.
                if (listener != null) listener.onItemSelected(position);
                BottomDialog.this.dismiss();
            }
        });
    }


    /**
     * Called for the cancel text; it tells the listener, if any, then closes.
     */
    public void onClick() {
        if (listener != null) {
            listener.onCancel();
        }

        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public class MessageAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {


        public MessageAdapter2(@Nullable List<String> data) {
            super(R.layout.item_dialog_bottom, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String s) {
            // Hides the divider only on the last row: with three messages, rows 0 and 1 show it
            // and row 2 does not.
            baseViewHolder.setText(R.id.msg, s)
                    .setVisible(R.id.line, messages.size() - 1 != baseViewHolder.getAdapterPosition());
        }
    }
}
