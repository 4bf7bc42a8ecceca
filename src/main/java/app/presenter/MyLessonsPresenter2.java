package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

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
            case LESSON_TYPE_LIVE:
                type = "GetAllLiveOfVip";
                break;
            case LESSON_TYPE_CLASS:
                type = "GetAllClassOfVip";
                break;
            case LESSON_TYPE_RECORD:
                type = "GetAllVideoOfVip";
                break;
            // Any other type sends an empty name, and its result reaches no view method.
            default:
                type = "";
        }
        repository.getVideoList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        MyLessonsEntity result = (MyLessonsEntity) o;
                        // lessonType is read again here, so the result goes to the list that
                        // matches the request.
                        switch (lessonType) {
                            case LESSON_TYPE_LIVE:
                                view.showLiveLessons(result);
                                break;
                            case LESSON_TYPE_CLASS:
                                view.showClassLessons(result);
                                break;
                            case LESSON_TYPE_RECORD:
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
