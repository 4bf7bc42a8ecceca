package app.presenter;

import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;

public class LivePullUrlPresenterImpl implements OrderContract {

    private LivePullUrlView view;
    private ApiService api;

    public LivePullUrlPresenterImpl(LivePullUrlView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Requests the pull URL for liveId. payToken and the constant 1 are passed to getPullUrl as
     * they are.
     */
    public void loadLivePullUrl(final int liveId, String payToken) {

        api.getPullUrl(liveId, payToken, 1)
                .b(i.a.r.b.b())
                .a(i.a.l.a.a.a())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b disposable) {

                    }


                    @Override
                    public void onComplete() {
                        view.hideLoading13();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes through onComplete, so hideLoading13 runs on both paths.
                        // Unlike most presenters here, this one leaves useBackupHost unchanged.
                        onComplete();
                        Logger.info("showLivePullUrl" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Object entity) {
                        LivePullUrlEntity pullUrlEntity = (LivePullUrlEntity) entity;
                        //设置liveId
                        if (pullUrlEntity.getData() != null) {
                            // Stamping liveId lets the view tie the URL to this request. A
                            // response with null data reaches the view unstamped.
                            pullUrlEntity.getData().setLiveId(liveId);
                        }
                        view.showPullUrl(pullUrlEntity);
                    }
                });

    }


}
