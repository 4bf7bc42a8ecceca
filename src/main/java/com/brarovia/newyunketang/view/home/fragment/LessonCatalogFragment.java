/*
 * Shows a lesson's catalog as an expandable list of chapters and their videos, and asks the host
 * activity to play a tapped video. initInjector obtains a CourseCatalogPresenter through
 * PageBinding. initView then reads the lesson from the arguments, sets up refresh and the list,
 * and calls loadCatalog, which passes the lesson id and device id to the presenter. The view
 * callbacks showCatalog and hideCatalogLoading refill the list and stop the spinner. Storage
 * permission is checked on each video tap and requested through EasyPermissions; a denial triggers
 * a dialog about granting it in settings.
 */
package com.brarovia.newyunketang.view.home.fragment;

import pub.devrel.easypermissions.EasyPermissions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonChapterAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseFragment;

import app.di.component.ComponentSource;
import app.di.component.PageBinding;
import app.di.network.AccountHolder;
import app.di.network.ConfigHolder;
import app.common.UserManager;
import app.local.store.LocalVideoUtils;
import app.presenter.CourseCatalogPresenter;
import app.presenter.CourseCatalogView;
import app.lesson.listener.LessonCatalogRefreshListener;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class LessonCatalogFragment extends BaseFragment implements CourseCatalogView, EasyPermissions.PermissionCallbacks {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public CourseCatalogPresenter presenter;

    public LessonInfoEntity.LessonInfo lessonInfo;
    public int lessonId;
    public String appName;

    /**
     * Both storage permissions are checked and requested together, but the denial handler reacts
     * only to the read entry.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The adapter is built over this list, so showCatalog refills items in place and notifies the
     * adapter instead of replacing it.
     */
    public final ArrayList<MultiItemEntity> items = new ArrayList<>();
    public final RecordLessonChapterAdapter adapter = new RecordLessonChapterAdapter(items);

    /**
     * init view
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_similar_lesson;
    }

    /**
     * init injector
     *
     */
    @Override
    public void initInjector() {
        // appComponent must be set by the time this runs, or this throws at once.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        ConfigHolder configHolder = new ConfigHolder(this);
        AccountHolder accountHolder = new AccountHolder(null);
        Preconditions.checkBuilderRequirement(configHolder, ConfigHolder.class);
        Preconditions.checkBuilderRequirement(accountHolder, AccountHolder.class);
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);

        // PageBinding combines the two holders with the app component, and createPage yields the
        // presenter that loadCatalog calls.
        PageBinding pager = new PageBinding(configHolder, accountHolder, component);

        presenter = pager.createPage();
    }

    /**
     * init view
     *
     * @param view  view
     * @param savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The arguments must carry the lesson under this key. Missing arguments, or a missing
        // entry, throw on this line or the next.
        lessonInfo = getArguments().getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        lessonId = lessonInfo.getId();

        // swipe refresh layout
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new LessonCatalogRefreshListener(this));

        // recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A video row plays in DiscoverDetailActivity (its play broadcast), for an authorised
        // lesson and with storage access granted.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                // Chapter rows are not VideoInfo items and are ignored.
                if (!(adapter.getItem(position) instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo)) return;
                if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                    // Uses request code 110, and the result comes back through
                    // onRequestPermissionsResult. A grant does not replay the tap, so the user
                    // must tap the video again.
                    EasyPermissions.requestPermissions(LessonCatalogFragment.this, appName + "需要读写存储卡的权限来播放视频，请授予", 110, perms);
                    return;
                }
                // Auth must equal 1. A null auth counts as not authorised.
                if (lessonInfo.getAuth() == null || lessonInfo.getAuth() != 1) {
                    Toast.makeText(getContext().getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent("DiscoverDetailActivity_ACTION_PLAY_URL");
                intent.putExtra(DiscoverDetailActivity.EXTRA_PLAY_URL, LocalVideoUtils.decryptCatalogVideoUrl(
                        (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) adapter.getItem(position)));
                // Sent through LocalBroadcastManager, so only receivers in this app's process
                // registered for this action see it.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });


        loadCatalog();
    }

    /**
     * reload catalog
     *
     */
    public final void loadCatalog() {

        // The spinner starts before the id check. With lessonId 0 or below no request is sent, and
        // the spinner runs until hideCatalogLoading is called.
        refreshLayout.setRefreshing(true);

        if(lessonId > 0) {
            presenter.loadCatalog(lessonId, AppHelper.getDeviceId(getContext()));
        }
    }

    /**
     * Forwards to the instance method on the given fragment.
     */
    public static void loadCatalog(LessonCatalogFragment fragment) {
        fragment.loadCatalog();
    }

    /**
     * show catalog
     *
     * @param response response
     */
    @Override
    public void showCatalog(LessonCatalogEntity response) {
        // Any nonzero code goes to UserManager's shared error handling, and the list is left as it
        // was.
        if(response.getCode() == 0){

            response.getData().getAuth();

            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> videoList = response.getData().getVideolist();

            // An empty video list leaves the old items on screen. The list is cleared only when a
            // non-empty one replaces it.
            if(videoList.size() > 0) {
                if(items.size()>0){
                    items.clear();
                }
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo info;
                for(int i=0; i<videoList.size(); i++){
                    info = videoList.get(i);
                    // Each chapter gets its videos as sub-items. A chapter with null data is still
                    // added, but with no children.
                    if(videoList.get(i).getData() != null){
                        for (int j=0; j<videoList.get(i).getData().size(); j++){
                            info.addSubItem(videoList.get(i).getData().get(j));
                        }
                    }
                    items.add(info);
                }
                // The adapter is told about the new chapter list first. Then expandAll inserts
                // each chapter's videos below it, so the catalog opens fully expanded.
                adapter.notifyDataSetChanged();
                if(items.size()>0){
                    adapter.collapse(0);
                }
                adapter.expandAll();

            }

        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), response);
        }
    }

    @Override
    public void hideCatalogLoading() {
        // Stops the spinner started in loadCatalog, and this is the only place in this class that
        // stops it.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Each call shows the dialog at most once, and only for a denied read permission. If read
        // and write are both denied, one dialog appears; if only write is denied, none does.
        if(perms.size() > 0) {
            for(String perm:perms){
                switch (perm){
                    case Manifest.permission.READ_EXTERNAL_STORAGE:{
                        String message = "授予读写存储卡权限失败，请到手机设置中心为"
                                +appName+ "开启存储卡读写权限";
                        TipsDialog dialog = new TipsDialog();
                        Bundle args = new Bundle();
                        args.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
                        args.putString("Tips_Dialog_DIALOG_MSG", message);
                        dialog.setArguments(args);
                        dialog.show(getFragmentManager(), "errorDialog");
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the permissions split by outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
