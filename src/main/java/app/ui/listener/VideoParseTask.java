/*
 * Run on the thread that VideoPlayDialogListenerD starts. It loads the video config for the
 * activity's videoPath. If a Config comes back, it caches the config and asks
 * localVideoAuthPresenter for local video auth. Otherwise it dismisses the loading dialog and logs
 * the path.
 */
package app.ui.listener;


import app.common.Logger;
import app.common.CacheManager;
import app.local.store.VideoConfigLoader;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.video.Config;

public class VideoParseTask implements Runnable {

    public final VideoPlayDialogListenerD host;
    public final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo;

    public VideoParseTask(VideoPlayDialogListenerD host, LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
        this.host = host;
        this.videoInfo = videoInfo;
    }


    @Override
    public void run() {
        // Cleared before loading. Nothing in this task sets it back.
        host.activity.configReady = false;
        host.activity.videoConfig = new VideoConfigLoader().loadVideoConfig(host.activity, host.activity.videoPath, true, true, host.activity.uiHandler, "testVideo", String.valueOf(videoInfo.getFid()), "testVideo");
        if (host.activity.videoConfig != null && host.activity.videoConfig.getConfig() != null) {
            // The key keeps only the part before the first '?', so the same path with different
            // query strings shares one entry. The lifetime argument is 24*60*60 = 86400.
            CacheManager.getInstance().put(host.activity.videoPath.split("\\?")[0], host.activity.videoConfig, 24 * 60 * 60);
            Config config = host.activity.videoConfig.getConfig();
            // A random seed of 0 is sent as 1. Example: seed 0 gives "1", seed 7 gives "7".
            host.activity.localVideoAuthPresenter.loadLocalVideoAuth(null, config.getFileSign(), d.v.AppHelper.getDeviceId(host.activity), String.valueOf(config.getRandomSeed_Enc() != 0 ? config.getRandomSeed_Enc() : 1));
        } else {
            // On failure videoConfig stays as loaded (null or without a Config) and no auth
            // request is made.
            host.activity.loadingDialog.dismiss();
            Logger.log("解析失败"+host.activity.videoPath);
        }
    }
}
