package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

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
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b disposable) {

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
