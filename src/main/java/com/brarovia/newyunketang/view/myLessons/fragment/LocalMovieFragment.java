/*
 * Shows imported local encrypted video lessons as a list and handles importing and authorizing
 * more of them. initView sets up the adapter over localLessons and loads stored lessons through
 * loadLocalLessons. It may also queue a file the host activity was opened with, and it offers
 * auto-import of cached videos. The import menu either starts a search through SearchService and
 * SearchServiceConnection, or opens the USB or Wi-Fi import screens. parseSelectedFiles turns
 * selectedPaths into lessons grouped by fileSign. It then authorizes them offline from a stored
 * auth code, or through the two presenters, whose replies come back through this fragment's view
 * callbacks. localLessons, selectedPaths and the isBackgroundCheck flag are shared across these
 * paths, and a local broadcast receiver is registered in onStart and unregistered in onDestroy.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.UriUtils;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.LocalVideoAdapter;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.presenter.LocalVideoAuthView;
import app.presenter.QuestionView;
import app.presenter.QuestionPresenterImpl;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.common.Logger;
import app.common.AuthCodePreferences;
import app.common.UserManager;
import app.myLessons.listeners.SearchServiceConnection;
import app.myLessons.listeners.KeyDtoListToken;
import app.myLessons.listeners.AutoImportDialogListener;
import app.myLessons.listeners.LocalMovieRefreshListener;
import app.myLessons.listeners.LocalMovieItemClickListener;
import app.myLessons.listeners.TipsDismissListener;
import app.local.store.LocalVideoUtils;
import app.store.LocalLessonStore;
import app.store.VideoKeyStore;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.internal.Preconditions;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both presenter view interfaces so auth and question replies land here, and the
 * permission callbacks for storage access.
 */
public class LocalMovieFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, LocalVideoAuthView, QuestionView {

  public ImageView addIV;
  public RecyclerView recyclerView;
  public SmartRefreshLayout swipeRefreshLayout;
  /**
   * Built in initInjector. Used for the server auth check from parseSelectedFiles and from the
   * update broadcast.
   */
  public LocalVideoAuthPresenterImpl importPresenter;
  /**
   * A QuestionPresenterImpl whose loadQuestion receives comma-joined video keys; showLoadQuestion
   * saves its reply data into VideoKeyStore.
   */
  public QuestionPresenterImpl authPresenter;
  /**
   * Set by showSearchDialog to the non-cancelable progress dialog of the running search.
   */
  public TipsDialog tipsDialog;

  /**
   * Built in initView over localLessons. Code here calls notifyDataSetChanged after each change to
   * that list.
   */
  public LocalVideoAdapter adapter;

  /**
   * Candidate file paths for import. parseSelectedFiles removes entries that fail to parse or have
   * a struct version below 2, and a second pass in it rereads what is left. Nothing in this class
   * clears it.
   */
  public final ArrayList<String> selectedPaths = new ArrayList<>();
  /**
   * Refilled in place by clear then addAll. Its lesson ids and random seeds are joined into each
   * server auth request.
   */
  public final ArrayList<LocalLessonDto> localLessons = new ArrayList<>();

  /**
   * Connection passed to bindService in showSearchDialog.
   */
  public ServiceConnection searchConnection;
  public SearchService.SearchBinder searchBinder;
  public EmptyViewHolder emptyViewHolder;

  /**
   * Turns selectedPaths into lessons and starts authorization. An empty selection only shows a
   * nothing-found dialog. Otherwise each file header is read into a Config, and only files that
   * parse with struct version 2 or higher become videos. These are sorted and grouped by fileSign
   * into lessons that replace localLessons. Lessons are then authorized offline or through the
   * server.
   */
  public static void parseSelectedFiles(LocalMovieFragment fragment) {
    if (fragment.selectedPaths.size() == 0) {
      fragment.showErrorDialog("搜索完毕，没有搜索到任何vep视频文件");
      return;
    } else {
      if (fragment.localLessons.size() > 0) {
        fragment.localLessons.clear();
      }
      ArrayList<LocalLessonDto> lessons = fragment.localLessons;
      Collection<String> paths = fragment.selectedPaths;
      // Resets the shared failure flag and log so later dialogs report only this run. Clearing
      // isBackgroundCheck lets this import's failure dialog show.
      LocalVideoUtils.hasFailImportFile = false;
      fragment.isBackgroundCheck = false;
      if (LocalVideoUtils.removedLog.length() > 0) {
        StringBuilder removedLog = LocalVideoUtils.removedLog;
        removedLog.delete(0, removedLog.length());
      }
      List<LocalLessonDto> lessonDtos = new ArrayList<>();
      List<LocalVideoDto> videoDtos = new ArrayList<>();
      Iterator<String> pathIterator = paths.iterator();
      while (pathIterator.hasNext()) {
        String path = pathIterator.next();
        Config config = new Config();
        // The last element is the file name, used only in log and removedLog text.
        String[] parts = path.split("/");
        try {
          Logger.log(new Object[]{"解析开始:  文件：" + parts[parts.length - 1]});
          // Fills config from the file header; a file that throws is skipped with no removedLog
          // entry and is removed from selectedPaths.
          NativeFile.getFileByte(path, config);
        } catch (Exception e) {
          e.printStackTrace();
          // paths is fragment.selectedPaths itself, so this removal also shrinks the list that the
          // key pass below rereads.
          pathIterator.remove();
          continue;
        }
        // 低于2的加密版本无法解析，从待导入列表中移除
        if (config.getStructVersion() < 2) {
          Logger.log(new Object[]{"解析失败:加密版本为" + config.getStructVersion()
              + "  文件：" + parts[parts.length - 1]});
          LocalVideoUtils.removedLog.append(parts[parts.length - 1]).append(":\t解析失败").append("\n");
          LocalVideoUtils.hasFailImportFile = true;
          pathIterator.remove();
          continue;
        }
        LocalVideoDto videoDto = new LocalVideoDto();
        videoDto.setConfig(config);
        videoDto.setPath(path);
        videoDto.setVideoName(path.substring(path.lastIndexOf("/") + 1));
        // fileSign comes from the header as text. Integer.parseInt throws NumberFormatException on
        // a non-numeric value, and this method does not catch it.
        videoDto.setFileSign(Integer.parseInt(config.getFileSign()));
        videoDtos.add(videoDto);
        Logger.log(new Object[]{"解析成功:加密版本" + config.getStructVersion()
            + "  文件：" + parts[parts.length - 1] + "  fileSign" + config.getFileSign()});
      }
      // 按fileSign排序后，将同一课程的视频归到一起
      Collections.sort(videoDtos);
      // A new lesson starts whenever a sign differs from the previous video's, and repeats are
      // appended by searching lessonDtos for that id. Example: sorted signs 7, 7, 9 give lesson 7
      // with two videos and lesson 9 with one.
      int lastSign = -1;
      for (LocalVideoDto videoDto : videoDtos) {
        int sign = (int) videoDto.getFileSign();
        if (lastSign != sign) {
          LocalLessonDto lessonDto = new LocalLessonDto();
          lessonDto.setLessonId(sign);
          // Each lesson's random seed is taken from its first video's config only.
          lessonDto.setRandom(videoDto.getConfig().getRandomSeed_Enc());
          List<LocalVideoDto> videos = new ArrayList<>();
          videos.add(videoDto);
          lessonDto.setLocalVideoInfos(videos);
          lessonDtos.add(lessonDto);
          lastSign = sign;
          continue;
        }
        for (int i = 0; i < lessonDtos.size(); i++) {
          if (lessonDtos.get(i).getLessonId() == sign) {
            lessonDtos.get(i).getLocalVideoInfos().add(videoDto);
          }
        }
      }
      // Every lesson gets at least one video above, so id becomes the first video's fileSign, the
      // same value as lessonId.
      for (LocalLessonDto lessonDto : lessonDtos) {
        if (lessonDto.getLocalVideoInfos().size() > 0) {
          lessonDto.setId(lessonDto.getLocalVideoInfos().get(0).getFileSign());
        }
      }
      lessons.addAll(lessonDtos);
    }
    // Only the non-empty branch reaches here, because the empty case returns. No lessons left
    // means every file was dropped, and the message appends removedLog.
    if (fragment.localLessons.size() == 0) {
      StringBuilder error = new StringBuilder();
      error.append("不支持的文件").append("\n");
      error.append(LocalVideoUtils.getRemovedLog());
      fragment.showErrorDialog(error.toString());
      fragment.adapter.notifyDataSetChanged();
    }else {
      // Offline path: with no logged-in user but a stored auth code, the code is decrypted locally
      // and every key in it is treated as authorized (auth 1) without a server call. The fail
      // dialog is shown on this path only when a file failed.
      if (!UserManager.getInstance().isLoggedIn()
          && AuthCodePreferences.getInstance().hasAuthCode()) {
        // The key list is decrypted with this device's id.
        String authCode = AuthCodePreferences.getInstance().getAuthCode();
        String keyList = NativeFile.decryptAuthCode(authCode, AppHelper.getDeviceId(fragment.getContext()), -1, 0);
        // The decrypted text is parsed as JSON into a list of KeyDto, with the type taken from
        // KeyDtoListToken.
        ArrayList<KeyDto> keyDtos = new GsonBuilder().create()
            .fromJson(keyList, new KeyDtoListToken(fragment).getType());
        List<LocalVideoAuthEntity.LocalVideoAuthInfo> localVideos = new ArrayList<>();
        for(KeyDto vid:keyDtos){
          LocalVideoAuthEntity.LocalVideoAuthInfo localVideo = new LocalVideoAuthEntity.LocalVideoAuthInfo();
          localVideo.setId(vid.getVid().intValue());
          localVideo.setAuth(1);
          localVideo.setDeadline(vid.getDeadline());
          // No title is fetched offline, so the title is built from the vid.
          localVideo.setVideo_title("课程:" + vid.getVid());
          localVideo.setAuthCode(vid.getStr());
          localVideos.add(localVideo);
        }
        // syncLessons applies these entries to localLessons before the list is redrawn. This
        // offline branch sends no video-key request.
        LocalVideoUtils.syncLessons(fragment.localLessons, localVideos);
        fragment.adapter.notifyDataSetChanged();
        if (LocalVideoUtils.hasFailImportFile) {
          fragment.showImportFailDialog(LocalVideoUtils.getRemovedLog() + "\n");
        }
      } else {
        //从服务器获取视频是否授权
        fragment.importPresenter
            .loadLocalVideoAuth(null, LocalVideoUtils.joinLessonIds(fragment.localLessons),
                AppHelper.getDeviceId(fragment.getContext()), LocalVideoUtils.joinRandoms(fragment.localLessons));
        // importPresenter was built in initInjector with this fragment as its view. Separately,
        // video keys are gathered from the surviving files and sent through authPresenter.
        QuestionPresenterImpl questionPresenter = fragment.authPresenter;
        Collection<String> keyPaths = fragment.selectedPaths;
        // One Config is reused and refilled by each getFileByte call. Only files kept by the first
        // pass are read again.
        Config config = new Config();
        StringBuilder videoKeys = new StringBuilder();
        // 只有加密版本3及以上的文件才带有videoKey
        for (String path : keyPaths) {
          NativeFile.getFileByte(path, config);
          if (config.getStructVersion() >= 3) {
            videoKeys.append(config.getVideoKey());
            videoKeys.append(",");
          }
        }
        // Drops the trailing comma. Example: keys a and b collect as "a,b," and are sent as "a,b".
        if (videoKeys.toString().endsWith(",")) {
          videoKeys.deleteCharAt(videoKeys.length() - 1);
        }
        questionPresenter.loadQuestion(videoKeys.toString());
      }
    }
  }

  /**
   * Unregisters the receiver that onStart registers.
   */
  @Override public void onDestroy() {
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(importReceiver);
    super.onDestroy();
  }

  /**
   * Rebuilds localLessons from LocalLessonStore. It removes videos whose getIsDownload is true
   * from the lists the store returns, and drops lessons left with no videos or a null video list.
   * When there is no logged-in user but an auth code is stored, it authorizes offline the same way
   * parseSelectedFiles does. Otherwise it makes no auth request.
   */
  public final void loadLocalLessons() {
    localLessons.clear();
    List<LocalLessonDto> localLessonDtos = LocalLessonStore.getInstance().getAllLocalLessons();
    if (localLessonDtos != null) {
      Iterator<LocalLessonDto> localLessonDtoIterator = localLessonDtos.iterator();
      while (localLessonDtoIterator.hasNext()) {
        LocalLessonDto localLessonDto = localLessonDtoIterator.next();
        List<LocalVideoDto> localVideoDtos = localLessonDto.getLocalVideoInfos();
        if (localVideoDtos != null) {
          Iterator<LocalVideoDto> localVideoDtoIterator = localVideoDtos.iterator();
          while (localVideoDtoIterator.hasNext()) {
            LocalVideoDto localVideoDto = localVideoDtoIterator.next();
            if (localVideoDto.getIsDownload()) {
              localVideoDtoIterator.remove();
            }
          }
          // continue keeps a lesson with remaining videos. A null video list falls through to the
          // removal below.
          if (localVideoDtos.size() != 0) {
            continue;
          }
        }
        localLessonDtoIterator.remove();
      }
      localLessons.addAll(localLessonDtos);
    }
    // The list is redrawn once before the offline auth step, which redraws it again.
    adapter.notifyDataSetChanged();
    if (!UserManager.getInstance().isLoggedIn()
        && AuthCodePreferences.getInstance().hasAuthCode()) {
      String authCode = AuthCodePreferences.getInstance().getAuthCode();
      String keyList = NativeFile.decryptAuthCode(authCode, AppHelper.getDeviceId(getContext()), -1, 0);
      ArrayList<KeyDto> keyDtos = new GsonBuilder().create()
          .fromJson(keyList, new TypeToken<List<KeyDto>>() {
          }.getType());
      List<LocalVideoAuthEntity.LocalVideoAuthInfo> localVideos = new ArrayList<>();
      for (KeyDto vid : keyDtos) {
        LocalVideoAuthEntity.LocalVideoAuthInfo localVideo = new LocalVideoAuthEntity.LocalVideoAuthInfo();
        localVideo.setId(vid.getVid().intValue());
        localVideo.setAuth(1);
        localVideo.setDeadline(vid.getDeadline());
        localVideo.setVideo_title("课程:" + vid.getVid());
        localVideo.setAuthCode(vid.getStr());
        localVideos.add(localVideo);
      }
      LocalVideoUtils.syncLessons(localLessons, localVideos);
      adapter.notifyDataSetChanged();
      Logger.log(new Object[]{"刷新完成：" + adapter.getData()});
    }
  }

  /**
   * One action re-checks authorization in the background, and the other reloads from the store.
   */
  @Override public void onStart() {
    super.onStart();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("ACTION_UPDATA_LOACAL_VIDEO_AUTH");
    intentFilter.addAction("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS");
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(importReceiver, intentFilter);
  }

  /**
   * Matched in onActivityResult. A result under this code that carries isRefresh true reloads the
   * list.
   */
  public int requestCode = 101;

  @Override public int getLayoutId() {
    return R.layout.fragment_loacal_movie;
  }

  /**
   * Builds both presenters by hand from the app component's ApiService, fetching it once per
   * presenter.
   */
  @Override public void initInjector() {
    ComponentSource component = AppHelper.appComponent;
    // AppHelper.appComponent must be set before this fragment initialises; otherwise this throws.
    if (component == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(component, ComponentSource.class);
    Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
    ApiService api = ((ComponentImpl) component).getApi();
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
    this.importPresenter = new LocalVideoAuthPresenterImpl(this, api);
    Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
    ApiService questionApi = ((ComponentImpl) component).getApi();
    Preconditions.checkNotNull(questionApi, "Cannot return null from a non-@Nullable component method");
    this.authPresenter = new QuestionPresenterImpl(this, questionApi);
  }

  /**
   * Returns the external storage root when it is mounted. Otherwise it shows a toast and returns
   * an empty string, so callers then check the bare folder path.
   */
  public final String getSdCardPath() {
    boolean exist = Environment.getExternalStorageState()
        .equals(Environment.MEDIA_MOUNTED);
    if (exist) {
      File sdDir = Environment.getExternalStorageDirectory();
      return sdDir.getAbsolutePath();
    } else {
      Toast.makeText(getContext().getApplicationContext(), "SD卡不存在", Toast.LENGTH_SHORT)
          .show();
    }
    return "";
  }

  /**
   * Inserted twice into the storage-permission rationale text.
   */
  public String appName;
  /**
   * Checked before any import action and requested with request code 100, which is separate from
   * requestCode.
   */
  public String[] storagePermissions = new String[] {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };

  /**
   * Sets up the list and the empty view, then loads stored lessons. If the host was opened with a
   * file URI, that file is queued for parsing. The method then requests storage permissions if
   * they are missing, and offers auto-import when the store has no lessons, cached video files
   * exist, and the preference allows it.
   */
  @Override public void initView(View view, Bundle savedInstanceState) {
    adapter = new LocalVideoAdapter(localLessons);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    View emptyView = LayoutInflater.from(getContext())
        .inflate(R.layout.empty_local_movie, null, false);
    emptyViewHolder = new EmptyViewHolder(emptyView);
    // The tips area inside the empty view starts hidden.
    emptyViewHolder.tipsContainer.setVisibility(View.GONE);
    adapter.setEmptyView(emptyView);
    swipeRefreshLayout.setOnRefreshListener(new LocalMovieRefreshListener(this));

    adapter.setOnItemClickListener(new LocalMovieItemClickListener(this));

    loadLocalLessons();

    // The host must be MainActivity; any other activity makes this cast throw ClassCastException.
    if (((MainActivity) getContext()).getIntentUri() != null) {
      Uri uri = ((MainActivity) getContext()).getIntentUri();
      File uriFile = UriUtils.uri2File(uri);
      String path = uriFile == null ? null : uriFile.getPath();
      if (path == null) {
        Toast.makeText(getContext().getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
        // This early return also skips the permission request and the auto-import offer below.
        return;
      }
      Logger.log(new Object[]{"path=" + path});
      selectedPaths.add(path);
      // Parsing runs 200 ms later on a Handler tied to the calling thread's Looper, not during
      // initView itself.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          parseSelectedFiles(LocalMovieFragment.this);
        }
      }, 200);
    }


    if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
      StringBuilder builder = new StringBuilder();
      builder.append(appName).append("需要存储卡读写权限来进行导入操作，请授予");
      builder.append(appName).append("读写存储卡的权限。");
      EasyPermissions.requestPermissions(this, builder.toString(), 100, storagePermissions);
    }
    // The same constant is both the preferences file name and the key of the flag.
    SharedPreferences sp = getActivity().getSharedPreferences(AUTO_IMPORT_PRE,
        Context.MODE_PRIVATE);
    // Defaults to true when the flag was never written, so the offer appears until something
    // stores false.
    boolean autoImport = sp.getBoolean(AUTO_IMPORT_PRE, true);
    String[] paths = LocalVideoUtils.listCacheFiles();
    boolean hasCacheVideo = paths != null && paths.length > 0;
    List<LocalLessonDto> localLessonDtos = LocalLessonStore.getInstance().getAllLocalLessons();
    if ((localLessonDtos == null || localLessonDtos.size() == 0)
        && hasCacheVideo
        && autoImport
    ) {
      MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
      Bundle bundle = new Bundle();
      bundle.putString("Tips_Dialog_DIALOG_MSG", "检测到已经下载了视频，是否导入");
      bundle.putString("Tips_Dialog_DIALOG_TITLE", "自动导入");
      multiChoiceDialog.setArguments(bundle);
      multiChoiceDialog.listener = new AutoImportDialogListener(this, sp);
      multiChoiceDialog.show(getChildFragmentManager(), "autoImportDialog");
    }
  }

  public static void reloadLessons(LocalMovieFragment fragment) {
    fragment.loadLocalLessons();
  }

  public static void showImportDialog(LocalMovieFragment fragment) {
    fragment.showImportTypeDialog();
  }

  /**
   * Offers five import sources. The switch below matches rows by position, so reordering msg
   * changes which action each row runs.
   */
  public final void showImportTypeDialog() {
    BottomDialog bottomDialog = new BottomDialog();
    final ArrayList<String> msg = new ArrayList<>();
    msg.add("搜索百度网盘下载文件目录");
    msg.add("搜索QQ接收文件目录");
    msg.add(getString(R.string.search_vep_everywhere));
    msg.add(getString(R.string.import_movie_usb));
    msg.add(getString(R.string.import_movie_wifi));
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("BottomDialog_SHOW_MSG", msg);
    bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
    bottomDialog.setArguments(bundle);
    bottomDialog.show(getChildFragmentManager(), "IMPORT_TYPE_DIALOG");

    bottomDialog.listener = new BottomDialog.OnItemSelectListener() {
      @Override public void onItemSelected(int position) {
        // Without storage permission, picking any row only re-requests it and leaves the dialog
        // open. With permission, the chosen action runs and the dialog is dismissed.
        if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
          StringBuilder builder = new StringBuilder();
          builder.append(appName).append("需要存储卡读写权限来进行导入操作，请授予");
          builder.append(appName).append("读写存储卡的权限。");
          EasyPermissions.requestPermissions(LocalMovieFragment.this, builder.toString(), 100, storagePermissions);
        } else {
          switch (position) {
            // The first two rows search one fixed folder under the storage root. They show an
            // error instead if that folder does not exist.
            case 0:   //百度网盘下载目录搜索
              isBackgroundCheck = false;
              String baiduFolderName = "/BaiduNetdisk";
              Logger.log(new Object[]{"搜索=" + getSdCardPath() + "/BaiduNetdisk"});
              if (new File(getSdCardPath() + "/BaiduNetdisk").exists()) {
                showSearchDialog(LocalMovieFragment.this, baiduFolderName);
              } else {
                showErrorDialog("请确认是否已安装百度云或者是否修改了其默认的下载路径");
              }
              break;
            case 1:   //QQ接收文件搜索
              isBackgroundCheck = false;
              String qqFolderName = "/tencent/QQfile_recv";
              if (new File(getSdCardPath() + "/tencent/QQfile_recv").exists()) {
                showSearchDialog(LocalMovieFragment.this, qqFolderName);
              } else {
                showErrorDialog("请确认是否已安装QQ或者是否修改了其默认的文件路径");
              }
              break;
            case 2:    //search vep everywhere
              Log.d("LocalMovieFragment", "onClick: search_vep_everywhere");
              // An empty folder name means a search of every volume, and showSearchDialog gives it
              // the whole-disk title.
              showSearchDialog(LocalMovieFragment.this, "");
              break;
            case 3:    //usb导入
              Log.d("LocalMovieFragment", "onClick: import_movie_usb");
              showUsbImportDialog();
              break;
            case 4:    //WIFI 导入
              Log.d("LocalMovieFragment", "onClick: import_movie_wifi");
              startActivity(new Intent(getContext(), WIFIImportActivity.class));
              break;
          }
          bottomDialog.dismiss();
        }
      }

      @Override public void onCancel() {
      }
    };
  }

  /**
   * Shows a non-cancelable progress dialog with a stop button. It then binds SearchService through
   * a SearchServiceConnection that holds the fragment, the storage volume paths and the folder
   * name. It returns at once when the fragment has no context.
   */
  public static void showSearchDialog(LocalMovieFragment fragment,String folderName) {
    if (fragment.getContext() == null) return;
    fragment.tipsDialog = new TipsDialog();
    Bundle bundle = new Bundle();
    // A non-empty name that matches neither folder leaves the dialog without a title.
    if (TextUtils.isEmpty(folderName)) {
      bundle.putString("Tips_Dialog_DIALOG_TITLE", "正在全盘搜索，请耐心等待......");
    } else if (folderName.contains("BaiduNetdisk")) {
      bundle.putString("Tips_Dialog_DIALOG_TITLE", "正在搜索百度云盘目录，请耐心等待......");
    } else if (folderName.contains("QQfile_recv")) {
      bundle.putString("Tips_Dialog_DIALOG_TITLE", "正在搜索QQ接收文件目录，请耐心等待......");
    }
    bundle.putString("Tips_DIALOG_BUTTON_NAME", "停止");
    bundle.putString("Tips_Dialog_DIALOG_MSG", "  ");
    bundle.putInt("Tips_DIALOG_DIALOG_MSG_GRAVITY", Gravity.START);
    fragment.tipsDialog.setArguments(bundle);
    // Shares the tag "usbDialog" with showUsbImportDialog.
    fragment.tipsDialog.show(fragment.getChildFragmentManager(), "usbDialog");
    // Set non-cancelable so back or outside taps cannot close it; TipsDismissListener receives the
    // fragment.
    fragment.tipsDialog.setCancelable(false);
    fragment.tipsDialog.setTipsListener(new TipsDismissListener(fragment));

    StorageManager sm = (StorageManager) fragment.getContext()
        .getSystemService(Context.STORAGE_SERVICE);
    String[] paths = null;
    try {
      // getVolumePaths is reached by reflection. If the lookup or the call fails, paths stays null
      // and is still passed to the connection.
      Method method = StorageManager.class.getMethod("getVolumePaths");
      method.setAccessible(true);
      try {
        paths = (String[]) method.invoke(sm);
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    fragment.searchConnection = new SearchServiceConnection(fragment,paths,folderName);
    Intent bindIntent = new Intent(fragment.getContext(), SearchService.class);
    // BIND_AUTO_CREATE creates the service if it is not already running.
    fragment.getActivity().bindService(bindIntent,
        fragment.searchConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Returns the live list itself, raw-typed.
   */
  public static ArrayList getSelectedPaths(LocalMovieFragment fragment) {
    return fragment.selectedPaths;
  }

  /**
   * Only shows instructions; it starts no import.
   */
  public final void showUsbImportDialog() {
    TipsDialog newOrderDialog = new TipsDialog();
    Bundle bundle = new Bundle();
    bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(R.string.import_movie_usb));
    bundle.putString("Tips_Dialog_DIALOG_MSG", getString(R.string.usb_import_msg));
    bundle.putInt("Tips_DIALOG_DIALOG_MSG_GRAVITY", Gravity.START);
    newOrderDialog.setArguments(bundle);
    newOrderDialog.show(getChildFragmentManager(), "usbDialog");
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  /**
   * perms lists the denied permissions, so any denial closes the host activity.
   */
  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    if (perms.size() > 0) {
      getActivity().finish();
    }
  }

  /**
   * Plain alert with the system alert title. It uses the child fragment manager, so the fragment
   * must be attached.
   */
  public final void showErrorDialog(String msg) {
    TipsDialog newOrderDialog = new TipsDialog();
    Bundle bundle = new Bundle();
    bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
    bundle.putString("Tips_Dialog_DIALOG_MSG", msg);
    newOrderDialog.setArguments(bundle);
    newOrderDialog.show(getChildFragmentManager(), "errorDialog");
  }

  /**
   * Only the add view's id opens the import menu; other ids are ignored.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.add:
        showImportTypeDialog();
        break;
    }
  }

  /**
   * Prefixes the text with a partial-failure header and allows up to 20 lines.
   */
  public final void showImportFailDialog(String errorMessage) {
    TipsDialog tipsDialog = new TipsDialog();
    Bundle bundle = new Bundle();
    bundle.putString("Tips_Dialog_DIALOG_MSG", "部分文件导入失败:\n" + errorMessage);
    bundle.putInt("Tips_DIALOG_MSG_MAX_LINE", 20);
    bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
    tipsDialog.setArguments(bundle);
    tipsDialog.show(getChildFragmentManager(), "importMessageDialog");
    // Clearing the flag here lets the next auth reply show its own dialog.
    isBackgroundCheck = false;
  }

  /**
   * True while an auth check started by the update broadcast is pending, and it keeps
   * showLoadLocalVideoAuthInfo from showing the failure dialog. parseSelectedFiles,
   * showImportFailDialog and the two folder-search rows clear it.
   */
  public boolean isBackgroundCheck = false;

  /**
   * Handles the server auth reply. On code 0 it stores the reply time. If data came back, it
   * merges that data into localLessons; if data is null or empty, it builds a line for every local
   * video saying it does not belong to the user. Any other code goes to
   * UserManager.handleResponseError.
   */
  @Override public void showLoadLocalVideoAuthInfo(DownloadTask task,
      LocalVideoAuthEntity localVideoAuthEntity) {
    if (localVideoAuthEntity.getCode() == 0) {
      SharedPreferences sp =
          getContext().getApplicationContext().getSharedPreferences(DOWNLOAD_INFO, Context.MODE_PRIVATE);
      // Saves the current time in milliseconds as the last successful auth reply.
      sp.edit().putLong(SAVE_LATEST_AUTH_TIME, System.currentTimeMillis()).apply();
      Logger.log(new Object[]{"返回授权数据成功"});
      // Stays empty when auth data was returned.
      String errorMessage2 = "";
      // 若是返回了授权数据, 更新UI
      if (localVideoAuthEntity.getData() != null && localVideoAuthEntity.getData().size() > 0) {
        Logger.log(new Object[]{"源数据=" + localLessons.size() + "  授权数据" + localVideoAuthEntity.getData().size()});
        LocalVideoUtils.syncLessons(localLessons, localVideoAuthEntity.getData());
        adapter.notifyDataSetChanged();
      } else {
        // Example: videos a and b give "a:\t不属于您\nb:\t不属于您" once the final newline is removed.
        StringBuilder errorMessage = new StringBuilder();
        for (LocalLessonDto localLessonDto : localLessons) {
          int localVideoInfosSize = localLessonDto.getLocalVideoInfos().size();
          for (int j = 0; j < localVideoInfosSize; j++) {
            LocalVideoDto localVideoDto = localLessonDto.getLocalVideoInfos().get(j);
            errorMessage.append(localVideoDto.getVideoName()).append(":\t不属于您").append("\n");
          }
        }
        if (errorMessage.toString().endsWith("\n")) {
          errorMessage2 = errorMessage.deleteCharAt(errorMessage.length() - 1).toString();
        }
      }
      Logger.log(new Object[]{"hasFailImportFile:" + LocalVideoUtils.hasFailImportFile,
          "isBackgroundCheck:" + isBackgroundCheck,
          "errorMessage1:" + LocalVideoUtils.getRemovedLog(),
          "errorMessage2:" + errorMessage2});
      // && binds tighter than ||, so the dialog shows when a file failed parsing or data is an
      // empty non-null list. In both cases it shows only outside a background check, and null data
      // alone never triggers it.
      if ((LocalVideoUtils.hasFailImportFile || localVideoAuthEntity.getData() != null
          && localVideoAuthEntity.getData().size() == 0) && !isBackgroundCheck) {
        showImportFailDialog(LocalVideoUtils.getRemovedLog() + "\n\n" + errorMessage2);
      }
    } else {
      UserManager.getInstance().handleResponseError(getContext()
          .getApplicationContext(),localVideoAuthEntity);
    }
  }

  /**
   * Saves the reply data only when the code is 0 and the data is non-null.
   */
  @Override public void showLoadQuestion(QAEntity qa) {
    if (qa.getCode() == 0 && qa.getData() != null) {
      VideoKeyStore.getInstance().saveAll(qa.getData());
    }
  }

  @Override public void showLoadQuestionComplete() {

  }

  /**
   * Ends the pull-to-refresh animation after any auth request, including broadcast-triggered ones.
   * The null check covers calls that arrive before the view is bound.
   */
  @Override public void loadLocalVideoAuthInfoComplete() {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.finishRefresh();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.log(new Object[]{"requestCode=" + requestCode + " resultCode=" + resultCode
        + "  data=" + data});
    // Other request codes and a null intent are ignored.
    if (requestCode == this.requestCode) {
      if (data != null) {
        boolean isRefresh = data.getBooleanExtra("isRefresh", false);
        if (isRefresh) {
          localLessons.clear();
          loadLocalLessons();
          adapter.notifyDataSetChanged();
        }
      }
    }

  }

  /**
   * Holds the empty-list view's controls. Its constructor calls ButterKnife.bind, which fills
   * tipsContainer and wires the import and how-to-use views to onClick. As an inner class it
   * reaches the fragment's methods directly.
   */
  public class EmptyViewHolder {
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.import_movie:
          showImportDialog(LocalMovieFragment.this);
          break;
        case R.id.how_to_use:
          // Opens the help page in WebActivity, passing the address as an extra.
          Intent intent = new Intent(getContext(), WebActivity.class);
          intent.putExtra("WebBannerActivity_EXTRA_URL",
              "http://doc.example/docs/mindoc/wifi-import");
          startActivity(intent);
          break;
      }
    }

    /**
     * Assigned during binding; initView hides it right after construction.
     */
    public View tipsContainer;

    public EmptyViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The update action re-checks authorization only when lessons exist and marks the check as
   * background, so no failure dialog appears. The refresh action reloads lessons from the store.
   */
  public BroadcastReceiver importReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if ("ACTION_UPDATA_LOACAL_VIDEO_AUTH".equals(
          intent.getAction()) && localLessons.size() > 0) {
        isBackgroundCheck = true;
        importPresenter.loadLocalVideoAuth(null, LocalVideoUtils.joinLessonIds(localLessons),
            AppHelper.getDeviceId(getContext()), LocalVideoUtils.joinRandoms(localLessons));
      }
      else if ("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS".equals(
          intent.getAction())) {
        // Reloads whatever LocalLessonStore holds and runs the offline auth step if it applies.
        reloadLessons(LocalMovieFragment.this);
      }
    }
  };

  /**
   * Serves both as the preferences file name and as the key of the auto-import flag.
   */
  private static final String AUTO_IMPORT_PRE = "com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO";
  /**
   * Preferences file holding the time of the last successful auth reply.
   */
  private static final String DOWNLOAD_INFO = "com.brarovia.newyunketang.SP_SAVE_AUTH_TIME";
  /**
   * Key of that timestamp, in milliseconds, inside the file named by DOWNLOAD_INFO.
   */
  private static final String SAVE_LATEST_AUTH_TIME = "com.brarovia.newyunketang.SP_SAVE_AUTH_TIME";
  public int retryCount = 0;
}
