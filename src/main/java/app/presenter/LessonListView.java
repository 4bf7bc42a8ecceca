package app.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

/**
 * View for lesson lists. hideLoading3 runs after both success and error.
 */
public interface LessonListView {

    void showResult(SimpleEntity result);
    void hideLoading3();
}
