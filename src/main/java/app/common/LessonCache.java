/*
 * Caches two lesson lists, online catalog entries and local lesson records, as JSON strings in
 * BaseStore under two fixed keys. getInstance must run before anything else, because it is the
 * only place that creates the shared Gson. The save methods serialize a list and put it under its
 * key. The get methods read the raw bytes back and parse them with the matching list Type.
 * clearCache removes both keys.
 */
package app.common;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo;
import com.brarovia.video.dto.LocalLessonDto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LessonCache {

    public static LessonCache instance;
    public static Gson gson;
    /**
     * The anonymous TypeToken subclasses keep the generic element type, so Gson builds lists of
     * the right element class and not lists of generic maps.
     */
    public Type onlineVideosType = new TypeToken<ArrayList<LessonCatalogInfo>>() {
    }.getType();
    public Type localVideosType = new TypeToken<ArrayList<LocalLessonDto>>() {
    }.getType();

    /**
     * Lazy creation without synchronization. The static gson is assigned only here, together with
     * the first instance.
     */
    public static LessonCache getInstance() {
        if (instance == null) {
            instance = new LessonCache();
            gson = new GsonBuilder().create();
        }
        return instance;
    }

    /**
     * A null list is ignored, so whatever was stored before stays in place.
     */
    public void saveLocalVideos(ArrayList<LocalLessonDto> localVideos) {
        if (localVideos != null) {
            String json = gson.toJson(localVideos);
            // The local key spells "EXTRA" in capitals and the online key spells "Extra". Readers
            // and clearCache must use exactly these strings.
            BaseStore.getInstance().put("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", json);
        }
    }

    public void saveOnlineVideos(ArrayList<LessonCatalogInfo> onlineVideos) {
        if (onlineVideos != null) {
            String json = gson.toJson(onlineVideos);
            BaseStore.getInstance().put("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", json);
        }
    }

    public ArrayList<LocalLessonDto> getLocalVideos() {
        byte[] localBytes = BaseStore.getInstance().getBinary("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
        // The bytes are decoded with the platform default charset. When nothing is stored,
        // Gson.fromJson receives a null String and returns null, so callers must handle a null
        // list.
        String localData = localBytes == null ? null : new String(localBytes);
        return gson.fromJson(localData, localVideosType);
    }

    public ArrayList<LessonCatalogInfo> getOnlineVideos() {
        byte[] onlineBytes = BaseStore.getInstance().getBinary("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        String onlineData = onlineBytes == null ? null : new String(onlineBytes);
        return gson.fromJson(onlineData, onlineVideosType);
    }

    /**
     * Each removal fetches its own manager. A null manager only skips that one key.
     */
    public void clearCache() {
        BaseStore.Manager editor =
                BaseStore.getInstance().getManager();
        if (editor != null) {
            BaseStore.Manager.remove(editor, "RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        }
        editor =
                BaseStore.getInstance().getManager();
        if (editor != null) {
            BaseStore.Manager.remove(editor, "RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
        }
    }
}
