/*
 * Callbacks from QuestionPresenterImpl: the loaded entry, then the completion signal.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.QAEntity;

public interface QuestionView {

    void showLoadQuestion(QAEntity qaEntity);

    void showLoadQuestionComplete();
}
