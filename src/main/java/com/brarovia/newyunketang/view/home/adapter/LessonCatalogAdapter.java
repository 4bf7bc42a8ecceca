/*
 * Binds an expandable course catalog in which section rows toggle their child rows on tap, and
 * video rows show a name, a size in megabytes and a download state. Tapping a video runs a chain
 * of checks before playback. That path reaches the hosting screen by casting the registered
 * listener to LessonCatalogHolder, then uses its activity's permissions, authorization info,
 * preferences and dialogs. A video row's complete mark is decided in order: first by its
 * DownloadTask, then by a stored DownloadDto for its URL, or, when there is no DownloadDto, by a
 * scan of the local cache folder.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;

import app.lesson.catalog.Enable3GWatchListener;
import app.lesson.catalog.LessonCatalogHolder;
import app.lesson.catalog.VideoUrlParser;
import app.common.LessonCache;
import app.common.Logger;
import app.store.DownloadDtoStore;
import app.local.store.LocalVideoUtils;


import d.v.AppHelper;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * Expandable catalog list: view type 0 rows are section headers and type 1 rows are videos.
 * Download progress is kept per video id in downloadTasks.
 */
public class LessonCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Taps on video rows cast this to LessonCatalogHolder, so any non-null listener set here must
     * be one. While it is null, taps on video rows do nothing.
     */
    public LessonCatalogListener clickListener;
    public SparseArray<DownloadTask> downloadTasks = new SparseArray<>();

    public interface LessonCatalogListener {
    }

    public LessonCatalogAdapter(List<MultiItemEntity> data) {
        super(data);

        // These type numbers must match what each MultiItemEntity returns from getItemType(),
        // because convert() switches on the same 0 and 1.
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child);
    }


    /**
     * The key is the id of the video at that position, which convert() reads back, since
     * expanding or collapsing a section moves the rows. Rebinding that row right away shows the
     * new progress.
     */
    public void putDownloadTask(int position, DownloadTask task) {
        // A position past the end, or one holding a section header, stores nothing, but the row is
        // still refreshed below.
        MultiItemEntity item = position < getData().size() ? getData().get(position) : null;
        if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
            downloadTasks.put(((LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item).getFid().intValue(), task);
        }
        notifyItemChanged(position);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:// 子标题
                if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo header = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                    holder.setImageResource(R.id.arrow, header.isExpanded() ? R.mipmap.ic_curriculum15 :
                            R.mipmap.ic_curriculum14).setText(R.id.header_name, header.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than captured at bind
                            // time, because expanding or collapsing sections above this header
                            // shifts its index.
                            int pos = holder.getAdapterPosition();
                            if (header.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }
                break;
            case 1:// 子目录
                if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video =
                            (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                    String videoUrl = LocalVideoUtils.decryptCatalogVideoUrl(video);
                    // The decrypted URL is used twice: without its query string as the DownloadDto
                    // key, and whole for the cache file name check further down. For example,
                    // v/a.mp4?t=1 is looked up as v/a.mp4, and a URL without ? is used as is.
                    DownloadDto downloadDto = DownloadDtoStore.getInstance().getDownloadDto(videoUrl.split("\\?")[0]);
                    String videoName = video.getVideo_name();
                    if (videoName != null && videoName.length() > 0) {
                        // Only the last extension is cut: intro.part1.mp4 becomes intro.part1, and
                        // a name with no dot is left unchanged.
                        int dot = videoName.lastIndexOf('.');
                        if ((dot > -1) && (dot < videoName.length())) {
                            videoName = videoName.substring(0, dot);
                        }
                    }
                    // Bytes are divided by 1024 as a long first, which drops the remainder, then
                    // by 1024.0 as a float. For example, 5,300,000 bytes gives 5175, then about
                    // 5.05 MB.
                    String videoSize = mContext.getString(R.string.video_info_format, "", video.getSize() / 1024L / 1024.0F);
                    // The download button starts visible only when no DownloadDto exists, and the
                    // progress bar starts hidden so a recycled row does not keep the previous
                    // video's bar. The blocks below may change both.
                    holder.setText(R.id.video_name, videoName)
                            .setText(R.id.video_info, videoSize)
                            .addOnClickListener(R.id.download)
                            .setVisible(R.id.download, downloadDto == null)
                            .setVisible(R.id.progress, false);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) {
                                LessonCatalogHolder catalogHolder = (LessonCatalogHolder) clickListener;
                                LessonCatalogActivity activity = catalogHolder.activity;
                                // Storage permission is checked on every tap. When it is missing,
                                // the request is made with code 110 and this tap ends without
                                // starting playback.
                                if (!EasyPermissions.hasPermissions(activity, activity.permissions)) {
                                    EasyPermissions.requestPermissions(activity,
                                            "\u5728\u7ebf\u64ad\u653e\u52a0\u5bc6\u89c6\u9891\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u5361\u7684\u8bfb\u5199\u6743\u9650\uff0c\u8bf7\u6388\u4e88"
                                                    + activity.appName
                                                    + "\u4e91\u8bfe\u5802\u8bfb\u5199\u5b58\u50a8\u5361\u7684\u6743\u9650",
                                            110, activity.permissions);
                                } else {
                                    String message;
                                    // The checks run in a fixed order: an overproof value of 1
                                    // wins over everything else, then a watch_online value of 0
                                    // means download only. Both cases end in the same notice
                                    // dialog at the bottom.
                                    if (activity.authInfo.getOverproof().intValue() == 1) {
                                        message = "\u8be5\u7f51\u6821\u670d\u52a1\u5668\u6d41\u91cf\u989d\u5ea6\u5df2\u7ecf\u8017\u5c3d\u8bf7\u8054\u7cfb\u7f51\u6821\u8d1f\u8d23\u4eba\u3002";
                                    } else {
                                        if (activity.authInfo.getWatch_online().intValue() != 0) {
                                            // 非wifi网络且未开启非wifi在线观看时先询问用户
                                            if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()
                                                    && !activity.preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE",
                                                    false)) {
                                                // On a connected non-wifi network, unless the saved
                                                // preference is true, the user is asked first and
                                                // this tap stops. An offline device skips this check
                                                // and falls through to local playback below.
                                                activity.showMultiChoiceDialog(activity.getResources().getString(android.R.string.dialog_alert_title),
                                                        "\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u662f\u975ewifi\u7f51\u7edc\uff0c\u662f\u5426\u5f00\u542f\u5728\u975ewifi\u7f51\u7edc\u4e0b\u7684\u5728\u7ebf\u89c2\u770b\u529f\u80fd\uff1f",
                                                        new Enable3GWatchListener(catalogHolder));
                                                return;
                                            }
                                            // This dialog is dismissed on the empty-URL branch and
                                            // after the playback branches. The .vep branch returns
                                            // before that dismiss, so this adapter does not close
                                            // it there.
                                            activity.showLoadingDialog();
                                            String url = LocalVideoUtils.buildEncryptInfo(video, String.valueOf(activity.courseId)).getUrl();
                                            // An empty URL from the encrypted info shows a toast,
                                            // closes the dialog and reloads the catalog through
                                            // the activity.
                                            if (TextUtils.isEmpty(url)) {
                                                Toast.makeText(activity,
                                                        "\u64ad\u653e\u5730\u5740\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                        Toast.LENGTH_SHORT).show();
                                                activity.loadingDialog.dismiss();
                                                activity.loadData();
                                                return;
                                            }
                                            Logger.log("\u70b9\u4e86\u4e00\u4e0b url=" + url);
                                            // The URL is stored on the activity before branching,
                                            // and the intent below reads it back from there.
                                            activity.videoPath = url;
                                            if (NetworkUtils.isConnected()) {
                                                // The suffix is tested on the path without its query
                                                // string, so a.vep?k=1 counts but a.mp4?f=x.vep does
                                                // not. Matching URLs are handed to VideoUrlParser on
                                                // a new thread instead of being started here.
                                                if (url.split("\\?")[0].endsWith(".vep")) {
                                                    new Thread(new VideoUrlParser(catalogHolder, url)).start();
                                                    return;
                                                }
                                                Intent intent = new Intent();
                                                intent.setClass(activity, VideoPlayActivity.class);
                                                intent.putExtra("isLocalVideo", false);
                                                intent.putExtra("videoPath", activity.videoPath);
                                                intent.putExtra("videoId", video.getFid().intValue());
                                                intent.putExtra("isM3U8", true);
                                                // The catalog list is cached before startActivity,
                                                // so it is already stored when the player opens.
                                                LessonCache.getInstance().saveOnlineVideos(activity.catalogList);
                                                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                                                activity.startActivity(intent);
                                            } else {
                                                // With no connection, the activity is asked to play
                                                // a local copy, using the same URL and video.
                                                activity.playDownloadedVideo(url, video);
                                            }
                                            activity.loadingDialog.dismiss();
                                            return;
                                        }
                                        // This is reached only when watch_online is 0.
                                        message = "\u5f53\u524d\u89c6\u9891\u53ea\u4f9b\u4e0b\u8f7d\uff0c\u6682\u672a\u63d0\u4f9b\u5728\u7ebf\u89c2\u770b\uff0c\u8bf7\u79bb\u7ebf\u64ad\u653e\u3002";
                                    }
                                    activity.showMultiChoiceDialog("\u63d0\u793a", message, null);
                                }
                            }
                        }
                    });
                    DownloadTask downloadTask = downloadTasks.get(video.getFid().intValue());
                    if (downloadTask != null) {
                        // With a task, the bar shows its percent until it reaches 100, when the
                        // bar hides and the complete mark shows instead. For example, 40 gives a
                        // visible bar at 40 and no mark.
                        holder.setProgress(R.id.progress, downloadTask.getPercent())
                                .setVisible(R.id.progress, downloadTask.getPercent() != 100)
                                .setGone(R.id.download_complete, downloadTask.getPercent() == 100);
                    } else {
                        // Rows are recycled, so progress is reset whenever this video has no
                        // task.
                        holder.setProgress(R.id.progress, 0).setVisible(R.id.progress, false).setGone(R.id.download_complete, false);
                    }
                    // A stored DownloadDto alone decides the complete mark, replacing whatever the
                    // task block set.
                    if (downloadDto != null) {
                        holder.setGone(R.id.download_complete, downloadDto.getCompete());
                    } else {
                        //方案一：通过遍历视频下载缓存文件夹
                        boolean downloadComplete = false;
                        // The cache scan looks for a file whose name matches the one derived from
                        // the full URL and whose size equals the catalog size in bytes. A
                        // same-name file of any other size does not count.
                        String[] fileNames = LocalVideoUtils.listCacheFiles();
                        if (fileNames != null) {
                            for (String fileName : fileNames) {
                                if (fileName.equals(AppHelper.getFileName(videoUrl)) && LocalVideoUtils.getCachedFileSize(fileName) == video.getSize()) {
                                    downloadComplete = true;
                                    break;
                                }
                            }
                            // When the listing is null, the download button and the complete mark
                            // keep the state set above.
                            holder.setVisible(R.id.download, !downloadComplete).setGone(R.id.download_complete, downloadComplete);
                        }
                    }
                }
                break;
        }
    }

    /**
     * A null argument is ignored, so a listener, once set, cannot be cleared through this method.
     */
    public void setClickListener(LessonCatalogListener listener) {
        if (listener != null) {
            clickListener = listener;
        }
    }
}
