/*
 * Runnable that broadcasts the given URLs inside the app with LocalBroadcastManager, using the
 * service only as the context; a receiver registered for the same action picks them up.
 */
package app.download;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.service.SyncDataService;

import java.util.ArrayList;

/**
 * Hands the URLs to re-download to DownloadService.
 */
public class DownloadTask2 implements Runnable {
    public final SyncDataService service;
    public final ArrayList<String> urls;

    public DownloadTask2(SyncDataService service, ArrayList<String> urls) {
        this.service = service;
        this.urls = urls;
    }

    @Override
    public void run() {
        // Only these two strings link sender and receiver, so both must match the receiver's
        // exactly.
        Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
        intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }
}
