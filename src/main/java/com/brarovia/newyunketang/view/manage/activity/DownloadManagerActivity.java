/*
 * Shows stored downloads grouped by lesson and tracks live Aria task state for them. loadData
 * reads the stored DTOs, sorts them, seeds downloadInfoMap with unselected entries keyed by path,
 * and groups DTOs under VirtualLessonDto headers in downloadItems, the list the adapter is built
 * on. Aria events reach saveTask through the listener proxy; saveTask updates the map and pushes
 * it to the adapter. The checkbox and click handlers, wired by the view binding, change selection,
 * pause or resume all tasks, switch edit mode and start deletion. Aria registration in initViews
 * is paired with unregistration in onDestroy.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.view.manage.adapter.DownloadManagerAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import d.v.AppHelper;

import app.common.Logger;
import app.base.BaseActivity;
import app.manage.listener.DownloadDeleteDialogListener;
import app.manage.listener.DownloadItemClickListener;
import app.store.DownloadDtoStore;
import app.wifi.server.StoragePaths;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DownloadManagerActivity extends BaseActivity {

    @Deprecated
    public final void deleteFile(DownloadDto downloadDto) {
        if (!TextUtils.isEmpty(downloadDto.getDownloadPath())) {
            if (downloadDto.getCompete()) {
                String filePath = StoragePaths.downloadDir + downloadDto.getLocalName();
                File file = new File(filePath);
                boolean b = file.delete();
                Logger.log("isDelete=" + b + "  filePath=" + filePath);
            }
            DownloadDtoStore.getInstance().daoSession.delete(downloadDto);
        }
    }

    public TextView freeSpaceTV;
    public RecyclerView recyclerView;

    /**
     * Shared with the adapter, which is constructed over this same list; loadData changes it in
     * place and then notifies the adapter.
     */
    public final ArrayList<MultiItemEntity> downloadItems = new ArrayList<>();
    public final DownloadManagerAdapter downloadAdapter = new DownloadManagerAdapter(downloadItems);

    public CheckBox manageCB;
    public View downloadControlTop;
    public View downloadControlBottom;
    public CheckBox cancelSelectAllCB;
    public CheckBox startAllCB;

    /**
     * Selection flag and latest task state per download, keyed either by DTO path or by decoded
     * task URL; the whole map is handed to the adapter after each change.
     */
    public HashMap<String, CustomDownloadInfo> downloadInfoMap = new HashMap<>();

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
        loadData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_order, null, false);
        downloadAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(downloadAdapter);
        downloadAdapter.setOnItemClickListener(new DownloadItemClickListener(this));

        String freeSpace = Formatter.formatFileSize(this, Environment.getExternalStorageDirectory().getFreeSpace());
        freeSpaceTV.setText(freeSpace);

        // Lets Aria deliver task events to the listener proxy; onDestroy undoes this.
        Aria.download(this).register();
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Sets the selection of every map entry to the box state, swaps the label between the
            // deselect-all and select-all texts, and re-pushes the map so rows redraw.
            case R.id.cancel_select_all:
                for (Map.Entry<String, CustomDownloadInfo> entry : downloadInfoMap.entrySet()) {
                    CustomDownloadInfo cdi = entry.getValue();
                    cdi.setSelect(isChecked);
                }
                String checkText = isChecked ? "取消全选" : "全选";
                cancelSelectAllCB.setText(checkText);

                downloadAdapter.setDownloadInfos(downloadInfoMap);

                break;
            // Checked means downloads should run, so the label then offers pausing all; Aria
            // resumes or stops every task accordingly.
            case R.id.start_all:
                String toastText;
                if (isChecked) {
                    startAllCB.setText("全部暂停");
                    Aria.download(this).resumeAllTask();
                    toastText = "下载已开始";
                } else {
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    toastText = "下载已暂停";
                }
                Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
                break;
            // Edit mode hides the top controls and shows the bottom ones; unchecking restores
            // them, and the adapter is told the same flag.
            case R.id.manage:
                if (isChecked) {
                    manageCB.setText("完成");
                    downloadControlTop.setVisibility(View.GONE);
                    downloadControlBottom.setVisibility(View.VISIBLE);
                } else {
                    manageCB.setText("管理");
                    downloadControlTop.setVisibility(View.VISIBLE);
                    downloadControlBottom.setVisibility(View.GONE);
                }
                downloadAdapter.setEditMode(isChecked);
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The scan does not stop at the first selected entry; any selected entry is enough
                // to open the confirmation dialog instead of the toast.
                boolean isCheck = false;
                for (Map.Entry<String, CustomDownloadInfo> entry : downloadInfoMap.entrySet()) {
                    CustomDownloadInfo cdi = entry.getValue();
                    if (cdi.isSelect()) {
                        isCheck = true;
                    }
                }
                if (isCheck) {
                    MultiChoiceDialog deleteDialog = new MultiChoiceDialog();
                    Bundle args = new Bundle();
                    args.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
                    args.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
                    deleteDialog.setArguments(args);
                    deleteDialog.show(getSupportFragmentManager(), "deleteDialog");
                    // Deletion itself is left to this listener, which is given the activity.
                    deleteDialog.listener = new DownloadDeleteDialogListener(this);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Stores the task's state (0 waiting, 1 running, 2 stopped, 3 complete) under its decoded URL without query.
    public final void saveTask(int downloadState, DownloadTask task) {
        String key = task.getKey();
        // Drops the query string and percent-decodes, so a key ending in a%20b.mp4?t=1 becomes one
        // ending in a b.mp4 and updates differing only in query parameters share one entry; if
        // decoding fails the undecoded key is kept.
        key = key.split("\\?")[0];
        try {
            key = URLDecoder.decode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CustomDownloadInfo cdi;
        // An existing entry keeps its selection flag; a new entry starts unselected.
        if (downloadInfoMap.containsKey(key)) {
            cdi = downloadInfoMap.get(key);
            downloadInfoMap.put(key, cdi);
        } else {
            cdi = new CustomDownloadInfo();
            cdi.setSelect(false);
        }
        cdi.setDownloadTask(task);
        cdi.setDownloadType(downloadState);
        downloadInfoMap.put(key, cdi);
        downloadAdapter.setDownloadInfos(downloadInfoMap);
    }

    // Called by the Aria download listener proxy.
    public void onWaitTask(DownloadTask task) {
        saveTask(0, task);
    }

    public void onRunningTask(DownloadTask task) {
        saveTask(1, task);
    }

    public void onStopTask(DownloadTask task) {
        saveTask(2, task);
    }

    public void onCompleteTask(DownloadTask task) {
        saveTask(3, task);
    }

    /**
     * Clears the list but not downloadInfoMap, so keys from earlier calls remain; if the store
     * returns null the list stays empty and the adapter is not notified.
     */
    public final void loadData() {
        downloadItems.clear();

        List<DownloadDto> list = DownloadDtoStore.getInstance().getAllDownloadDtos();
        if (list == null) {
            return;
        }
        // Grouping below only merges adjacent DTOs with the same lesson name, so the natural order
        // of DownloadDto decides whether a lesson's videos end up under one header.
        Collections.sort(list);
        for (DownloadDto dto : list) {
            CustomDownloadInfo cdi = new CustomDownloadInfo();
            cdi.setSelect(false);
            downloadInfoMap.put(dto.getPath(), cdi);
        }
        downloadAdapter.setDownloadInfos(downloadInfoMap);
        String keyName = "";
        String childrenName = "";
        VirtualLessonDto lessonDto = null;
        for (DownloadDto dto : list) {
            childrenName = dto.getLessonName();
            // Tracing lesson names A, A, B: the first A differs from the initial empty keyName and
            // opens a header, the second A joins it, and B opens a second header, giving two
            // groups of two and one.
            if (!keyName.equals(childrenName)) {
                //创建一个新节点
                lessonDto = new VirtualLessonDto();
                lessonDto.setName(childrenName);
                lessonDto.addSubItem(dto);
                downloadItems.add(lessonDto);
                keyName = childrenName;
            } else {
                //将课程节点添加至视频下载父条目中
                lessonDto.addSubItem(dto);
            }
        }
        downloadAdapter.notifyDataSetChanged();
        // Groups are expanded only when at least one exists.
        if (downloadItems.size() > 0) {
            downloadAdapter.expandAll();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no further task events reach this
        // activity.
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
