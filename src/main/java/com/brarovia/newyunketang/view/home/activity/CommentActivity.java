/*
 * Screen where the user rates a lesson with stars and writes a comment for it. initInjector builds
 * the presenter from the app component, and initViews spaces the stars and shows the label for the
 * current rating. The send button posts the comment through the presenter's ApiService on an IO
 * thread. showCommentResult shows the server's message and closes the screen only when the server
 * confirms.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseActivity;
import app.common.Logger;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.CommentObserver;
import app.presenter.CommentPresenterImpl;
import app.presenter.CommentView;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentActivity extends BaseActivity implements CommentView {
    /**
     * Labels indexed by star count minus one, filled by the view binding from a string array
     * resource.
     */
    public String[] starName;
    public RatingStarView ratingStarView;

    public TextView ratingNameTV;

    public EditText commentContentET;

    public CommentPresenterImpl presenter;

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        // Leaves 6 equal gaps around and between 5 stars. Example: width 1080 px, height 120 px
        // gives 600 px of stars. Then (1080 - 600) / 6 = 80, and the next line gives 80 / 3 = 26 at
        // density 3.
        int ma = (ScreenUtils.getScreenWidth() - ratingStarView.getHeight() * 5) / 6;
        // Dividing the pixel gap by screen density turns it into a density-independent value
        // before it is passed to setStarMargin.
        ma = (int) (ma / AppHelper.application.getResources().getDisplayMetrics().density);
        ratingStarView.setStarMargin(ma);
        updateRatingName();
    }

    @Override
    public void initInjector() {
        // AppHelper.appComponent must be set before this activity is injected; otherwise this
        // throws NullPointerException.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        presenter = new CommentPresenterImpl(api, this);
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_comment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.send:
                // Input made only of whitespace counts as empty: it shows a toast and sends
                // nothing.
                String content = commentContentET.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getApplicationContext(), "请输入评论的内容", Toast.LENGTH_SHORT).show();
                    break;
                }

                // A missing lesson id defaults to 0. The lesson type string from the intent is
                // parsed by LessonType.parseLessonType.
                int lessonId = getIntent().getIntExtra("CommentActivity_EXTRA_LESSON_ID", 0);
                String lessonType = getIntent().getStringExtra("CommentActivity_EXTRA_LESSON_TYPE");
                LessonType type = LessonType.parseLessonType(lessonType);
                // The rating is truncated, so 3.5 stars sends 3.
                int rating = (int) ratingStarView.getRating();
                // The server's type number is the enum ordinal plus one, so the first LessonType
                // constant sends 1. The request runs on an IO thread, and a CommentObserver tied
                // to the presenter observes its result on the main thread.
                presenter.apiService.addComment(lessonId, type.ordinal() + 1, content, rating)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CommentObserver(presenter));
                break;

            case R.id.rating:
                // Tapping the stars refreshes the label for the new rating.
                updateRatingName();
                break;
        }
    }

    public final void updateRatingName() {
        // Rating 1 maps to starName[0]. The rating must lie between 1 and starName.length, or the
        // array index is out of range.
        int position = (int) ratingStarView.getRating() - 1;
        Logger.log("设置星星position:" + position, "rating:" + ratingStarView.getRating());
        ratingNameTV.setText(starName[position]);
    }

    @Override
    public void showCommentResult(SendLessonCommentEntity restInfo) {
        // The server message is shown in every case. A non-zero code goes to UserManager's error
        // handling, and code 0 closes the screen only if isData() is true.
        Toast.makeText(getApplicationContext(), restInfo.getMsg(), Toast.LENGTH_SHORT).show();
        if (restInfo.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), restInfo);
        } else {
            if (restInfo.isData())
                finish();
        }
    }

    @Override
    public void finishSending() {

    }
}
