/*
 * Loads a question-and-answer entry by id and shows the QAEntity through QuestionView.
 * showLoadQuestionComplete runs on both success and failure. A failure also sets
 * NetworkModule.useBackupHost and is logged.
 */
package app.presenter;

import app.common.Logger;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.QAEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QuestionPresenterImpl implements ArchiveContract {
    private QuestionView view;
    private ApiService api;

    public QuestionPresenterImpl(QuestionView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadQuestion(String qId) {
        // observeOn comes before subscribeOn here. RxJava still subscribes upstream on the io
        // scheduler, since subscribeOn affects the source wherever it sits, and results are
        // delivered on the main thread.
        api.getQa(qId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        QAEntity qaEntity = (QAEntity) entity;

                        view.showLoadQuestion(qaEntity);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onComplete from onError lets the view close its loading state on
                        // failure.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        Logger.info("问答异常:"+e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                        view.showLoadQuestionComplete();

                    }
                });
 
    }
}
