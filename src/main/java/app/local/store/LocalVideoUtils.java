/*
 * Helpers for locally cached lesson videos: they derive keys from an ID, a catalog id or a file's
 * config, pass those keys to AppHelper.decryptUrl or NativeFile, read the download directory from
 * StoragePaths, and reconcile stored lessons against authorization entries. syncLessons writes two
 * static fields, hasFailImportFile and removedLog, and getRemovedLog reads the log back, so
 * lessons dropped during a sync can be reported afterwards. Nothing in this class resets either
 * field, so entries build up across syncs.
 */
package app.local.store;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.local.table.EncryptInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import d.v.AppHelper;

import app.common.Logger;
import app.common.UserManager;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.wifi.server.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.VideoType;

public class LocalVideoUtils {

    /**
     * Set to true by syncLessons whenever it drops a lesson; nothing here sets it back to false.
     */
    public static boolean hasFailImportFile = false;

    /**
     * Holds one entry per removed video: the name, a tab and the reason, ending in a newline.
     * syncLessons also checks it to skip names that are already listed.
     */
    public static StringBuilder removedLog = new StringBuilder();

    /**
     * Builds an EncryptInfo from a catalog video's fid: the fid string and its length give the
     * key, the key bytes decrypt the URL, and the device ABIs and the current login are attached.
     */
    @Deprecated
    public static EncryptInfo buildEncryptInfo(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo, String lesson_id) {
        String urlBase = videoInfo.getUrl();

        String keyCd = NativeFile.getMD52(videoInfo.getFid().toString(), videoInfo.getFid().toString().length());
        Logger.log("fid=" + videoInfo.getFid() + "  length=" + videoInfo.getFid().toString().length());

        String urlNative = AppHelper.decryptUrl(urlBase, keyCd.getBytes());

        String localUrl = urlNative;

        String[] bit;
        // The check is strictly greater, so on API 21 itself the older CPU_ABI/CPU_ABI2 pair is
        // used rather than SUPPORTED_ABIS.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            bit = android.os.Build.SUPPORTED_ABIS;
        } else {
            bit = new String[]{android.os.Build.CPU_ABI, android.os.Build.CPU_ABI2};
        }

        StringBuilder sb = new StringBuilder();

        for (String i : bit) {
            sb.append(i).append(',');
        }

        // An empty string when no user is logged in.
        String curUsrname = UserManager.getInstance().getCurrentUser() == null ? "" : UserManager.getInstance().getCurrentUser().getLogin();

        // The length of the decrypted URL, or 0 when decryption gives null or an empty string.
        int length = !TextUtils.isEmpty(localUrl) ?
                localUrl.length() : 0;

        int fileId = videoInfo.getFid();
        String name = videoInfo.getVideo_name();


        return new EncryptInfo(bit, curUsrname, urlBase, keyCd,
                length, fileId,
                name, lesson_id, localUrl);
    }

    /**
     * The entry names in the download directory, or null when that directory does not exist.
     */
    public static String[] listCacheFiles() {
        File f = new File(StoragePaths.downloadDir);
        return f.exists() ? f.list() : null;
    }

    /**
     * Returns 0 both for a missing path and for a directory, so a caller cannot tell those apart
     * from an empty file.
     */
    public static long getCachedFileSize(String filename) {
        File f = new File(StoragePaths.downloadDir, filename);
        return f.exists() && f.isFile() ? f.length() : 0;
    }

    /**
     * Removes lessons that have no auth entry, when the counts differ, together with their videos.
     * It overwrites matching lessons with the auth data, then writes every remaining lesson and
     * its videos back. It always returns true.
     */
    public static boolean syncLessons(ArrayList<LocalLessonDto> dtos,
                                      Collection<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos) {
        //删除无用的
        if (dtos.size() != authInfos.size()) {
            Iterator<LocalLessonDto> iterator = dtos.iterator();
            while (iterator.hasNext()) {
                LocalLessonDto dto = iterator.next();
                int id = dto.getId().intValue();
                boolean b = true;
                for (LocalVideoAuthEntity.LocalVideoAuthInfo entity : authInfos) {
                    int i = entity.getId().intValue();
                    if (id == i) {
                        b = false;
                    }
                }
                // b stays true only when no auth entry carries this lesson's id.
                if (b) {
                    iterator.remove();

                    hasFailImportFile = true;

                    Collection<LocalVideoDto> infos = dto.getLocalVideoInfos();
                    for (LocalVideoDto videoInfosDto : infos) {
                        // This is a substring test on the whole log, so a video whose name already
                        // appears in it is neither logged again nor deleted.
                        if (!removedLog.toString().contains(videoInfosDto.getVideoName())) {
                            removedLog.append(videoInfosDto.getVideoName()).append(":\t不属于您\n");
                            LocalVideoStore.getInstance().daoSession.delete(videoInfosDto);
                        }
                    }
                    // The lesson row is deleted by the same id that failed the match, after its
                    // videos.
                    LocalLessonStore.getInstance().daoSession.getLocalLessonDtoDao().deleteByKey((long) id);
                }

                Log.e("error", "" + dto.getId() + "  移除" + b + dto.getLocalVideoInfos());
            }
        }
        //用授权信息更新课程
        for (LocalVideoAuthEntity.LocalVideoAuthInfo entity : authInfos) {
            int entId = entity.getId();
            for (LocalLessonDto dto : dtos) {
                // The match is on lessonId, while the removal above matched on getId; setId then
                // makes both equal the auth id.
                if (entId == dto.getLessonId()) {
                    dto.setLessonName(entity.getVideo_title());
                    dto.setAuthCode(entity.getAuthCode());
                    dto.setLessonCover(entity.getCover());
                    dto.setLessonId(entity.getId());
                    dto.setId((long) entity.getId());
                    dto.setAuth(entity.getAuth());
                    dto.setOnLearn(entity.getOnLearn());
                    dto.setTeacherName(entity.getTeacherName());
                }
            }
        }

        // Rows with the same key are replaced; each lesson's videos are saved separately below.
        LocalLessonStore.getInstance().daoSession.getLocalLessonDtoDao().insertOrReplaceInTx(dtos);

        for (LocalLessonDto dto : dtos) {
            List<LocalVideoDto> recordVideos = dto.getLocalVideoInfos();
            LocalVideoStore.getInstance().daoSession.getLocalVideoDtoDao().insertOrReplaceInTx(recordVideos);
        }

        return true;
    }

    public static String getCacheDir() {
        return StoragePaths.downloadDir;
    }

    @Deprecated
    public static String decryptCatalogVideoUrl(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
        String url = videoInfo.getUrl();
        String key = NativeFile.getMD52(videoInfo.getFid().toString(), videoInfo.getFid().toString().length());
        return AppHelper.decryptUrl(url, key.getBytes());
    }

    /**
     * Uses the same key scheme as the catalog variant but keys it by the record video's id, and
     * logs both the id and the decrypted URL.
     */
    public static String decryptRecordUrl(RecordLessonVideoEntity.VideoInfo videoInfo) {
        String url = videoInfo.getUrl();
        String key = NativeFile.getMD52(videoInfo.getId().toString(), videoInfo.getId().toString().length());

        Logger.log("fid=" + videoInfo.getId() + "  length=" + videoInfo.getId().toString().length());
        String r = AppHelper.decryptUrl(url, key.getBytes());
        Logger.log("result:" + r);

        return r;
    }

    /**
     * Struct version below 3 uses the user hash key, file sign and encryption seed. Version 3 and
     * up hashes the save path with the file sign, and for stream encryption hashes that result
     * again with the video size.
     */
    public static String computeFileKey(String savePath, Config config) {
        String filekey;
        int structVersion = config.getStructVersion();
        if (structVersion < 3) {
            filekey = NativeFile.GetFileHashKey(config.getUserHashKey(), config.getFileSign(), config.getRandomSeed_Enc());
        } else {
            filekey = NativeFile.getMD5(savePath, config.getFileSign());
            if (config.getIEncryptType() == VideoType.enStream.getType()) {
                filekey = NativeFile.getMD5(filekey, String.valueOf(config.getVideoSize()));
            }
        }
        return filekey;
    }

    /**
     * Derives the key from the catalog id and its length, so lessonCatalogId must not be null.
     */
    public static String parseUrl(String playUrl, String lessonCatalogId) {

        String key = NativeFile.getMD52(lessonCatalogId, lessonCatalogId.length());
        String s = AppHelper.decryptUrl(playUrl, key.getBytes());
        Logger.log("解析完成：" + s);

        return s;
    }


    /**
     * Comma-joins the lesson ids: ids 5 and 9 give "5,9", and an empty collection gives "".
     */
    public static String joinLessonIds(Collection<LocalLessonDto> cachedLessons) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto localLessonDto : cachedLessons) {
            sb.append(localLessonDto.getLessonId()).append(",");
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static String joinRandoms(Collection<LocalLessonDto> cachedLessons) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto localLessonDto : cachedLessons) {
            // A random of 0 is sent as 1, so randoms 0 and 7 give "1,7". For the same list, the
            // positions line up with joinLessonIds.
            sb.append(localLessonDto.getRandom() == 0 ? 1 : localLessonDto.getRandom()).append(",");
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Trims one trailing newline in place, so the stored log loses it as well, not just the
     * returned string.
     */
    public static String getRemovedLog() {
        if (removedLog.length() > 0 && removedLog.charAt(removedLog.length() - 1) == '\n')
            removedLog.deleteCharAt(removedLog.length() - 1);
        return removedLog.toString();
    }
}
