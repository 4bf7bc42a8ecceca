package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarovia.newyunketang.service.SyncDataService;

/**
 * Runs SyncDataService's work on its looper: message 10 syncs the local lessons, 11 reports study
 * time.
 */
public class SyncHandler extends Handler {
    public final SyncDataService service;

    public SyncHandler(SyncDataService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            SyncDataService.syncData(service);
        } else if (msg.what == 11) {
            SyncDataService.handleStudyData(service, msg);
        }
    }
}
