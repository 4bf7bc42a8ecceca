/*
 * Renders a question's answer options as lettered rows and tracks which rows are checked. Each
 * row's letter comes from its adapter position, so 0 gives A and 1 gives B. The row's selected
 * state comes from checkedStates, while displayMode, answerMode and questionInfo together choose
 * its width and colors. Answers in questionInfo are matched as 1-based positions. Each setter
 * changes this shared state and calls notifyDataSetChanged so every visible row is bound again.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.QADto;


import app.common.Logger;
import app.common.ParcelableSparseBooleanArray;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * After toggleItem in single-choice mode, only the toggled position is true.
     */
    public boolean singleChoice=true;
    /**
     * Maps 0-based adapter positions to checked; a position never put reads as false.
     */
    public ParcelableSparseBooleanArray checkedStates=new ParcelableSparseBooleanArray();
    /**
     * 显示模式 0 作答模式 1答对模式 2答错模式
     */
    public int displayMode=0;
    /**
     * With question_type 0 this makes rows show only their letter; in modes 1 and 2 it makes each
     * row be styled against questionInfo's answers, so questionInfo must then be non-null.
     */
    public boolean answerMode=false;
    public QADto questionInfo;
    /**
     * Pixel width available to the rows; 0 until setContainerWidth is called.
     */
    public int containerWidth;
    public QuestionAdapter(List<String> data) {
        super(R.layout.item_question,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView contentTextView= helper.getView(R.id.answer_content);
        String  content;
        // In answer mode on a type 0 question, position 2 shows just C, centered; otherwise it
        // shows C、 followed by the option text, aligned to the start.
        if (answerMode&&questionInfo!=null&&questionInfo.getQuestion_type()==0) {
            content=String.valueOf(((char)('A'+helper.getAdapterPosition())));
            contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else{
            content=((char)('A'+helper.getAdapterPosition()))+"、"+item;
            contentTextView.setGravity(Gravity.START);
        }
        contentTextView.setText(content);
        if (checkedStates.get(helper.getAdapterPosition())) {
            helper.itemView.setSelected(true);
        }else{
            helper.itemView.setSelected(false);
        }
        Logger.log("sparseBooleanArray:" + checkedStates,"position:" + helper.getAdapterPosition(),"value:" + checkedStates.get(helper.getAdapterPosition()));
        ViewGroup.LayoutParams layoutParams=contentTextView.getLayoutParams();
        View container=helper.getView(R.id.answer_container);
        switch (displayMode){
            case 0:
                // Mode 0 resets width, container background and text color, which undoes the
                // styles a recycled row may still carry from modes 1 or 2.
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                container.setBackgroundColor(Color.TRANSPARENT);
                contentTextView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_blue_light);
                contentTextView.setTextColor(mContext.getResources().getColor(R.color.text_black));
                break;
            case 1:
                // Without answerMode, every row in mode 1 shrinks to wrap its text and gets the
                // green style.
                if (!answerMode){
                    layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The minimum width is half the container width, for example 600 gives 300. If
                    // no width has been measured yet (0 or less), ScreenUtils.getScreenWidth() is used instead.
                    contentTextView.setMinWidth((containerWidth<=0 ? ScreenUtils.getScreenWidth() : containerWidth)/2);
                }else{
                    // Answers are 1-based, so position 0 matches answer 1. A row that is not in
                    // the answers gets the red style and breaks before the green style; a correct
                    // row is also forced selected.
                    if (!questionInfo.getAnswer().contains(helper.getAdapterPosition()+1)){
                        setWrongStyle(contentTextView, container);
                        break;
                    }
                    helper.itemView.setSelected(true);
                }
                setSelectedStyle(contentTextView, container);
                break;
            case 2:
                // Without answerMode, every row in mode 2 gets the same width rules as mode 1, but
                // with the red style.
                if (!answerMode){
                    layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                    contentTextView.setMinWidth((containerWidth<=0 ? ScreenUtils.getScreenWidth() : containerWidth)/2);
                    setWrongStyle(contentTextView, container);
                }else{
                    // This uses the same answer test as mode 1, whatever the user checked: correct
                    // rows become selected and green, the others red.
                    if(!questionInfo.getAnswer().contains(helper.getAdapterPosition()+1))
                        setWrongStyle(contentTextView, container);
                    else {
                        helper.itemView.setSelected(true);
                        setSelectedStyle(contentTextView, container);
                    }
                }
                break;
        }

    }

    /**
     * Used for correct rows in modes 1 and 2. It is applied after the selected state is set, so a
     * state-dependent drawable shows the matching state.
     */
    public final void setSelectedStyle(TextView contentTextView, View container) {
        contentTextView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green);
        contentTextView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        container.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green_empty);
    }

    public final void setWrongStyle(TextView contentTextView, View container) {
        contentTextView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red);
        contentTextView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        container.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red_empty);
    }

    /**
     * A null argument is ignored and the current states are kept. Otherwise the given array
     * replaces the current one by reference, and all rows are bound again.
     */
    public void setCheckedStates(ParcelableSparseBooleanArray checkedStates) {
        if (checkedStates==null)
            return;
        this.checkedStates = checkedStates;
        notifyDataSetChanged();
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * In single-choice mode every existing key is set to false and the position to true, so
     * tapping a checked item keeps it checked. In multiple-choice mode the position flips: from
     * {1:true}, toggling 1 gives {1:false}, and toggling 3 then gives {1:false, 3:true}.
     */
    public void toggleItem(int position) {
        if (singleChoice){
            for (int i=0;i<checkedStates.size();i++){
                checkedStates.put(checkedStates.keyAt(i),false);
            }
        }
        checkedStates.put(position, singleChoice||!checkedStates.get(position));
        notifyDataSetChanged();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    public ParcelableSparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    /**
     * Both values change how convert labels and styles rows, so all rows are bound again.
     */
    public void setAnswerData(boolean answerMode, QADto questionInfo) {
        this.answerMode=answerMode;
        this.questionInfo=questionInfo;
        notifyDataSetChanged();
    }

    /**
     * QuestionDialog calls this after its first layout; the width sets the half-width minimum used
     * in modes 1 and 2.
     */
    public void setContainerWidth(int width){
        containerWidth=width;
        notifyDataSetChanged();
    }
}
