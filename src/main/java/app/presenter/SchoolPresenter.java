package app.presenter;

import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchoolPresenter implements SchoolContract2 {
    public SchoolView view;
    public app.net.api.ApiService repository;

    public SchoolPresenter(SchoolView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Searches schools by key and passes the result to the view.
     */
    public void searchSchool(String key) {
        repository.searchAgency(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SchoolEntity result = (SchoolEntity) o;
                        view.showSchool(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading first, then logs the failure and sets the shared
                        // backup-host flag. The view gets no error message.
                        onComplete();
                        Logger.error("查询网校信息失败:" + e.getLocalizedMessage());
                        app.di.network.NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
