/*
 * Loads the first page of all recorded videos and gives the result to RecordLessonView. The
 * request runs on the io scheduler and results arrive on the main thread. On a code-0 reply, a
 * synthetic category with id 0 is put at the head of the category list before display. hideLoading
 * ends both success and failure, and a failure also switches NetworkModule.useBackupHost on and
 * logs the error.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

import java.util.List;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AllVideoPresenterImpl implements VideoListPresenter {

    private RecordLessonView view;
    private ApiService api;

    public AllVideoPresenterImpl(RecordLessonView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadAllVideos() {



        // Only page 1 is requested; no other page number is passed from here.
        api.getAllVideosByPage(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {

                        RecordLessonEntity recordEntity = (RecordLessonEntity) entity;
                        if (recordEntity.getCode() == 0) {

                            // The list is changed in place, so the entity passed to the view
                            // already holds the extra entry; for example, categories [A, B] become
                            // [new, A, B].
                            List<RecordLessonEntity.RecordLessonDto.CateInfo> list = recordEntity.getData().getCate();

                            RecordLessonEntity.RecordLessonDto.CateInfo cateInfo = new RecordLessonEntity.RecordLessonDto.CateInfo();
                            cateInfo.setTitle("全部课程");
                            cateInfo.setZy_video_category_id(0);
                            list.add(0, cateInfo);
                        }

                        view.showRecordLesson(recordEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Calling onComplete from onError makes hideLoading run on failure too,
                        // since RxJava delivers only one terminal event.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        Logger.error("NewGetAllVideo:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });


    }
}
