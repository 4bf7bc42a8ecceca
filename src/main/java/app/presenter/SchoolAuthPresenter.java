/*
 * Fetches authorization data for a school id through the repository's getSchoolAuth and shows it
 * through SchoolAuthView. The call runs on the io scheduler and its callbacks run on the main
 * thread. Success calls showSchoolAuth and then hideLoading. An error calls hideLoading and sets
 * the static NetworkModule.useBackupHost flag to true.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchoolAuthPresenter implements PayContract {

    public app.net.api.ApiService repository;
    public SchoolAuthView view;

    public SchoolAuthPresenter(SchoolAuthView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * schoolId is forwarded unchanged; no range or sign check happens here.
     */
    public void loadSchoolAuth(int schoolId) {
        repository.getSchoolAuth(schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SchoolAuthEntity schoolAuthEntity = (SchoolAuthEntity) o;
                        view.showSchoolAuth(schoolAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path reuses onComplete, so the loading indicator clears before
                        // the backup-host flag is raised.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
