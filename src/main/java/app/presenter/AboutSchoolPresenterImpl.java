package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutSchoolPresenterImpl implements addRemoteUser {
    private ApiService api;
    private SchoolInfoView view;

    public AboutSchoolPresenterImpl(SchoolInfoView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Loads school info for agencyId and returns it with agencyId stamped in, so the view knows
     * which agency it shows.
     */
    public void loadAboutSchool(final long agencyId) {
        api.getAboutAgency(agencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        AboutSchoolEntity aboutSchoolEntity = (AboutSchoolEntity) entity;
                        // Stamps only when code is 0 and data is present. Any other response
                        // passes to the view untouched.
                        if (aboutSchoolEntity.getCode() == 0 && aboutSchoolEntity.getData() != null) {
                            aboutSchoolEntity.getData().setAgencyId(agencyId);
                        }

                        view.showSchoolInfo(aboutSchoolEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading ends before useBackupHost is set true, and the flag stays true
                        // after this.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onLoadFinished();
                    }
                });
    }


}
