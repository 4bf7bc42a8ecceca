package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import app.common.UserManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;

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

public class UploadHeadPresenter implements UploadHeadPresenterContract {
    public UploadHeadView view;
    public ApiService api;

    public UploadHeadPresenter(UploadHeadView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static UploadHeadView getView(UploadHeadPresenter presenter) {
        return presenter.view;
    }

    /**
     * Uploads one image as a single-element part list under the field name filedata.
     */
    public void uploadHead(File headFile) {
        // The token and secret come from the current user, who must be set before this is called.
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        List<MultipartBody.Part> mImages = new ArrayList<>();

        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, headFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("filedata", headFile.getName(), requestBody);
        mImages.add(part);

        api.uploadHead(userInfo.getOauth_token(), userInfo.getOauth_token_secret(), mImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadHeadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadHeadEntity entity) {
                        getView(UploadHeadPresenter.this).showUploadResult(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading runs on both outcomes; an error also sets
                        // NetworkModule.useBackupHost, and nothing here clears it.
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
