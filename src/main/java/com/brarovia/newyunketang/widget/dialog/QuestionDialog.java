/*
 * Shows one question as a non-cancelable dialog, collects the chosen options through
 * QuestionAdapter and reports the outcome through listener interfaces. initWidget calls
 * loadArguments, which reads the question and the live flag and sets up the bound views, then
 * fills options and attaches the adapter. currentState drives the send button: 0 means ungraded,
 * and showResult moves it to 1 for correct or 2 for wrong. In live mode, send in state 0 hands the
 * checked positions to submitListener instead of grading here, and reset returns the dialog to
 * state 0. Checked positions and currentState are carried across recreation through the saved
 * instance state.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.QADto;


import app.base.BaseDialog;
import app.common.Logger;
import app.common.ParcelableSparseBooleanArray;
import app.common.ToastHelper;
import app.widget.adapter.QuestionItemClickListener;

import java.util.ArrayList;

public class QuestionDialog extends BaseDialog {
  /**
   * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps the same
   * list object.
   */
  public final ArrayList<String> options = new ArrayList<>();
  public final QuestionAdapter adapter = new QuestionAdapter(options);
  public QuestionActionListener actionListener;
  public ReadyListener readyListener;
  public RecyclerView recyclerView;
  public TextView sendTV;
  public View topView;
  public View analysisView;
  public TextView questionTV;
  public TextView skipTV;
  public TextView analysisContentTV;
  public TextView titleTV;
  public QADto questionInfo;
  /**
   * 0 before grading, 1 after a correct answer and 2 after a wrong one; onClick reads it to decide
   * what send does.
   */
  public int currentState=0;
  public SubmitListener submitListener;
  public boolean isLive=false;

  @Override public Integer setDialogWidth() {
    return null;
  }

  @Override public Integer setDialogThem() {
    return R.style.custom_dialog;
  }

  @Override public Integer setDialogLayout() {
    return R.layout.dialog_question;
  }

  @Override public Integer setDialogHeight() {
    // The height is 0.9 of ScreenUtils.getScreenHeight() in landscape and 0.7 in portrait. For example, 1000 gives 900 or
    // 700.
    return Math.round(ScreenUtils.getScreenHeight() * (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.9f : 0.7f));
  }

  @Override
  public void initWidget() {
    // Back presses and outside taps do not close the dialog.
    setCancelable(false);
    // Runs first because it sets questionInfo, which the next lines read.
    loadArguments();
    if (options.size()>0)
      options.clear();
    options.addAll(questionInfo.getOption());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new QuestionItemClickListener(this));
    if (readyListener!=null)
      readyListener.onReady();
  }

  /**
   * Send in state 1 reports true and dismisses. Send in state 2 reports false, shows a toast
   * outside live mode, then dismisses. Send in state 0 never dismisses: live mode submits, and
   * otherwise showResult grades. Skip reports true and dismisses. Any other id or state returns
   * without dismissing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.send:
        switch (currentState) {
          default:
            return;
          case 1:
            if (actionListener!=null)
              actionListener.onActionChosen(true);
            break;
          case 2:
            if (actionListener!=null)
              actionListener.onActionChosen(false);
            if (!isLive)
              ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "将回退进度");
            break;
          case 0:
            if (isLive) {
              if (submitListener!=null) {
                // Live submissions pass 0-based positions in key order, whereas showResult adds 1
                // to each.
                ArrayList<Integer> checkedItems = new ArrayList<>();
                SparseBooleanArray checkedArray = adapter.getCheckedStates();
                for (int i = 0; i < checkedArray.size(); i++) {
                  if (checkedArray.valueAt(i))
                    checkedItems.add(checkedArray.keyAt(i));
                }
                submitListener.onSubmit(checkedItems);
              }
            }
            else {
              showResult();
              return;
            }
            return;

        }
        break;
      case R.id.skip:
        if (actionListener!=null)
          actionListener.onActionChosen(true);
    }
    dismiss();
  }

  /**
   * 展示答案 之后按钮需要改变状态
   */
  public void showResult() {
    // Checked positions become 1-based answers, so checked {0, 2} gives [1, 3]. An answer is
    // correct when the sizes match and the expected list contains every chosen one: [1, 3] against
    // [3, 1] is correct, while [1] against [1, 3] is wrong.
    SparseBooleanArray sparseBooleanArray=adapter.getCheckedStates();
    ArrayList<Integer> answers=new ArrayList<>();
    for (int i=0;i<sparseBooleanArray.size();i++){
      if (sparseBooleanArray.valueAt(i)){
        answers.add(sparseBooleanArray.keyAt(i)+1);
      }
    }
    if (questionInfo.getAnswer().size() == answers.size()&&questionInfo.getAnswer().containsAll(answers)) {//回答正确
      sendTV.setText("知道了");
      adapter.setDisplayMode(1);
      currentState=1;
      topView.setBackgroundColor(getResources().getColor(R.color.question_green));
      sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_green);
      analysisView.setVisibility(View.VISIBLE);
      if (isLive)
        titleTV.setText("回答正确");
    } else {//回答错误
      sendTV.setText("知道了");
      adapter.setDisplayMode(2);
      currentState=2;
      topView.setBackgroundColor(getResources().getColor(R.color.question_red));
      sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_red);
      analysisView.setVisibility(View.VISIBLE);
      if (isLive) {
        titleTV.setText("回答错误");
      }
    }
    // Live mode then overrides the result: send is enabled and the analysis is hidden. With
    // nothing checked, the title and colors switch to the unanswered look, while currentState and
    // the adapter mode keep what the grading set.
    if (isLive){
      sendTV.setEnabled(true);
      analysisView.setVisibility(View.GONE);
      if (answers.size()==0) {
        titleTV.setText("未作答");
        sendTV.setText("知道了");
        topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
        sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
      }
    }
  }

  /**
   * Saves the checked positions and currentState under the keys that onViewStateRestored reads
   * back.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("checked", adapter.getCheckedStates());
    Logger.log("保存的数据"+adapter.getCheckedStates().toString());
    outState.putInt("currentState", currentState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState == null)
      return;
    // The restored array replaces the adapter's; a missing entry yields null, which
    // setCheckedStates ignores.
    ParcelableSparseBooleanArray checkedStates = savedInstanceState.getParcelable("checked");
    adapter.setCheckedStates(checkedStates);
    currentState=savedInstanceState.getInt("currentState",0);
  }

  /**
   * Reads the question and live flag, then writes to the bound views and getView(), so it must run
   * after the layout is bound. setAnswerData runs before the null check, so the adapter receives
   * the current values even when the question is null.
   */
  public final void loadArguments() {
    questionInfo = getArguments().getParcelable("QuestionDialog_EXTRA_QA_INFO");
    isLive=getArguments().getBoolean("QuestionDialog_EXTRA_IS_LIVE",false);
    adapter.setAnswerData(isLive,questionInfo);

    if (questionInfo==null)
      return;
    if (isLive){
      // Live type 0 questions hide the question text and show only a title, e.g. two expected
      // answers make it multiple choice. Other live types show the question as the non-live path
      // does, and live mode never shows skip.
      if (questionInfo.getQuestion_type()==0){
        questionTV.setVisibility(View.GONE);
        adapter.setSingleChoice(questionInfo.getAnswer().size()<=1);
        titleTV.setText(questionInfo.getAnswer().size()>1?"多选题":"单选题");
        Logger.log("快速问答");
      }else{
        Logger.log("正常问答");
        showQuestion();
      }
      skipTV.setVisibility(View.GONE);
    }else{
      showQuestion();
      // Outside live mode, skip is shown only when getAllow_skip() is 1.
      skipTV.setVisibility(questionInfo.getAllow_skip()==1?View.VISIBLE:View.GONE);
    }
    analysisContentTV.setText(questionInfo.getExplain());
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
      getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The listener removes itself on its first call, so the width is set once. It takes off 14dp
    // of padding per side: a 720 px view at density 2 gives 720 - 56 = 664.
    getView().getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override public void onGlobalLayout() {
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //这里才可以执行你需要做的逻辑
                int width = getView().getWidth();
                int paddingWidth = SizeUtils.dp2px(14 * 2F);
                adapter.setContainerWidth(width - paddingWidth);
              }
            });
  }

  /**
   * 展示该问题
   */
  public final void showQuestion() {
    questionTV.setVisibility(View.VISIBLE);
    // More than one expected answer makes the question multiple choice, both for the label format
    // and for the adapter's toggle behavior.
    if (questionInfo.getAnswer().size() > 1) {
      questionTV.setText(getString(R.string.question_multi_choose_format, questionInfo.getQuestion()));
      adapter.setSingleChoice(false);
    } else {
      questionTV.setText(getString(R.string.question_single_choose_format, questionInfo.getQuestion()));
      adapter.setSingleChoice(true);
    }
  }

  /**
   * Clears the array in place without notifying the adapter; reset rebinds the rows afterwards.
   */
  public void clearChecked() {
    adapter.getCheckedStates().clear();
  }

  public interface QuestionActionListener {
    /**
     * @param chosen 如果是true则代表想跳过，false代表想进行复习
     */
    public void onActionChosen(boolean chosen);
  }

  /**
   * Called at the end of initWidget, after the adapter is attached.
   */
  public interface ReadyListener{
    void onReady();
  }

  /**
   * Receives the 0-based checked positions when send is pressed in live state 0.
   */
  public interface SubmitListener{
    public void onSubmit(ArrayList<Integer> answers);
  }

  /**
   * Prepares the dialog for another round: it clears the checks, rereads the arguments and refills
   * the options. It then restores the answer-card title, blue colors, mode 0 and state 0, and
   * leaves the send button disabled.
   */
  public void reset() {
    clearChecked();
    loadArguments();
    if (options.size()>0)
      options.clear();
    options.addAll(questionInfo.getOption());
    titleTV.setText("答题卡");
    sendTV.setText("提交答案");
    sendTV.setEnabled(false);
    topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
    sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
    adapter.setDisplayMode(0);
    currentState=0;
    adapter.notifyDataSetChanged();
  }
}
