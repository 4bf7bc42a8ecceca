package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;

public class LessonListPresenter implements LessonListContract {

    public LessonListView view;
    public app.net.api.ApiService repository;

    public LessonListPresenter(LessonListView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Loads one page of lessons for a category. The lesson type is turned into a numeric code for
     * collectVideo.
     */
    public void loadLessons(int category, int page, LessonType type) {

        int t;
        // LIVE_LESSON maps to 6, CLASS_LESSON to 7, and VIDEO_LESSON or any other type to 2. A
        // null type throws here.
        switch (type) {
            case LIVE_LESSON:
                t = 6;
                break;
            case CLASS_LESSON:
                t = 7;
                break;
            case VIDEO_LESSON:
            default:
                t = 2;
                break;
        }


        repository.collectVideo(category, t, page)
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SimpleEntity result = (SimpleEntity) o;
                        view.showResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide loading and then set the shared backup-host flag.
                        onComplete();

                        app.di.network.NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading3();
                    }
                });

    }
}
