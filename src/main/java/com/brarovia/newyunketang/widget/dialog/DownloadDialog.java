/*
 * A bottom dialog that lists a lesson's catalog as chapter headers with video rows, lets the user
 * pick videos and starts their download. initWidget registers with Aria so that task callbacks
 * reach updateProgress and refreshProgress. It then fills catalogItems from the fragment
 * arguments, starts DownloadService and loads the saved download records. onClick turns the fids
 * marked true in selectedFids into decrypted URLs, broadcasts them and stores one DownloadDto per
 * video. The progress methods match a task to a row by URL without its query string and record the
 * percent by fid, which the adapter reads when it draws each row.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;


import app.base.BaseDialog;
import app.common.Logger;
import app.widget.adapter.DownloadItemClickListener;
import app.widget.adapter.ExpandVideoClickListener;
import app.store.DownloadDtoStore;
import app.local.store.LocalVideoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * selectedFids is only read in this class; the rows whose fid maps to true are the ones onClick
 * downloads.
 */
@Deprecated
public class DownloadDialog extends BaseDialog {

    public RecyclerView recyclerView;

    /**
     * List shared with the adapter, which is built on this same object; onClick and both progress
     * methods scan it for VideoInfo rows and use their positions.
     */
    public ArrayList<MultiItemEntity> catalogItems = new ArrayList<>();


    public LessonInfoEntity.LessonInfo lessonInfo;

    /**
     * Built in the field initializer, so it holds catalogItems before initWidget runs; setNewData
     * later hands it the same list again.
     */
    public DownloadAdapter adapter = new DownloadAdapter(catalogItems);

    /**
     * Keyed by video fid; onClick downloads only keys whose value is true, and convert shows a row
     * as selected when its fid maps to true (a missing fid reads as false).
     */
    public final SparseBooleanArray selectedFids = new SparseBooleanArray();

    /**
     * Fid to Aria percent; convert shows the bar only for 1 to 99, so a missing fid (read as 0) or
     * 100 hides it.
     */
    public final SparseIntArray downloadProgress = new SparseIntArray();

    /**
     * Replaced from the store only when the store returns a non-empty list; otherwise it keeps
     * whatever it held.
     */
    public ArrayList<DownloadDto> downloadedFiles = new ArrayList<>();

    /**
     * Rebuilt on every download click; it holds clones that carry the decrypted URL, so the
     * catalog entities shown in the list keep their own URL.
     */
    public ArrayList<VideoInfo> selectedVideos = new ArrayList<>();

    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_download;
    }

    @Override
    public Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    public Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight() {
        // Sixty percent of the screen height, rounded: a 2000 px screen gives 1200.
        return Math.round(ScreenUtils.getScreenHeight() * 0.6f);
    }

    @Override
    public void initWidget() {
        // Registering makes Aria deliver task callbacks to this dialog; onDestroy undoes it.
        Aria.download(this).register();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DownloadItemClickListener(this));

        // Without arguments the list stays empty, but the service is still started and the records
        // still loaded.
        if (getArguments() != null) {
            // When arguments are set, this list extra is required, since the loop below iterates
            // it directly.
            ArrayList<LessonCatalogInfo> lessonCatalogList = getArguments().getParcelableArrayList("DownloadDialog_EXTRA_VIDEO_RES");
            lessonInfo = getArguments().getParcelable("DownloadDialog_EXTRA_LESSON_INFO");

            catalogItems.clear();
            for (LessonCatalogInfo catalogInfo : lessonCatalogList) {
                ArrayList<VideoInfo> videoArray = (ArrayList<VideoInfo>) catalogInfo.getData();
                // addSubItem appends, so children already attached from an earlier pass are
                // cleared first; otherwise each video would be listed twice under its header.
                if (catalogInfo.getSubItems() != null && catalogInfo.getSubItems().size() > 0) {
                    catalogInfo.getSubItems().clear();
                }
                for (VideoInfo videoInfo : videoArray) {
                    catalogInfo.addSubItem(videoInfo);
                }
                catalogItems.add(catalogInfo);
            }
            adapter.setNewData(catalogItems);
            Logger.log("list=" + catalogItems.size());
            // collapse(0) needs a row at position 0, hence the guard; expandAll then opens every
            // header so the video rows appear.
            if (catalogItems.size() > 0) {
                adapter.collapse(0);
            }
            adapter.expandAll();
        }

        // 开启服务
        getActivity().startService(new Intent(getContext(), DownloadService.class));

        // 读取已下载的视频记录
        List<DownloadDto> downloadDtos = DownloadDtoStore.getInstance().getAllDownloadDtos();
        // A null or empty result leaves downloadedFiles untouched.
        if (downloadDtos != null && downloadDtos.size() > 0) {
            downloadedFiles.clear();
            downloadedFiles.addAll(downloadDtos);
        }
        Logger.log("下载过的文件数量=" + downloadedFiles.size());

    }

    /**
     * Cancel only dismisses; the download button builds the URL list from the selection.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cancel) {
            dismiss();
        } else if (viewId == R.id.download) {
            Toast toast;
            // Cleared first so clones from an earlier click are not saved again.
            selectedVideos.clear();
            // Checks only whether the map has entries; a map holding only false values passes here
            // and is caught by the empty-URL check below.
            if (selectedFids.size() == 0) {
                toast = Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            ArrayList<String> selectedUrls = new ArrayList<>();
            // For each fid marked true, every catalog row is scanned for a VideoInfo with that
            // fid; with {5:true, 7:false} only fid 5 is downloaded.
            for (int i = 0; i < selectedFids.size(); i++) {
                if (selectedFids.valueAt(i)) {
                    int fid = selectedFids.keyAt(i);
                    for (MultiItemEntity entity : catalogItems) {
                        if (entity instanceof LessonCatalogInfo.VideoInfo) {
                            LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogInfo.VideoInfo) entity;
                            if (videoInfo.getFid() == fid) {
                                String url = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                                // One unresolvable URL stops the whole click before anything is
                                // broadcast or saved, even for videos already resolved.
                                if (TextUtils.isEmpty(url)) {
                                    toast = Toast.makeText(getContext().getApplicationContext(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }
                                selectedUrls.add(url);
                                try {
                                    // The clone gets the decrypted URL so the catalog entity is
                                    // left unchanged.
                                    VideoInfo videoInfo1 = (VideoInfo) videoInfo.clone();
                                    videoInfo1.setUrl(url);
                                    selectedVideos.add(videoInfo1);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }

                }
            }
            // Empty when no true fid matched a video row, which gives the same prompt as an empty
            // selection.
            if (selectedUrls.size() != 0) {

                Logger.log("链接=" + selectedUrls);
                // Both dialogs use this action and extra key pair for the download broadcast.
                Intent downloadIntent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
                downloadIntent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", selectedUrls);
                //使用Localbroadcast发送广播启动下载
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(downloadIntent);

                // 插入数据库，保存下载记录
                for (VideoInfo videoInfo : selectedVideos) {
                    DownloadDto downloadDto = new DownloadDto(videoInfo.getUrl().split("\\?")[0], videoInfo.getUrl(), false, lessonInfo.getVideo_title(), videoInfo.getVideo_name(), "", videoInfo.getSize(), 0, "");
                    // insertOrReplace overwrites an existing record that has the same key instead
                    // of adding a second one.
                    DownloadDtoStore.getInstance().daoSession.insertOrReplace(downloadDto);
                }
            } else {
                toast = Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }


    /**
     * View type 0 is a chapter header and type 1 is a video row.
     */
    public class DownloadAdapter extends BaseMultiItemQuickAdapter {

        public DownloadAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_catalog_header2);
            addItemType(1, R.layout.item_catalog_child4);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            MultiItemEntity entity = (MultiItemEntity) item;
            String name;
            switch (helper.getItemViewType()) {
                case 0:
                    // The type check guards the cast in case an item doesn't match its view type.
                    if (!(entity instanceof LessonCatalogInfo)) return;
                    LessonCatalogInfo header = (LessonCatalogInfo) entity;
                    // Header clicks go to ExpandVideoClickListener together with this adapter, the
                    // header and its holder.
                    helper.itemView.setOnClickListener(new ExpandVideoClickListener(this, header, helper));
                    helper.setText(R.id.header_name, header.getName());
                    break;
                case 1:
                    if (!(entity instanceof LessonCatalogInfo.VideoInfo)) return;
                    LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogInfo.VideoInfo) entity;
                    name = videoInfo.getVideo_name();
                    if (!TextUtils.isEmpty(name)){
                        // Strips a known extension for display: "lesson1.m3u8" shows as "lesson1";
                        // other names stay as they are, and a null or empty name shows blank.
                        if (name.endsWith(".m3u8")){
                            name = name.replace(".m3u8","");
                        }
                        if (name.endsWith(".vep")){
                            name = name.replace(".vep","");
                        }
                    }else {
                        name="";
                    }
                    helper.setText(R.id.video_name, name);

                    helper.itemView.setSelected(selectedFids.get(videoInfo.getFid()));
                    // A fid with no progress reads as 0, which hides the bar.
                    int progress = getDownloadProgress(DownloadDialog.this).get(videoInfo.getFid());
                    if (progress > 0 && progress < 100) {
                        helper.setVisible(R.id.progress, true);
                        helper.setProgress(R.id.progress, DownloadDialog.getDownloadProgress(DownloadDialog.this).get(videoInfo.getFid()));
                    } else {
                        helper.setVisible(R.id.progress, false);
                    }
                    String url = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                    // A stored record under the query-less URL means the video was already queued:
                    // its checkbox is hidden and the row disabled.
                    if (DownloadDtoStore.getInstance().getDownloadDto(url.split("\\?")[0]) == null) {
                        helper.setVisible(R.id.checkbox, true);
                        helper.itemView.setEnabled(true);
                    } else {
                        helper.setVisible(R.id.checkbox, false);
                        helper.itemView.setEnabled(false);
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Static accessor that convert uses to read the dialog's progress map.
     */
    public static SparseIntArray getDownloadProgress(DownloadDialog dialog) {
        return dialog.downloadProgress;

    }

    /**
     * 下载完成
     */
    public void updateProgress(DownloadTask task) {
        String key = task.getKey();
        int index = 0;
        for (int i = 0; i < catalogItems.size(); i++) {
            MultiItemEntity entity = catalogItems.get(i);
            if (entity instanceof LessonCatalogInfo.VideoInfo) {
                LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogInfo.VideoInfo) entity;
                String url = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                url = url.split("\\?")[0];
                try {
                    // If decoding throws, key keeps its previous value, which starts as the raw
                    // task key.
                    key = URLDecoder.decode(task.getKey(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.split("\\?")[0].equals(key.split("\\?")[0])) {
                    downloadProgress.put(videoInfo.getFid(), task.getPercent());
                    // Ends as the last matching row; with no match it stays 0 and the first row is
                    // refreshed.
                    index = i;
                }
            }
        }
        // Only that one row is redrawn, so convert picks up the new percent there.
        adapter.notifyItemChanged(index);
    }

    /**
     * Same matching as updateProgress, run on every running update so the bar follows the task.
     */
    public void refreshProgress(DownloadTask task) {
        String key = task.getKey();
        int index = 0;
        for (int i = 0; i < catalogItems.size(); i++) {
            MultiItemEntity entity = catalogItems.get(i);
            if (entity instanceof LessonCatalogInfo.VideoInfo) {
                LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogInfo.VideoInfo) entity;
                String url = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
                url = url.split("\\?")[0];
                try {
                    key = URLDecoder.decode(task.getKey(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.split("\\?")[0].equals(key.split("\\?")[0])) {
                    downloadProgress.put(videoInfo.getFid(), task.getPercent());
                    index = i;
                }
            }
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the dialog is torn down so that Aria stops calling it.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity is set in onStart, when the dialog and its window exist; with the full-width, 60
        // % height window it sits at the bottom edge.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }
}
