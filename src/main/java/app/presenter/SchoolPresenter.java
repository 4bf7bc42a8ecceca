package app.presenter;

import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolEntity;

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
    public void querySchool(String key) {
        repository.searchAgency(key)
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b d) {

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
