/*
 * Runnable that parses a video URL into the catalog activity's videoConfig and caches that config
 * under the URL's query-free path. It then asks the local auth presenter to load authorization for
 * the file's sign and seed. On a failed parse it only dismisses the loading dialog and logs.
 */
package app.lesson.catalog;


import d.v.AppHelper;

import app.common.Logger;
import app.common.CacheManager;

/**
 * video url parser
 */
public class VideoUrlParser implements Runnable {

    public final LessonCatalogHolder catalogHolder;
    public final String videoUrl;

    public VideoUrlParser(LessonCatalogHolder catalogHolder, String videoUrl) {
        this.catalogHolder = catalogHolder;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        String uuid = "testVideo";
        // The result is written straight into the shared activity field before it is checked, so a
        // failed parse leaves null or a config-less value there.
        catalogHolder.activity.videoConfig = catalogHolder.activity.helper.loadVideoConfig(
                catalogHolder.activity, videoUrl, true, true, catalogHolder.activity.handler,
                uuid, String.valueOf(catalogHolder.activity.courseId), uuid);
        if (catalogHolder.activity.videoConfig == null || catalogHolder.activity.videoConfig.getConfig() == null){
            catalogHolder.activity.loadingDialog.dismiss();
            Logger.log("解析失败" + videoUrl);
            return;
        }
        // cache the parsed video config for one day
        CacheManager.getInstance().put(
                videoUrl.split("\\?")[0], catalogHolder.activity.videoConfig, 24*60*60);

        // A seed of 0 is sent as 1: seed 0 gives "1" and seed 37 gives "37". The first argument is
        // null.
        catalogHolder.activity.localAuthPresenter.loadLocalVideoAuth(null,
                catalogHolder.activity.videoConfig.getConfig().getFileSign(),
                AppHelper.getDeviceId(catalogHolder.activity), String.valueOf(
                        catalogHolder.activity.videoConfig.getConfig().getRandomSeed_Enc() != 0 ?
                                catalogHolder.activity.videoConfig.getConfig().getRandomSeed_Enc() : 1));
    }
}
