/*
 * Builds a query map from optional search filters and calls the repository's searchVideos with
 * that map, the page and the fixed value 10. The SearchLessonEntity result is shown through
 * SearchLessonView. Only page is always in the map; each other key is added only when its argument
 * is set. Callbacks run on the main thread, and hideLoading follows success or error.
 */
package app.presenter;

import android.text.TextUtils;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchLessonPresenter implements SearchLessonContract {
    public ApiService repository;
    public SearchLessonView view;

    public SearchLessonPresenter(ApiService repository, SearchLessonView view) {
        this.repository = repository;
        this.view = view;
    }

    public void loadSearchResults(Integer type, String title, LessonType lessonType, SortType sortType, int page) {
        // Example: type 4, an empty title, a null lessonType, a null sortType and page 2 give the
        // map {page=2, cate=4}.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        if (sortType != null) {
            map.put("sort", String.valueOf(sortType.getSortType()));
        }
        if (lessonType != null) {
            map.put("type", lessonType.getLessonType());
        }
        if (type != null) {
            map.put("cate", String.valueOf(type));
        }
        // TextUtils.isEmpty skips both null and zero-length titles.
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        // page is sent both inside the map and as its own argument; subscribeOn still places the
        // request on the io scheduler despite coming after observeOn.
        repository.searchVideos(map, page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SearchLessonEntity result = (SearchLessonEntity) o;
                        view.showSearchResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
