package app.presenter;

import app.common.Logger;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.QAEntity;

public class QuestionPresenterImpl implements ArchiveContract {
    private QuestionView view;
    private ApiService api;

    public QuestionPresenterImpl(QuestionView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Loads question qId. showLoadQuestionComplete runs after a normal completion and after a
     * failure.
     */
    public void loadQuestion(String qId) {
        api.getQa(qId)
                .a(i.a.l.a.a.a())
                .b(i.a.r.b.b())
                .a(new i.a.i_2() {
                    @Override
                    public void onSubscribe(i.a.m.b disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        QAEntity qaEntity = (QAEntity) entity;

                        view.showLoadQuestion(qaEntity);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The completion callback runs first so the view stops waiting. The static
                        // useBackupHost is then set true and is never reset here.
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
