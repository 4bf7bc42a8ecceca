/*
 * Shows the lessons the user has watched in a two-column grid, built from local-video
 * authorisation data fetched for those lessons. initViews reads the watched-lesson records from
 * the greenDAO store, newest first, and joins their distinct lesson ids into a comma-separated
 * string. It then asks the local-video-auth presenter for those lessons. The presenter answers
 * through showLoadLocalVideoAuthInfo, which refills the adapter's list, and
 * loadLocalVideoAuthInfoComplete, which stops the refresh spinner. initViews uses the presenter
 * that initInjector creates, so initInjector has to have run first.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.StudyAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.manage.listener.StudyItemClickListener;
import app.common.UserManager;
import app.net.api.ApiService;
import app.presenter.LessonInfoPresenter;
import app.presenter.LessonInfoView;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.store.ViewLessonStore;

import d.v.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

@Deprecated
public class StudyActivity extends BaseActivity implements LessonInfoView, LocalVideoAuthView {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public LessonInfoPresenter lessonPresenter;
    public LocalVideoAuthPresenterImpl localVideoAuthPresenter;

    /**
     * This list is given to the adapter when the adapter is built. The callbacks below only mutate
     * this same instance and then notify the adapter.
     */
    public final ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> localVideoAuthInfos = new ArrayList<>();

    public final StudyAdapter adapter = new StudyAdapter(localVideoAuthInfos);
    public int pageIndex;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_study;
    }

    @Override
    public void initInjector() {
        // Fails at once with a NullPointerException if the application component has not been
        // created yet.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        // Each presenter receives its own getApi result and is checked for null before it is
        // built. The same steps repeat below for the lesson presenter.
        ApiService authApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(authApiService, "Cannot return null from a non-@Nullable component method");
        localVideoAuthPresenter = new LocalVideoAuthPresenterImpl(this, authApiService);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService lessonApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(lessonApiService, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new LessonInfoPresenter(this, lessonApiService);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StudyItemClickListener(this));
        // The spinner stays on until loadLocalVideoAuthInfoComplete turns it off.
        refreshLayout.setRefreshing(true);

        pageIndex = 1;
        // Watched lessons, newest first
        QueryBuilder<ViewLessonDto> queryBuilder = ViewLessonStore.getInstance().daoSession.queryBuilder(ViewLessonDto.class);

        // Records without a lesson id are left out, and ordering by Time descending puts the most
        // recently watched lesson first.
        queryBuilder.where(ViewLessonDtoDao.Properties.LessonId.isNotNull());
        queryBuilder.orderDesc(ViewLessonDtoDao.Properties.Time);
        List<ViewLessonDto> viewLessonList;
        viewLessonList = queryBuilder.list();
        // If no records exist, this stays empty and the request below is still sent with an empty
        // id string.
        String lessonIds = "";
        if (viewLessonList != null && viewLessonList.size() > 0) {
            // Comma-separated lesson ids without duplicates
            StringBuilder builder = new StringBuilder();
            for (ViewLessonDto dto : viewLessonList) {
                int id = (int) dto.getLessonId();
                // Putting a comma in front of the built text and searching for ",id," matches
                // whole ids only. Example: with builder "12,3," the search text is ",12,3,". An id
                // of 2 looks for ",2,", finds nothing and is appended; an id of 12 finds ",12,"
                // and is skipped.
                if (!("," + builder).contains("," + id + ",")) {
                    builder.append(id).append(",");
                }
            }
            // Every appended id ends with a comma, and the first record is always appended, so
            // this removes the trailing comma. Example: "12,3," becomes "12,3".
            if (builder.charAt(builder.length() - 1) == ',') {
                builder.deleteCharAt(builder.length() - 1);
            }
            lessonIds = builder.toString();
        }
        // No download task is involved on this screen, so null is passed. The presenter reports
        // back through the two callbacks below.
        localVideoAuthPresenter.loadLocalVideoAuth(null, lessonIds,
                AppHelper.getDeviceId(this), lessonIds);
    }

    @Override
    public void hideLessonInfoLoading() {
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity entity) {
        // The list is replaced only when the code is 0. For any other code the old items stay, but
        // the adapter is notified either way.
        if (entity.getCode() == 0L) {
            if (localVideoAuthInfos.size() > 0) {
                localVideoAuthInfos.clear();
            }
            localVideoAuthInfos.addAll(entity.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // The spinner is only switched off when it is showing.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    public void onClick(View view) {
        // Only the back button is wired to this handler; any other id does nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showLessonInfo(LessonInfoEntity entity) {
        // A successful lookup opens the lesson detail screen with the lesson data under this extra
        // key. Any other code goes to the shared error handler.
        if (entity.getCode() == 0L) {
            Intent intent = new Intent(this, DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO",
                    entity.getData());
            startActivity(intent);
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }
}
