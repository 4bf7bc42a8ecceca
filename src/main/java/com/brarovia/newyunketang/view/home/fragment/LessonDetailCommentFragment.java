/*
 * Requests one page of comments at a time through the presenter's api. The call runs on the io
 * scheduler and the result is delivered on the main thread to a LessonCommentObserver.
 * showComments takes a response and either replaces or appends the adapter's rows. pageIndex is
 * the shared cursor: a refresh resets it to 1, a failed response steps it back, and a call with
 * refresh false fetches whatever page it currently holds. The lesson id and type come from the
 * arguments and are reused both for fetching and for opening CommentActivity.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.adapter.CommentAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.lesson.listener.LessonDetailCommentLoadMoreListener;
import app.lesson.listener.LessonDetailCommentRefreshListener;
import app.presenter.LessonCommentObserver;
import app.presenter.LessonCommentPresenter;
import app.presenter.LessonCommentView;
import d.v.AppHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lesson detail tab 2: the lesson's comments from Comment&GetComment, 10 a page, pulled to
 * refresh and loaded on scroll; "写评价" opens CommentActivity for this lesson.
 */
public class LessonDetailCommentFragment extends BaseFragment implements LessonCommentView {

    public SwipeRefreshLayout refreshLayout;
    public final ArrayList<LessonCommentEntity.CommentScoreInfo.CommentInfo> comments = new ArrayList<>();
    public final CommentAdapter commentAdapter = new CommentAdapter(comments);
    public LessonCommentPresenter presenter;
    /**
     * A 1-based page cursor, shared by loadComments and showComments.
     */
    public int pageIndex = 1;
    public int lessonId;
    public String lessonType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_detail_comment;
    }

    @Override
    public void initInjector() {
        presenter = new LessonCommentPresenter(this, AppHelper.appComponent.getApi());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The fragment must be created with arguments. A missing id key reads as 0 and a missing
        // type key as null.
        lessonId = getArguments().getInt("LessonDetailCommentFragment_EXTRA_LESSON_ID");
        lessonType = getArguments().getString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(commentAdapter);
        commentAdapter.setEnableLoadMore(true);
        // Load-more is bound to this recycler so the library can trigger it near the end of the
        // list. The listener is given this fragment so it can call back into it.
        commentAdapter.setOnLoadMoreListener(new LessonDetailCommentLoadMoreListener(this), recycler);
        refreshLayout.setOnRefreshListener(new LessonDetailCommentRefreshListener(this));
        view.findViewById(R.id.write_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("CommentActivity_EXTRA_LESSON_ID", lessonId);
                intent.putExtra("CommentActivity_EXTRA_LESSON_TYPE", lessonType);
                startActivity(intent);
            }
        });
        // The first page is requested as soon as the views exist. Passing true also resets
        // pageIndex to 1.
        loadComments(this, true);
    }

    /**
     * A refresh starts again from page 1; otherwise pageIndex (raised by the load-more listener)
     * is fetched. The server's type is LessonType's ordinal plus 1, as CommentActivity sends it.
     */
    public static void loadComments(LessonDetailCommentFragment fragment, boolean refresh) {
        // For example, at pageIndex 3 a refresh requests page 1, while a non-refresh call requests
        // page 3 unchanged.
        if (refresh) {
            fragment.pageIndex = 1;
        }
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the observer touch views. The page size of 10 must match the end-of-data check in
        // showComments.
        fragment.presenter.api.getComments(fragment.lessonId, LessonType.parseLessonType(fragment.lessonType).ordinal() + 1, fragment.pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LessonCommentObserver(fragment.presenter));
    }

    public void showComments(LessonCommentEntity entity) {
        // A non-zero code or missing data undoes the page step, so the next load asks for the same
        // page again; for example, page 3 failing goes back to 2. Page 1 is never lowered.
        if (entity.getCode() != 0 || entity.getData() == null) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        List<LessonCommentEntity.CommentScoreInfo.CommentInfo> list = entity.getData().getList();
        // A null list is handled as empty, so page 1 clears the rows and the end check below
        // fires.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (pageIndex == 1) {
            // Page 1 replaces all rows with a copy of the list; later pages are appended.
            commentAdapter.setNewData(new ArrayList<>(list));
        } else {
            commentAdapter.addData(list);
        }
        // A short page means there is no more data. For example, 7 comments ends loading with the
        // footer hidden, while a full page of 10 leaves load-more active.
        if (list.size() < 10) {
            commentAdapter.loadMoreEnd(true);
        }
    }
}
