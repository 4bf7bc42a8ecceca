/*
 * Searches recorded lessons with optional filters and shows each result page in a RecordListView.
 * loadLessons builds a string query map and sends it through getAllVideos on the IO scheduler.
 * Results are handled on the main thread. Each response goes to showRecords, and
 * hideRecordsLoading runs when the request ends, by success or failure. A failure also logs the
 * error message and sets the shared backup-host flag.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Log;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LessonSearchPresenter implements PlaybackPresenter {

    public RecordListView view;
    public ApiService api;

    public LessonSearchPresenter(RecordListView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static RecordListView getView(LessonSearchPresenter presenter) {
        return presenter.view;
    }

    public void loadLessons(int page, SortType sortType, Integer catId, String price, String keyWord) {
        HashMap<String, String> data = new HashMap<>();
        // Only page is always sent, and each filter is added only when given. For example, page 2,
        // catId 5, a null sort and price, and an empty keyword produce {page=2, cate=5}.
        data.put("page", String.valueOf(page));
        if (sortType != null) data.put("sort", String.valueOf(sortType.getSortType()));
        if (catId != null) data.put("cate", String.valueOf(catId));
        if (price != null) data.put("price", price);
        // TextUtils.isEmpty is true for null as well as for zero length, so neither case adds a
        // content entry.
        if (!TextUtils.isEmpty(keyWord)) {
            data.put("content", keyWord);
        }

        api.getAllVideos(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        RecordLessonEntity lessonEntity = (RecordLessonEntity) entity;
                        getView(LessonSearchPresenter.this).showRecords(lessonEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("发现课程", "onError: " + e.getLocalizedMessage());
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideRecordsLoading();
                    }
                });

    }
}
