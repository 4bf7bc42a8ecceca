/*
 * Lists a lesson's live video programs in a pull-to-refresh RecyclerView and opens replay videos.
 * LiveVideoPresenterImpl loads the list and calls back showLiveVideos and hideLoading.
 * ReplayPresenter calls back showReplayUrl, which turns the first replay URL into a play path and
 * starts VideoPlayActivity. initInjector must run before initView, because initView starts a load
 * through the presenter. The lesson comes from the fragment arguments, and the adapter works
 * directly on liveVideoList.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveProgramAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LiveVideosView;
import app.presenter.LiveVideoPresenterImpl;
import app.presenter.ReplayPresenter;
import app.presenter.ReplayView;
import app.common.Logger;
import app.common.UserManager;
import app.live.listener.ProgramRefreshListener;
import app.live.listener.ProgramItemClickListener;
import app.local.store.LocalVideoUtils;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LiveProgramTableFragment extends BaseFragment implements LiveVideosView, ReplayView {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public final ArrayList<LiveVideosEntity.LiveVideoInfo> liveVideoList = new ArrayList<>();
    /**
     * The adapter shares liveVideoList, so that list must be changed in place and never
     * reassigned.
     */
    public final LiveProgramAdapter adapter = new LiveProgramAdapter(liveVideoList);

    public LiveVideoPresenterImpl presenter;
    public ReplayPresenter replayPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_program_table;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new ProgramRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProgramItemClickListener(this));
        //加载所有节目单
        loadLiveVideos(null);
    }

    @Override
    public void initInjector() {
        // Builds both presenters from the app component's ApiService and fails at once if the
        // component is not ready.
        ComponentSource source = AppHelper.appComponent;
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) source).getApi();
        Preconditions.checkNotNull((Object) api, "Cannot return null from a non-@Nullable component method");
        ApiService api2 = api;
        // The fragment is passed in as the view, so results come back through showLiveVideos and
        // hideLoading.
        this.presenter = new LiveVideoPresenterImpl(this, api2);
        ApiService api3 = ((ComponentImpl) source).getApi();
        Preconditions.checkNotNull((Object) api3, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        this.replayPresenter = new ReplayPresenter(api3, this);
    }


    private void loadLiveVideos(Integer liveVideoId) {
        Bundle bundle = getArguments();
        // Arguments must be present; a missing lesson entry means nothing is requested.
        BaseLessonInfo info = bundle.getParcelable("LiveActivity_EXTRA_LESSON_INFO");
        if (info == null) {
            return;
        }
        // A null id asks for every program of the lesson; a non-null id is handed back in the
        // callback.
        presenter.loadLiveVideos(liveVideoId, (int) info.getId());
    }


    @Override
    public void showLiveVideos(Integer liveVideoId, LiveVideosEntity e) {
        // Code 0 means success; any other code goes to the shared response-error handler.
        if (e.getCode() == 0) {
            List<LiveVideosEntity.LiveVideoInfo> data = e.getData();
            Logger.debug("size:" + data.size());
            // Replaces the list contents in place so the adapter sees the new data.
            if (liveVideoList.size() > 0) {
                liveVideoList.clear();
            }
            liveVideoList.addAll(data);
            adapter.notifyDataSetChanged();
            // After a reload for a given id, the host enrolls that video; the host must be
            // LiveActivity for this cast.
            if (liveVideoId != null) {
                LiveActivity activity = (LiveActivity) getActivity();
                activity.enroll(liveVideoId);
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), e);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner once a request finishes.
        refreshLayout.setRefreshing(false);
    }

    public void showLoading() {
    }

    /**
     * Lets code outside this class reach the private loader, with an optional video id.
     */
    public static void loadLiveVideosFor(LiveProgramTableFragment fragment, Integer liveVideoId) {
        fragment.loadLiveVideos(liveVideoId);
    }

    @Override
    public void showReplayUrl(String websiteId, ReplayUrlEntity e) {
        if (e.getCode() == 0) {
            ReplayUrlEntity.ReplayUrlInfo info = e.getData();
            if (info == null) {
                return;
            }
            List<ReplayUrlEntity.ReplayUrlInfo.OnlyOneUrl> urls = info.getUrl();
            // Only the first URL is used; an empty URL list or null data opens nothing.
            if (urls.size() > 0) {
                // The play path is built from the first URL and the replay id. An empty result
                // shows a toast instead of opening the player.
                String playUrl = LocalVideoUtils.parseUrl(urls.get(0).getPlayURL(), info.getReplayId());
                if (TextUtils.isEmpty(playUrl)) {
                    Toast.makeText(getContext().getApplicationContext(), "播放地址解析失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), VideoPlayActivity.class);
                // Marks the path as a remote M3U8 stream rather than a local file.
                intent.putExtra("videoPath", playUrl);
                intent.putExtra("isLocalVideo", false);
                intent.putExtra("isM3U8", true);
                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
                startActivity(intent);
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), e);
        }
    }

}
