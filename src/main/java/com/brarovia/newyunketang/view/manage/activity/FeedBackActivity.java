/*
 * Collects a contact string, the feedback text and a growing list of image paths, and passes them
 * with the device id and model name to FeedbackPresenter on submit. openAlbumFor starts a gallery
 * pick, and the picked image comes back through onActivityResult as a file path appended to the
 * shared list. showFeedbackResult closes the screen on code 0 and otherwise passes the response to
 * UserManager's error handling.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.manage.listener.FeedBackItemListener;
import app.manage.listener.FeedBackListener;
import app.presenter.FeedbackPresenter;
import app.presenter.FeedbackView;

import java.io.File;
import java.util.ArrayList;

/**
 * Feedback: contact, text and picked images, sent through FeedbackPresenter.
 */
public class FeedBackActivity extends BaseActivity implements FeedbackView {

    /**
     * The request code that ties the gallery pick to the result check in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 100;

    /**
     * Passed to FeedBackAdapter at construction and also sent on submit. onActivityResult appends
     * to it and then notifies the adapter.
     */
    public final ArrayList<String> images = new ArrayList<>();
    public final FeedBackAdapter adapter = new FeedBackAdapter(images);
    public FeedbackPresenter presenter;
    public EditText contactET;
    public EditText contentET;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initInjector() {
        presenter = new FeedbackPresenter(this, AppHelper.appComponent.getApi());
    }

    @Override
    public void initViews() {
        contactET = findViewById(R.id.contact);
        contentET = findViewById(R.id.content);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // Four images per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnAddListener(new FeedBackItemListener(this));
        adapter.setOnDeleteListener(new FeedBackListener(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only content stops the submit with a toast, while the
                // contact may be empty. The trimmed text only decides validity; the untrimmed text
                // is what gets sent.
                if (contentET.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The images list holds local file paths at this point, together with the device
                // id and Build.MODEL.
                presenter.submitFeedback(contactET.getText().toString(), contentET.getText().toString(),
                        d.v.AppHelper.getDeviceId(getApplicationContext()), Build.MODEL, images);
            }
        });
    }

    public static void openAlbumFor(FeedBackActivity activity) {
        // ACTION_PICK on the external images content URI asks a gallery app for one image, and the
        // result returns under REQUEST_ALBUM.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = UriUtils.uri2File(data.getData());
            // If uri2File cannot resolve the content URI to a local file, nothing is added.
            if (file != null) {
                // Duplicates are not filtered, so picking the same photo twice adds its path
                // twice.
                images.add(file.getPath());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFeedbackResult(BaseEntity entity) {
        // Code 0 means success: the response message is toasted and the screen closes. Any other
        // code goes to UserManager together with the whole entity.
        if (entity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading() {
    }
}
