/*
 * Runs as a started service that receives lists of download URLs over a local broadcast, queues
 * each one with the Aria library and processes finished files. The receiver stores the URLs in
 * urls and signals the main-thread handler, which calls download. Aria reports back through the
 * generated listener proxy into taskComplete and taskFail. A completed file is read by NativeFile
 * into the shared config, its DownloadDto record is updated, and config then drives the auth and
 * question requests. The presenter callbacks persist lesson, local-video and question data into
 * the stores.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import d.v.AppHelper;
import dagger.internal.Preconditions;

import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.presenter.QuestionPresenterImpl;
import app.presenter.QuestionView;
import app.wifi.server.StoragePaths;
import app.common.Logger;
import app.store.DownloadDtoStore;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.store.VideoKeyStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service implements LocalVideoAuthView,QuestionView {

    /**
     * Message code the receiver sends and handleMessage checks before calling download.
     */
    public final int WHAT_START_DOWNLOAD = 10;
    /**
     * 发起下载的Action
     */
    public static final String ACTION_DOWNLOAD_URL = "DownloadService_ACTION_DOWNLOAD_URL";
    /**
     * The broadcast carries the URLs as a String ArrayList under this key.
     */
    public static final String EXTRA_DOWNLOAD_URL = "DownloadService_EXTRA_DOWNLOAD_URL";

    /**
     * Shared across completed tasks: taskComplete passes it to NativeFile.getFileByte, then
     * loadVideoAuth and loadVideoQA read from it, so for one task these calls must stay in that
     * order.
     */
    public Config config;

    public LocalVideoAuthPresenterImpl videoPresenter;
    public QuestionPresenterImpl questionPresenter;

    /**
     * 消息接收器
     */
    public BroadcastReceiver receiver;
    /**
     * 在主线程上启动下载
     */
    public Handler handler;

    public DownloadService() {
        urls = new ArrayList<>();
        //发起下载的监听器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replaces the previous list rather than adding to it, and drops duplicates: an
                // extra of [a, b, a] leaves urls as [a, b]. Without the extra, urls keeps its old
                // contents and the message still fires, so the previous URLs are queued again.
                if (intent.hasExtra(EXTRA_DOWNLOAD_URL)){
                    ArrayList<String> strings = intent.getStringArrayListExtra(EXTRA_DOWNLOAD_URL);
                    //是否清空数据
                    if (urls.size() > 0) urls.clear();
                    for (String string : strings){
                        if (!urls.contains(string)) urls.add(string);
                    }
                }
                Logger.debug("收到的下载链接" + urls);
                //启动下载
                handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The application component must already be set in AppHelper; otherwise creation fails
        // here with a NullPointerException.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // Each presenter gets its own ApiService from getApi and this service as its view, so
        // results come back through showLoadLocalVideoAuthInfo and showLoadQuestion.
        ApiService videoApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(videoApi, "Cannot return null from a non-@Nullable component method");
        videoPresenter = new LocalVideoAuthPresenterImpl(this, videoApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService questionApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(questionApi, "Cannot return null from a non-@Nullable component method");
        questionPresenter = new QuestionPresenterImpl(this, questionApi);

        config = new Config();
        //注册广播监听器
        registerReceiver();
        Logger.debug("创建下载服务");

        // download is private and called only from this handler, so it always runs on the main
        // looper.
        handler = new Handler(getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHAT_START_DOWNLOAD){
                    //启动下载
                    download(urls);
                }
            }
        };

        // Registering with Aria routes task events through DownloadService$$DownloadListenerProxy
        // to taskComplete and taskFail; onDestroy unregisters it.
        Aria.download(this).register();
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity entity) {
        // Only a response with code 0 and at least one item is stored; the first item supplies the
        // lesson metadata.
        if (entity.getCode() == 0) {
            List<LocalVideoAuthEntity.LocalVideoAuthInfo> infos = entity.getData();
            if (infos != null && infos.size() > 0){
                LocalVideoAuthEntity.LocalVideoAuthInfo info = infos.get(0);
                String filePath = task.getFilePath();
                // A fresh Config is filled from this task's file instead of using the shared
                // field, so the seed saved with the lesson comes from this file.
                Config config1 = new Config();
                NativeFile.getFileByte(filePath, config1);
                filePath = task.getFilePath();
                // The lesson id comes from the auth response and the encrypted seed from the file;
                // the other numeric arguments are zeros and one string is empty.
                LocalLessonDto dto = new LocalLessonDto(Long.valueOf(info.getId().longValue()), info.getId().intValue(), info.getVideo_title(), info.getCover(), config1.getRandomSeed_Enc(), info.getAuthCode(), 0l, 0, 0, 0, "", info.getAuth(), info.getTeacherName(), info.getOnLearn());
                LocalLessonStore.getInstance().daoSession.insertOrReplace(dto);
                // The path is decoded with replacer before saving, and the file sign, parsed as a
                // long, links the video row to the lesson; a non-numeric sign throws
                // NumberFormatException.
                filePath = replacer(filePath);
                LocalVideoDto localVideoDto = new LocalVideoDto(filePath, AppHelper.getFileName(filePath), Long.parseLong(config1.getFileSign()), 0l, true);
                LocalVideoStore.getInstance().daoSession.insertOrReplace(localVideoDto);
            }
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("服务开启");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unRegisterReceiver();
        Logger.debug("服务关闭");
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * 下载的url
     */
    public final ArrayList<String> urls;

    /**
     * 开始下载
     * @param urls
     */
    private void download(ArrayList<String> urls) {

        for (String url : urls){
            //对url中的中文进行编码
            String downloadUrl = "";
            // Only the file-name part is percent-encoded, then the '+' URLEncoder uses for spaces
            // becomes '%20': a name 'a b.vep' becomes 'a%20b.vep'. The '+' replacement applies to
            // the whole URL string.
            try {
                String fileName = AppHelper.getFileName(url);
                //对文件名进行编码
                String encodeFileName = URLEncoder.encode(fileName, "utf-8");
                //将原始文件名替换成unicode编码后的文件名
                String replace = url.replace(fileName, encodeFileName);
                //替换+号
                downloadUrl = replace.replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Logger.debug(
                    "url:"
                    + url,
                    "downloadUrl:"
                    + downloadUrl);

            /**
             * 文件下载的路径
             */
            // Aria 3.8.16 refuses a path whose folder does not exist yet, so the folder is made first.
            new File(StoragePaths.downloadDir).mkdirs();
            // The request uses the encoded downloadUrl, but the file is saved under the download
            // folder with the unencoded name from url; the true flag lets an existing file at that
            // path be replaced.
            Aria.download(this)
                    .load(downloadUrl)
                    .setFilePath(StoragePaths.downloadDir + AppHelper.getFileName(url), true)
                    .create();
        }
    }

    public void taskComplete(DownloadTask task) {
        // Only a task reported at 100 percent is processed.
        if (task.getPercent() == 100) {
            Logger.debug("下载完成" + task.getKey());

            List<DownloadDto> allDownloadDtos = DownloadDtoStore.getInstance().getAllDownloadDtos();

            String key = task.getKey();

            // The key is the URL passed to load; the query string is cut at '?' and replacer
            // decodes the rest so it can be compared with stored DownloadDto paths, e.g.
            // '/a%20b.vep?t=1' becomes '/a b.vep'.
            String path = key.split("\\?")[0];
            path = replacer(path);

            // Every stored record whose path matches is updated, so duplicate rows for one path
            // would each be handled.
            for (DownloadDto dto : allDownloadDtos){

                if (path.equals(dto.getPath())){
                    dto.setCompete(true);
                    dto.setLocalName(AppHelper.getFileName(path));

                    String filePath = task.getFilePath();

                    byte[] bytes = null;
                    if(!TextUtils.isEmpty(filePath)){
                        bytes = NativeFile.getFileByte(filePath, config);
                    }
                    // An empty file path or a null result from getFileByte marks the file as not
                    // valid: the task is cancelled with its file removed, the file at the expected
                    // location is deleted, and the record is dropped.
                    if(bytes == null){
                        Toast.makeText(getApplicationContext(), AppHelper.getFileName(path) + "非法的文件，取消下载", Toast.LENGTH_SHORT).show();
                        Aria.download(this).load(task.getDownloadEntity().getId()).cancel(true);
                        new File(StoragePaths.downloadDir + AppHelper.getFileName(path)).delete();
                        DownloadDtoStore.getInstance().daoSession.delete(dto);
                    }else {
                        // The file sign becomes the lesson id and must parse as an int; the record
                        // is saved before the auth and question requests are sent.
                        dto.setLessonId(Integer.parseInt(config.getFileSign()));
                        DownloadDtoStore.getInstance().daoSession.insertOrReplace(dto);

                        loadVideoAuth(task);
                        loadVideoQA(config.getVideoKey());
                    }
                }
            }
        }
    }

    @Override
    public void showLoadQuestion(QAEntity entity) {
        if (entity.getCode() == 0){
            if (entity.getData() != null){
                VideoKeyStore.getInstance().saveAll(entity.getData());
            }
        }
    }

    @Override
    public void showLoadQuestionComplete() {

    }

    private void loadVideoQA(String videoKey) {
        // Skips the request when the video key from config is null or empty.
        if (TextUtils.isEmpty(videoKey)) return;
        questionPresenter.loadQuestion(videoKey);
    }

    public void taskFail(DownloadTask task, Exception e) {
        if (task == null)return;
        String key = task.getKey();
        // The retry count lives in the task's Aria extend field as a decimal string; missing or
        // non-numeric counts as 0. With field '2' the task is recreated with '3'; the next failure
        // reads 3, not below 3, so the user is told, the task is cancelled with its file and the
        // matching DownloadDto is deleted.
        String fail = Aria.download(this).load(task.getDownloadEntity().getId()).getExtendField();
        //失败重试3次
        int retry_count = 0;
        if (!TextUtils.isEmpty(fail) && TextUtils.isDigitsOnly(fail))retry_count = Integer.parseInt(fail);
        if (retry_count < 3){
            Aria.download(this).load(key).setExtendField(String.valueOf(++retry_count)).create();
        }else {
            Toast.makeText(getApplicationContext(), AppHelper.getFileName(key) + "下载失败", Toast.LENGTH_SHORT).show();
            Aria.download(this).load(task.getDownloadEntity().getId()).cancel(true);

            // The stored record is looked up by the decoded key without its query string, matching
            // how taskComplete compares paths.
            key = replacer(key);
            DownloadDto fileInDb = DownloadDtoStore.getInstance().getDownloadDto(key.split("\\?")[0]);
            if (fileInDb != null) DownloadDtoStore.getInstance().daoSession.delete(fileInDb);
        }
    }

    private void m3u8Download(){
    }

    private void normalDownload(){
    }

    /**
     * 注册服务广播接收器
     */
    private void registerReceiver() {
        // Uses LocalBroadcastManager, so only broadcasts sent within this process through the same
        // manager reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DOWNLOAD_URL);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    //替换百分号和加号，避免url转换的时候乱码
    public String replacer(String path) {
        // Escapes each '%' not starting a two-hex-digit sequence and every '+', so decoding keeps
        // them literal while real escapes decode: 'a%b+c' becomes 'a%25b%2Bc' and decodes back to
        // 'a%b+c', while '%20' becomes a space. On any exception the partly changed path is
        // returned.
        try {
            // 用正则表达式转义所有无用的%
            path = path.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // 替换掉+
            path = path.replaceAll("\\+", "%2B");
            path = URLDecoder.decode(path, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("修改后的=" + path);
        return path;
    }

    private void loadVideoAuth(DownloadTask task) {
        String fileSign = config.getFileSign();

        // A sign with a non-digit character stops here, so neither an auth request nor a local
        // video row is made.
        if (!TextUtils.isDigitsOnly(fileSign)) return;
        //查data数据库中是否存在该文件
        LocalLessonDto byLessonId = LocalLessonStore.getInstance().getLocalLessonByLessonId(Integer.parseInt(fileSign));
        // With no stored lesson for this id, auth is requested and the task is passed along
        // because showLoadLocalVideoAuthInfo needs its file path; otherwise only the local video
        // row is written, pointing at the existing lesson.
        if (byLessonId == null) {
            String uniqueId = AppHelper.getDeviceId(this);
            // A seed of 0 is sent as "1"; any other value is sent as its decimal string.
            String seedEnc = config.getRandomSeed_Enc() == 0 ?
                    "1" :
                    String.valueOf(config.getRandomSeed_Enc());
            videoPresenter.loadLocalVideoAuth(task, fileSign, uniqueId, seedEnc);
        } else {
            String filePath = task.getFilePath();
            filePath = replacer(filePath);
            LocalVideoDto dto = new LocalVideoDto(filePath, AppHelper.getFileName(filePath), Long.parseLong(fileSign), 0L, true);
            LocalVideoStore.getInstance().daoSession.insertOrReplace(dto);
        }
    }
}
