/*
 * Pairs one Aria DownloadTask with a state code taken from the TYPE_ constants and a selection
 * flag.
 */
package com.brarovia.video.dto;

import com.arialyy.aria.core.task.DownloadTask;

public class CustomDownloadInfo {
    /**
     * States are consecutive offsets from TYPE_WAITE: waiting 0, downloading 1, stopped 2,
     * complete 3. downloadType holds one of these and is 0, waiting, until set.
     */
    public static final int TYPE_WAITE = 0;
    public static final int TYPE_DOWNLOADING = TYPE_WAITE + 1;
    public static final int TYPE_STOP = TYPE_WAITE + 2;
    public static final int TYPE_COMPLETE = TYPE_WAITE + 3;

    public DownloadTask downloadTask;
    public int downloadType;
    public boolean isSelect;

    public CustomDownloadInfo() {
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask mTask) {
        this.downloadTask = mTask;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int typeIcon) {
        this.downloadType = typeIcon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
