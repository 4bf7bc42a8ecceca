/*
 * Shows one course's lesson catalog as an expandable list of chapters and their videos. The
 * catalog comes from the presenter when the network is up, or from CacheManager when it is not.
 * The catalogItems list is shared with the adapter, so showCatalog rebuilds it and then notifies
 * the adapter. Aria download events, registered in initViews and unregistered in onDestroy, come
 * back through updateTaskOnRunning and updateTaskOnComplete, which match each task to its row by
 * URL. Playback moves to VideoPlayActivity either after the local-video auth reply for an online
 * video, or through playDownloadedVideo for a file on disk whose local authorization is still
 * fresh.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LessonCatalogAdapter;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.VideoConfig;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.AuthCodePreferences;
import app.common.CacheManager;
import app.common.LessonCache;
import app.common.Logger;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.di.component.PageBinding;
import app.di.network.AccountHolder;
import app.di.network.ConfigHolder;
import app.net.api.ApiService;
import app.presenter.CourseCatalogPresenter;
import app.presenter.CourseCatalogView;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.wifi.server.StoragePaths;
import app.lesson.catalog.DownloadClickListener;
import app.lesson.catalog.LessonCatalogHolder;
import app.store.DownloadDtoStore;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.local.store.LocalVideoUtils;
import app.local.store.VideoConfigLoader;

import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LessonCatalogActivity extends BaseActivity implements CourseCatalogView, LocalVideoAuthView,
        EasyPermissions.PermissionCallbacks {

    public CourseCatalogPresenter presenter;
    public int courseId;
    public String title;

    public RecyclerView recyclerView;

    public TextView titleTV;

    /**
     * The adapter below is built on this same list instance, so a change made here appears only
     * after an adapter notify call.
     */
    public final ArrayList<MultiItemEntity> catalogItems = new ArrayList<>();

    public final LessonCatalogAdapter adapter = new LessonCatalogAdapter(catalogItems);

    /**
     * authInfo and catalogList are replaced on each successful showCatalog, and catalogList is
     * saved into LessonCache before online playback.
     */
    public LessonCatalogEntity.LessonInfo.AuthInfo authInfo;

    public ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogList;

    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public String appName;

    public String json = "";

    public final VideoConfigLoader helper = new VideoConfigLoader();

    public LoadingDialog loadingDialog;

    public Handler handler;

    public LocalVideoAuthPresenterImpl localAuthPresenter;

    /**
     * videoConfig and videoPath are read only in showLoadLocalVideoAuthInfo, which needs both set
     * before the auth reply arrives.
     */
    public VideoConfig videoConfig;
    public String videoPath;

    public SharedPreferences preferences;

    @Override
    public void hideCatalogLoading() {

    }

    /**
     * Finds the row whose decrypted video URL, with its query string cut off, equals the task key
     * with its query cut off and URL-decoded, then hands the task to the adapter at that index.
     * Every row is scanned, so the last match wins, and with no match the index stays 0. Example:
     * the key "v%201.mp4?t=9" becomes "v 1.mp4" and matches a row whose URL is "v 1.mp4?sig=x".
     */
    public void updateTaskOnRunning(DownloadTask task) {
        String key = task.getKey();
        int position = 0;
        for (int i = 0; i < catalogItems.size(); i++) {
            MultiItemEntity item = catalogItems.get(i);
            // Only video rows are compared; chapter rows have no video URL.
            if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String path = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                String[] s = path.split("\\?");
                try {
                    // UTF-8 is a charset every Java runtime must support, so the catch branch is
                    // not expected to run.
                    String url = URLDecoder.decode(key.split("\\?")[0], "UTF-8");
                    if (url.equals(s[0])) {
                        position = i;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        adapter.putDownloadTask(position, task);
    }

    /**
     * Uses the same URL matching as updateTaskOnRunning, here for a finished task, so the adapter
     * gets the final task for that row.
     */
    public void updateTaskOnComplete(DownloadTask task) {
        String key = task.getKey();
        int position = 0;
        for (int i = 0; i < catalogItems.size(); i++) {
            MultiItemEntity item = catalogItems.get(i);
            if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String path = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                String[] s = path.split("\\?");
                try {
                    String url = URLDecoder.decode(key.split("\\?")[0], "UTF-8");
                    if (url.equals(s[0])) {
                        position = i;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        adapter.putDownloadTask(position, task);
    }

    /**
     * Fails with NullPointerException when AppHelper.appComponent is null, before any module is built.
     */
    @Override
    public void initInjector() {
        ComponentSource appComponent = AppHelper.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        ConfigHolder catalogModule = new ConfigHolder(this);
        AccountHolder authModule = new AccountHolder(this);
        Preconditions.checkBuilderRequirement(catalogModule, ConfigHolder.class);
        Preconditions.checkBuilderRequirement(authModule, AccountHolder.class);
        Preconditions.checkBuilderRequirement(appComponent, ComponentSource.class);
        // Both holders take this activity. The component then yields the catalog presenter, and
        // its page module supplies the view that goes to the local-auth presenter together with
        // the API service.
        PageBinding component = new PageBinding(catalogModule, authModule, appComponent);
        // presenter must be set before loadData reaches presenter.loadCatalog.
        presenter = component.createPage();
        LocalVideoAuthView authView = Preconditions.checkNotNull(component.pageModule.account, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) component.componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        localAuthPresenter = new LocalVideoAuthPresenterImpl(authView, apiService);
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_lesson_catalog;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        title = getIntent().getStringExtra("LessonCatalogActivity_TITLE");
        // A missing course-id extra gives -1, which loadData rejects with a toast.
        courseId = getIntent().getIntExtra("LessonCatalogActivity_COURSE_ID", -1);
        titleTV.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new LessonCatalogHolder(this));
        adapter.setOnItemChildClickListener(new DownloadClickListener(this));
        loadData();

        preferences = getPreferences(Context.MODE_PRIVATE);

        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction("DownloadService_ACTION_DOWNLOAD_URL");
        // Starts the download service with its URL action each time the page is built.
        startService(intent);

        // Registers this activity with Aria for download events. onDestroy unregisters it, so the
        // two calls must stay paired.
        Aria.download(this).register();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new main-thread handler is created on each onStart, replacing the previous one. It
        // turns message codes 1100, 2018 and 2017 into short toasts and ignores any other code.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1100:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 2018:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_SHORT).show();
                        break;
                    case 2017:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Ids of zero or below stop here. When NetworkUtils.isConnected() is false, CacheManager.fetch replaces the
     * presenter call, and a null result shows nothing.
     */
    public final void loadData() {
        if (courseId <= 0) {
            Toast.makeText(getApplicationContext(), "course id error", Toast.LENGTH_LONG).show();
            return;
        }

        if (!NetworkUtils.isConnected()) {
            // Example: offline course 42 uses the cache key
            // "42index.php?app=api&mod=Video&act=getCourseVideo", with the id placed directly in
            // front of the path.
            String url = courseId + "index.php?app=api&mod=Video&act=getCourseVideo";
            LessonCatalogEntity entity;
            if ((entity = CacheManager.getInstance().fetch(url, LessonCatalogEntity.CREATOR)) != null)
                showCatalog(entity);
            return;
        }
        presenter.loadCatalog(courseId, AppHelper.getDeviceId(this));
    }

    @Override
    public void showCatalog(LessonCatalogEntity entity) {
        // A non-zero code goes to UserManager for error handling and leaves the current rows
        // untouched.
        if (entity.getCode() == 0) {
            // 如果请求成功
            json = entity.getJson();
            authInfo = entity.getData().getAuth();
            catalogList = entity.getData().getVideolist();
            // An empty video list also leaves the previous rows in place, because the clear
            // happens only inside this branch.
            if (catalogList.size() > 0) {
                // 如果课程包含录播课程
                if (catalogItems.size() > 0) {
                    catalogItems.clear();
                }
                for (int i = 0; i < catalogList.size(); i++) {
                    // 每个LessonCatalogInfo
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo item = catalogList.get(i);
                    // Each chapter gets its videos as sub-items. A chapter with null data is still
                    // added, just with no children.
                    if (catalogList.get(i).getData() != null) {
                        for (int j = 0; j < catalogList.get(i).getData().size(); j++) {
                            // 添加视频列表
                            item.addSubItem(catalogList.get(i).getData().get(j));
                        }
                    }
                    catalogItems.add(item);
                }
                adapter.notifyDataSetChanged();
                // Only the first chapter is expanded after a load.
                if (catalogItems.size() > 0) {
                    adapter.expand(0);
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    /**
     * Uses the same argument keys as the tips dialog in onPermissionsDenied. A null listener
     * leaves the dialog's own listener unchanged.
     */
    public final void showMultiChoiceDialog(String title, String message, MultiChoiceDialog.ChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", title);
        bundle.putString("Tips_Dialog_DIALOG_MSG", message);
        dialog.setArguments(bundle);
        if (listener != null)
            dialog.listener = listener;
        dialog.show(getSupportFragmentManager(), "tips");
    }

    public final void showLoadingDialog() {
        // Each call creates a new dialog and overwrites this field, so
        // loadLocalVideoAuthInfoComplete dismisses only the latest one.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (perms.size() > 0) {
            for (String perm : perms) {
                // Only a denied read permission shows the dialog; a denied write permission on its
                // own shows nothing. The message includes appName, which the view binding fills
                // from the app-name resource.
                if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String message = new StringBuilder("授予读写存储卡权限失败，请到手机设置中心为").append(appName).append("开启存储卡读写权限").toString();
                    TipsDialog dialog = new TipsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
                    bundle.putString("Tips_Dialog_DIALOG_MSG", message);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "errorDialog");
                }
            }
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // The field is null if showLoadingDialog was never called.
        if (this.loadingDialog != null)
            this.loadingDialog.dismiss();

    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity entity) {
        // On success the first auth entry is used. Its auth code is decrypted into JSON with the
        // device id and videoConfig's file sign and seed. The KeyDto string from that JSON is run
        // through computeFileKey, and the result is sent as the key extra. A non-numeric file sign
        // makes Integer.parseInt throw.
        if (entity.getCode() == 0) {
            // 如果请求成功
            if (entity.getData() != null && entity.getData().size() > 0) {
                LocalVideoAuthEntity.LocalVideoAuthInfo info = entity.getData().get(0);
                String json = NativeFile.decryptAuthCode(info.getAuthCode(), AppHelper.getDeviceId(getApplicationContext()), Integer.parseInt(videoConfig.getConfig().getFileSign()), videoConfig.getConfig().getRandomSeed_Enc());
                GsonBuilder parser = new GsonBuilder();
                KeyDto keyDto = parser.create().fromJson(json, KeyDto.class);
                String key = keyDto.getStr();
                key = LocalVideoUtils.computeFileKey(key, videoConfig.getConfig());
                Intent intent = new Intent();
                intent.setClass(this, VideoPlayActivity.class);
                intent.putExtra("isLocalVideo", false);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("lessonId", courseId);
                intent.putExtra("videoId", info.getId().intValue());
                intent.putExtra("key", key);
                intent.putExtra("videoConfig", videoConfig);
                // The online catalog is stored in LessonCache before the player starts, with this
                // flag set to true; playDownloadedVideo sends false instead.
                LessonCache.getInstance().saveOnlineVideos(catalogList);
                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    /**
     * The video counts as downloaded when its record for the query-less URL is complete. When
     * there is no record, a cache file named AppHelper.getFileName(url) counts only if its size equals
     * video.getSize(). Otherwise the method toasts and returns.
     */
    public final void playDownloadedVideo(String url, LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video) {
        DownloadDtoStore store = DownloadDtoStore.getInstance();
        // The download record is looked up by the video's own URL without its query, while the
        // cache-file name comes from the url argument, so the two lookups can use different
        // strings.
        String downloadUrl = video.getUrl().split("\\?")[0];
        DownloadDto dto = store.getDownloadDto(downloadUrl);
        String[] files = LocalVideoUtils.listCacheFiles();
        boolean isDownloaded = false;
        // With a download record present, isDownloaded stays false, and the record's complete flag
        // alone decides below: a complete record passes, an incomplete one toasts.
        if (dto == null && files != null) {
            for (String file : files) {
                String cachedFileEncodeName = AppHelper.getFileName(url);
                if (file.equals(cachedFileEncodeName)) {
                    long size = LocalVideoUtils.getCachedFileSize(file);
                    if (size == video.getSize()) {
                        isDownloaded = true;
                        break;
                    }
                }
            }
        }
        if (!isDownloaded) {
            if (dto == null) {
                Toast.makeText(getApplicationContext(), "请联网后再试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!dto.getCompete()) {
                    Toast.makeText(getApplicationContext(), "请联网后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        Logger.log("当前文件下载过，请求直接播放");
        // A missing saved time reads as 0, so the elapsed time is always over the limit. Example:
        // a time saved at 1000 ms is refused once the clock passes 86401000 ms.
        long deadline = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE).getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0);
        // 本地授权有效期为24小时
        if (System.currentTimeMillis() - deadline > 86400000L) {
            String message = "本地授权已过期，请联网重新获取授权信息。";
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        // 本地有缓存
        String videoPath = StoragePaths.downloadDir + (dto != null ? dto.getLocalName() : AppHelper.getFileName(url));
        LocalVideoDto localVideoDto = LocalVideoStore.getInstance().getLocalVideoByPath(videoPath);
        if (localVideoDto == null) return;
        // The video's file sign, cast to int, is the lesson id used to find the stored lesson.
        // Either lookup returning null ends the method without a message.
        LocalLessonDto lesson = LocalLessonStore.getInstance().getLocalLessonByLessonId((int) localVideoDto.getFileSign());
        if (lesson == null) return;
        String code = lesson.getAuthCode();
        Config config = new Config();
        // config is passed to NativeFile.getFileByte before its file sign and seed are read for
        // decryption and key computation.
        NativeFile.getFileByte(localVideoDto.getPath(), config);
        // When AuthCodePreferences already holds an auth code, the lesson's stored code is used as
        // it is. Otherwise the code is decrypted to JSON and its KeyDto string is taken.
        if (!AuthCodePreferences.getInstance().hasAuthCode()) {
            String json = NativeFile.decryptAuthCode(code, AppHelper.getDeviceId(this), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
            GsonBuilder parser = new GsonBuilder();
            KeyDto keyDto = parser.create().fromJson(json, KeyDto.class);
            code = keyDto.getStr();
        }
        String key = LocalVideoUtils.computeFileKey(code, config);
        List<LocalLessonDto> lessons = new ArrayList<>();
        lessons.add(lesson);
        Intent intent = new Intent();
        intent.setClass(this, VideoPlayActivity.class);
        intent.putExtra("lessonId", (int) localVideoDto.getFileSign());
        intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
        intent.putExtra("videoPath", localVideoDto.getPath());
        intent.putExtra("isLocalVideo", true);
        intent.putExtra("key", key);
        startActivity(intent);
    }

}
