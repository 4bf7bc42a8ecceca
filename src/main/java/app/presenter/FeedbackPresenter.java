/*
 * Submits user feedback by turning each image path into a multipart part and adding the current
 * user's OAuth token and secret. The request runs on the IO scheduler, and its result is delivered
 * on the Android main thread. The response goes to FeedbackView.showFeedbackResult, and
 * hideLoading runs after success or failure; a failure also sets NetworkModule.useBackupHost.
 */
package app.presenter;

import android.util.Log;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import app.common.UserManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter implements FeedbackPresenterContract {
    public FeedbackView view;
    public ApiService api;

    public FeedbackPresenter(FeedbackView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static FeedbackView getView(FeedbackPresenter presenter) {
        return presenter.view;
    }

    public void submitFeedback(String content_type, String remark, String myUserId, String textContent, ArrayList<String> imagePaths) {
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        //upload file
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts are named by index, so paths a.jpg and b.png become fields file0 and file1, each
        // keeping its own file name; an empty list adds no parts.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            MediaType mediaType = MediaType.parse("multipart/form-data");
            // The body wraps the File itself, so the file's bytes are read only when the request
            // body is written, not at this point.
            RequestBody requestBody = RequestBody.create(mediaType, file);
            parts.add(MultipartBody.Part.createFormData("file" + i, file.getName(), requestBody));
        }
        api.submitFeedback(content_type, remark, userInfo.getOauth_token(), userInfo.getOauth_token_secret(),
                myUserId, textContent, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView(FeedbackPresenter.this).showFeedbackResult(baseEntity);
                        Log.d("FeedBackPresenter", "onNext: " + baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx never calls onComplete after onError, so it is invoked here to run
                        // hideLoading on failure as well.
                        onComplete();
                        Log.d("FeedBackPresenter", "onError: " + e.getMessage());
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        Log.d("FeedBackPresenter", "onComplete: ");
                    }
                });
    }
}
