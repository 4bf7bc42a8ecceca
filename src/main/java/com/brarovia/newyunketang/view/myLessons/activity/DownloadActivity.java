/*
 * Shows lessons read from the lesson store as an expandable list, each with its DownloadDto
 * entries as children. loadData refills the list that the adapter wraps. initViews then attaches
 * the adapter and registers with Aria, whose task events reach downloadState and are handed to the
 * adapter. In manage mode, item taps toggle selection keyed by the URL key of the path, and delete
 * removes the selected records and files, drops lessons left empty and reloads. Otherwise a tap on
 * a finished item derives a playback key from the file and the lesson auth code and opens the
 * video player.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.DownloaderAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;

import com.google.gson.GsonBuilder;

import d.v.AppHelper;

import app.common.Logger;
import app.common.AuthCodePreferences;
import app.store.BaseLessonInfoStore;
import app.store.DownloadDtoStore;
import app.store.LocalLessonStore;
import app.wifi.server.StoragePaths;
import app.local.store.LocalVideoUtils;
import app.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：下载界面
 */
public class DownloadActivity extends BaseActivity {

    /**
     * Set from the layout by DownloadActivity_ViewBinding; nothing in this class assigns them.
     */
    public RecyclerView recyclerView;
    public View downloadControlContainer;
    public CheckBox cancelSelectAllCB;
    public CheckBox startAllCB;
    public CheckBox manageCB;

    /**
     * The adapter is built around this same list, so loadData refills it in place and the adapter
     * still needs notifyDataSetChanged to redraw.
     */
    public final ArrayList<MultiItemEntity> list = new ArrayList<>();
    public DownloaderAdapter downloaderAdapter = new DownloaderAdapter(list);


    @Override
    public int attachLayoutRes() {
        return R.layout.actvity_download_manager;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        // loadData runs before the adapter is attached and needs startAllCB already bound, because
        // it sets that box's visibility and checked state.
        loadData();
        initRecycler();
        // 注册Download
        Aria.download(this)
                .register();
        // After register, Aria's task events come back to downloadState through
        // DownloadActivity$$DownloadListenerProxy, and onDestroy unregisters;
        // setConvertSpeed(true) asks Aria for converted speed values.
        Aria.get(this).getDownloadConfig().setConvertSpeed(true);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(downloaderAdapter);
        // 设置item点击事件
        downloaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of view type 1 are handled, and clickItem casts those rows to
                // DownloadDto; taps on other view types do nothing.
                if (adapter.getItemViewType(position) == 1) {
                    clickItem(position);
                }
            }
        });
        // 收起二级列表
        for (int i = 0; i < downloaderAdapter.getData().size(); i++) {
            downloaderAdapter.collapse(i, false);
        }
    }

    private void loadData() {
        // Clearing first lets onConfirm call this again without listing lessons twice.
        list.clear();
        List<BaseLessonInfo> groupList = BaseLessonInfoStore.getInstance()
                .daoSession
                .getBaseLessonInfoDao()
                .loadAll();
        if (null != groupList) {
            list.addAll(groupList);
            // Set when any child of any lesson is not complete; it alone decides whether the
            // start-all toggle is shown.
            boolean isOneNotComplete = false; // 是否有一个未完成
            for (int i = 0; i < groupList.size(); i++) {
                BaseLessonInfo item = groupList.get(i);
                if (item != null && null != item.getDownloadInfos()) {
                    // The children are cleared before they are added again, so a lesson object
                    // that already carries them does not get them twice.
                    if (item.getSubItems() != null) {
                        item.getSubItems().clear();
                    }
                    for (DownloadDto dto : item.getDownloadInfos()) {
                        if (!dto.getCompete()) {
                            isOneNotComplete = true;
                        }
                        item.addSubItem(dto);
                    }
                }
            }
            // Example: two lessons, one with an unfinished DownloadDto, show the toggle and check
            // it. If it was unchecked, the change fires onCheckedChange, which resumes all Aria
            // tasks and shows the started toast. With no unfinished item the toggle is hidden and
            // its checked state is left as it was.
            if (groupList.size() > 0 && isOneNotComplete) {
                startAllCB.setVisibility(View.VISIBLE);
                startAllCB.setChecked(true);
            } else {
                startAllCB.setVisibility(View.GONE);
            }
            // 只检查第一个课程
            Iterator<BaseLessonInfo> iterator = groupList.iterator();
            if (iterator.hasNext()) {
                BaseLessonInfo lessonInfo = iterator.next();
                List<DownloadDto> down = lessonInfo.getDownloadInfos();
                // A lesson is dropped only when its list is non-null and empty, from groupList,
                // from the adapter list and from the database; a null list keeps it.
                if (down != null && down.size() == 0) {
                    iterator.remove();
                    list.remove(lessonInfo);
                    BaseLessonInfoStore.getInstance()
                            .daoSession
                            .getBaseLessonInfoDao()
                            .delete(lessonInfo);
                }
            }
        }
    }


    public void onCheckedChange(CompoundButton button, boolean checked) {
        // Each case handles one of the three checkboxes bound in DownloadActivity_ViewBinding; any
        // other id is ignored.
        switch (button.getId()) {
            case R.id.cancel_select_all:
                cancelSelectAllCB.setText(checked ? "取消全选" : "全选");
                downloaderAdapter.selectAll(checked);
                break;
            case R.id.start_all:
                if (checked) {
                    startAllCB.setText("全部暂停");
                    // Each branch acts on all Aria download tasks at once, and the label names the
                    // action the next toggle will take.
                    Aria.download(this).resumeAllTask();
                    Toast.makeText(getApplicationContext(), "下载已开始", Toast.LENGTH_SHORT).show();
                } else {
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    Toast.makeText(getApplicationContext(), "下载已暂停", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.manage:
                // clickItem reads manageCB to choose between selecting and playing, so edit mode
                // and the bottom bar change together with it.
                downloaderAdapter.setEditMode(checked);
                downloadControlContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete: {
                // One true value is enough. Null values count as unselected, and an empty map
                // shows the prompt toast instead of the dialog.
                boolean isSelected = false;
                Map<String, Boolean> selectedStates = downloaderAdapter.getSelectedStates();
                for (Map.Entry<String, Boolean> entry : selectedStates.entrySet()) {
                    if (entry.getValue() != null && entry.getValue()) {
                        isSelected = true;
                    }
                }
                if (isSelected) {
                    showDeleteDialog();
                } else {
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // 注销Download
        Aria.download(this).unRegister();
        // Unregistering before super.onDestroy stops Aria from sending more events to this
        // activity through the proxy.
        super.onDestroy();
    }

    public void downloadState(DownloadTask task) {
        // Null tasks are dropped; any other task goes to the adapter as is.
        if (task == null) {
            return;
        }
        downloaderAdapter.updateTask(task);
    }

    private void showDeleteDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "deleteDialog");
        // The deletion happens only in onConfirm; onCancel leaves everything as it was.
        dialog.listener = new MultiChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                Map<String, Boolean> selectedStates = downloaderAdapter.getSelectedStates();
                for (Map.Entry<String, Boolean> entry : selectedStates.entrySet()) {
                    if (entry.getValue() != null && entry.getValue()) {
                        // Keys are the values clickItem stores from AppHelper.getUrlKey of each
                        // DTO path. deleteFile then removes the Aria record, the file and the
                        // stored DTO.
                        DownloadDto downloadDto = DownloadDtoStore.getInstance().getDownloadDto(entry.getKey());
                        deleteFile(downloadDto);
                    }
                }
                List<BaseLessonInfo> baseLessonInfos = BaseLessonInfoStore.getInstance()
                        .daoSession
                        .getBaseLessonInfoDao()
                        .loadAll();
                if (baseLessonInfos != null) {
                    for (BaseLessonInfo item : baseLessonInfos) {
                        // resetDownloadInfos drops each lesson's cached list, so the
                        // getDownloadInfos call below loads the lists again after the deletions.
                        item.resetDownloadInfos();
                    }
                    for (Iterator<BaseLessonInfo> iterator = baseLessonInfos.iterator(); iterator.hasNext(); ) {
                        BaseLessonInfo baseLessonInfo = iterator.next();
                        List<DownloadDto> down = baseLessonInfo.getDownloadInfos();
                        // In this loop every lesson whose list is null or empty is deleted from
                        // the database.
                        if (down == null || down.size() <= 0) {
                            iterator.remove();
                            BaseLessonInfoStore.getInstance()
                                    .daoSession
                                    .getBaseLessonInfoDao()
                                    .delete(baseLessonInfo);
                        }
                    }
                }
                // loadData rebuilds the list from the store, and notifyDataSetChanged redraws the
                // rows.
                loadData();
                downloaderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        };
    }

    private void clickItem(int index) {
        // Checked means a tap toggles selection; unchecked means a tap tries to play the video.
        if (manageCB.isChecked()) {
            DownloadDto dto = (DownloadDto) downloaderAdapter.getData().get(index);
            // A missing entry in the selection map counts as unselected, so the first tap on a row
            // selects it and the next one clears it.
            String key = AppHelper.getUrlKey(dto.getPath());
            boolean isSelected = false;
            if (downloaderAdapter.getSelectedStates() != null && downloaderAdapter.getSelectedStates().get(key) != null) {
                isSelected = downloaderAdapter.getSelectedStates().get(key);
            }
            downloaderAdapter.setItemSelected(key, !isSelected, index);
        } else {
            DownloadDto dto = (DownloadDto) downloaderAdapter.getItem(index);
            if (dto == null) {
                return;
            }
            // Playback needs a finished download whose file exists under
            // LocalVideoUtils.getCacheDir() with the DTO's local name; otherwise the tap ends with
            // a toast or a log line.
            if (!dto.getCompete()) {
                Toast.makeText(getApplicationContext(), "视频下载中，请下载完成后播放", Toast.LENGTH_SHORT).show();
                return;
            }
            File localFile = new File(LocalVideoUtils.getCacheDir(), dto.getLocalName());
            if (!localFile.exists()) {
                Logger.log("文件不存在：" + localFile.getAbsolutePath());
                return;
            }
            // The lesson id is narrowed to int for this lookup and for the player intent; a lesson
            // missing from LocalLessonStore ends the tap with no message.
            LocalLessonDto lesson = LocalLessonStore.getInstance().getLocalLessonByLessonId((int) dto.getLessonId());
            if (lesson == null) return;
            String authCode = lesson.getAuthCode();
            Config config = new Config();
            // config is passed to getFileByte and then read: its file sign and encryption seed go
            // to decryptAuthCode, and the whole config goes to computeFileKey.
            NativeFile.getFileByte(localFile.getAbsolutePath(), config);
            //判断密钥是否为明文
            if (!AuthCodePreferences.getInstance().hasAuthCode()) {
                //如果是秘钥要解密
                String dencryptKeyStr = NativeFile.decryptAuthCode(authCode, AppHelper.getDeviceId(this), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                // With no auth code stored in AuthCodePreferences, the lesson's auth code is
                // decrypted using the device id, the file sign parsed as an int and the seed, and
                // the str field of the resulting JSON replaces it; a non-numeric file sign throws
                // NumberFormatException.
                GsonBuilder jsonParser = new GsonBuilder();
                KeyDto keyDto = jsonParser.create().fromJson(dencryptKeyStr, KeyDto.class);
                String keyStr = keyDto.getStr();
                Logger.log("本地json=" + config.toString());
                authCode = keyStr;   //设置成解密的密钥明文
            }
            //计算播放密钥
            String key = LocalVideoUtils.computeFileKey(authCode, config);

            // The player gets the absolute file path, the int lesson id, isLocalVideo true and the
            // computed key, with the RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH extra set to
            // false.
            Toast.makeText(getApplicationContext(), "开始播放", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, VideoPlayActivity.class);
            intent.putExtra("lessonId", (int) dto.getLessonId());
            intent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", false);
            intent.putExtra("videoPath", localFile.getAbsolutePath());
            intent.putExtra("isLocalVideo", true);
            intent.putExtra("key", key);
            startActivity(intent);
        }
    }

    private void deleteFile(DownloadDto downloadDto) {
        String downloadUrl = downloadDto.getDownloadPath();
        Logger.log("downloadPath:" + downloadUrl);
        // An entry with an empty download path is skipped, so neither its Aria record nor its
        // stored DTO is removed.
        if (!TextUtils.isEmpty(downloadUrl)) {
            int downloadType = 1;
            String fileName = AppHelper.getFileName(downloadUrl);
            // The path joins StoragePaths.downloadDir and the file name taken from the URL with no
            // separator added, so downloadDir must already end with one.
            String fileFullPath = StoragePaths.downloadDir + fileName;
            // The final true asks Aria to remove the file along with the record for that path, and
            // then the DTO is deleted from the store.
            AriaManager.getInstance().delRecord(downloadType, fileFullPath, true);
            DownloadDtoStore.getInstance()
                    .daoSession
                    .delete(downloadDto);
        }
    }
}
