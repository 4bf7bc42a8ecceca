package app.presenter;

/**
 * hideLoading4 is called after each progress save, whether it succeeded or failed.
 */
public interface LessonProgressView {
    void onSaveSuccess();

    void hideLoading4();
}
