package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

/**
 * Holds the view and repository for the school authorization request.
 */
public class SchoolAuthPresenter implements PayContract {

    public app.net.api.ApiService repository;
    public SchoolAuthView view;

    public SchoolAuthPresenter(SchoolAuthView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Passes the school authorization entity for schoolId to the view. Loading is hidden after
     * success and after error.
     */
    public void loadSchoolAuth(int schoolId) {
        repository.getSchoolAuth(schoolId)
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SchoolAuthEntity schoolAuthEntity = (SchoolAuthEntity) o;
                        view.showSchoolAuth(schoolAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide loading and then set the shared backup-host flag. The view
                        // gets no result.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading14();
                    }
                });
    }
}
