package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SmsCodePresenter implements SmsCodeContract {

    public SmsCodeView view;
    public app.net.api.ApiService repository;

    public SmsCodePresenter(SmsCodeView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Requests an SMS code of the given type for phone. s and timestamp are passed through
     * unchanged.
     */
    public void sendSmsCode(SMSCodeType name, String phone, String s, long timestamp) {
        // A null name throws before any request is made, because getCodeType is called on it
        // first.
        repository.phoneRequest(name.getCodeType(), phone, s, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseEntity result = (BaseEntity) o;
                        view.showSmsResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide loading and then set the shared backup-host flag. The view
                        // gets no result.
                        onComplete();
                        app.di.network.NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading21();
                    }
                });

    }
}
