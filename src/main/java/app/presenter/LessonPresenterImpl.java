package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

public class LessonPresenterImpl implements LessonPresenter {

    private LessonView view;
    private ApiService api;

    public LessonPresenterImpl(LessonView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Sends params through api.changeName and shows the BaseEntity result.
     */
    public void loadLesson( String params) {
        api.changeName(params)
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        BaseEntity baseEntity = (BaseEntity) entity;
                        view.showResult(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends loading before setting the static useBackupHost flag, which nothing
                        // here resets.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading15();
                    }
                });
 
    }
}
