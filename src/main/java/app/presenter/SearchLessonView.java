package app.presenter;

import com.brarovia.newyunketang.model.entity.SearchLessonEntity;

/**
 * Callbacks that SearchLessonPresenter uses: showSearchResult on success, and hideLoading after
 * success or error.
 */
public interface SearchLessonView {

    void showSearchResult(SearchLessonEntity result);
    void hideLoading();
}
