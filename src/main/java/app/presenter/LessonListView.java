package app.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

/**
 * View for lesson lists. hideLoading runs after both success and error.
 */
public interface LessonListView {

    void showResult(SimpleEntity result);
    void hideLoading();
}
