package app.presenter;

/**
 * hideProgressLoading is called after each progress save, whether it succeeded or failed.
 */
public interface LessonProgressView {
    void onSaveSuccess();

    void hideProgressLoading();
}
