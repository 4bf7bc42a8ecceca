package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public class MyLessonsPresenter2 implements MyLessonsContract2 {

    public MyLessonsView2 view;
    public app.net.api.ApiService repository;

    public MyLessonsPresenter2(MyLessonsView2 view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Loads the VIP lessons of one type. The type picks both the request name and the view method
     * that receives the result.
     */
    public void loadMyLessons(LessonType lessonType) {
        String type;
        switch (lessonType) {
            case LIVE_LESSON:
                type = "GetAllLiveOfVip";
                break;
            case CLASS_LESSON:
                type = "GetAllClassOfVip";
                break;
            case VIDEO_LESSON:
                type = "GetAllVideoOfVip";
                break;
            // Any other type sends an empty name, and its result reaches no view method.
            default:
                type = "";
        }
        repository.getVideoList(type)
                .a(i.a.l.a.a.a())
                .b(i.a.r.b.b())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        MyLessonsEntity result = (MyLessonsEntity) o;
                        // lessonType is read again here, so the result goes to the list that
                        // matches the request.
                        switch (lessonType) {
                            case LIVE_LESSON:
                                view.showLiveLessons(result);
                                break;
                            case CLASS_LESSON:
                                view.showClassLessons(result);
                                break;
                            case VIDEO_LESSON:
                                view.showVideoLessons(result);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide loading; no lesson list is updated.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading17();
                    }
                });
    }
}
